/*
 * Callback interfaces, one per SDK event, all with the same signature of an int code, a message
 * and a Bundle of extra data, so a single class can implement several of them at once.
 */
package com.obvifen.commonsdk.CallBack;

import android.os.Bundle;

/**
 * The receivers that BeforeGameToSdk stores in CommCallGameManager, one per event.
 */
public interface ICallBack {
    interface IC_initCallBack { void callBack(int cmd, String msg, Bundle userData); }

    interface IC_loginSDKCallBack { void callBack(int cmd, String msg, Bundle userData); }

    interface IC_logoutSDKCallBack { void callBack(int cmd, String msg, Bundle userData); }

    interface IC_payCallBack { void callBack(int cmd, String msg, Bundle userData); }

    interface IC_exitSDKCallBack { void callBack(int cmd, String msg, Bundle userData); }

    interface IC_checkAntiStatusCallBack { void callBack(int cmd, String msg, Bundle userData); }

    interface IC_realNameCallBack { void callBack(int cmd, String msg, Bundle userData); }

    interface IC_openWebusCallBack { void callBack(int cmd, String msg, Bundle userData); }

    interface IC_commonFuncCallBack { void callBack(int cmd, String msg, Bundle userData); }

    /**
     * Its method is named SdkCallGame rather than callBack, so it cannot share one implementation
     * with the others.
     */
    interface IC_SdkCallGame { void SdkCallGame(int cmd, String msg, Bundle userData); }
}
