/*
 * A command from the game by integer code with string, map and Runnable arguments, plus getting
 * and setting a Bundle.
 */
package com.obvifen.commonsdk;

import android.os.Bundle;

import java.util.Map;

/**
 * A call from the game by integer command code.
 */
public interface IBinderCall {
    void doCallFunc(int types, String[] strParams, Map<String, Object> userParams, Runnable run);

    Bundle getActivityInstance();

    void setActivityInstance(Bundle bundle);
}
