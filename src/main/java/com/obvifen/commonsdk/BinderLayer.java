/*
 * Binds the game's activity and callback to one OldBinderCall and forwards each call to it by
 * command code. Creating one also registers it with QdPluginsManager, which later hands it to
 * every plugin.
 */
package com.obvifen.commonsdk;

import android.app.Activity;

import java.util.Map;

/**
 * The game's handle on the SDK: passes its calls by command code to OldBinderCall, and is handed to the plugins.
 */
public class BinderLayer {
    public ICommonCallback callback;
    private final Activity activity;
    private final OldBinderCall binderCall;

    public BinderLayer(Activity activity, ICommonCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.binderCall = new OldBinderCall(activity, callback);
        // The most recently built BinderLayer replaces any earlier one in the plugin manager.
        QdPluginsManager.getInstance().setBinderLayer(this);
    }

    public Activity getActivity() {
        return activity;
    }

    public void callFunc(int types, Map<String, Object> userParams) {
        binderCall.doCallFunc(types, null, userParams, null);
    }

    public String returnFunc(int types, Map<String, Object> userParams) {
        return binderCall.doReturnFunc(types, userParams, "");
    }
}
