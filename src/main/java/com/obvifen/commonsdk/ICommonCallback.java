/*
 * The single channel through which SDK results reach the game; every QCentroSDK report ends here.
 */
package com.obvifen.commonsdk;

import android.os.Bundle;

/**
 * The game's receiver of every SDK result: cmd is the binder code of the command, errorID 0 means success.
 */
public interface ICommonCallback {
    void commonCallFunc(int cmd, int errorID, String msg, Bundle userData);
}
