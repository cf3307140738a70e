/*
 * binderLayer is set only in onCreate, and Android always calls onCreate before the other
 * lifecycle methods, so they use it without a check. Each callback calls super first and then
 * sends one fixed code through callFunc; the four callbacks that have arguments pack them into a
 * map.
 */
package com.obvifen.x3dgame;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.obvifen.commonsdk.BinderLayer;
import com.obvifen.commonsdk.ICommonCallback;
import com.obvifen.platinfo.api.JHqdazzleActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The game's main activity: makes the BinderLayer with the game's callback, starts the SDK (command 1) and sends
 * its lifecycle to the SDK. The engine reaches the SDK through getBinderLayer().
 */
public class ObvifenMainActivity extends JHqdazzleActivity {
    private static final String TAG = "ObvifenMainActivity";
    private BinderLayer binderLayer;

    /** The game's receiver of SDK results; with no engine here, it logs each one. */
    private final ICommonCallback gameCallback = new ICommonCallback() {
        @Override
        public void commonCallFunc(int cmd, int errorID, String msg, Bundle userData) {
            Log.i(TAG, "game callback cmd=" + cmd + " status=" + errorID + " msg=" + msg + " bundle=" + userData);
        }
    };

    public ObvifenMainActivity() {
        // The no-argument constructor Android needs; it fixes the screen type at 0.
        super(0);
    }

    public BinderLayer getBinderLayer() {
        return binderLayer;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layer must exist before the first callFunc; building it also registers it with
        // QdPluginsManager.
        binderLayer = new BinderLayer(this, gameCallback);
        binderLayer.callFunc(1, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        binderLayer.callFunc(1005, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binderLayer.callFunc(1000, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        binderLayer.callFunc(1001, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        binderLayer.callFunc(1006, null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        binderLayer.callFunc(1007, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binderLayer.callFunc(1002, null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Map<String, Object> params = new HashMap<>();
        // The map keys are what the command receives, so renaming "intent" here, or requestCode,
        // resultCode and data below, changes what arrives.
        params.put("intent", intent);
        binderLayer.callFunc(1008, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Map<String, Object> params = new HashMap<>();
        // The ints are boxed to Integer to fit the Object map.
        params.put("requestCode", requestCode);
        params.put("resultCode", resultCode);
        params.put("data", data);
        binderLayer.callFunc(1003, params);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Map<String, Object> params = new HashMap<>();
        params.put("requestCode", requestCode);
        params.put("permissions", permissions);
        params.put("grantResults", grantResults);
        // The other lifecycle callbacks pass null as the map; only these four events pass one.
        binderLayer.callFunc(1102, params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Map<String, Object> params = new HashMap<>();
        params.put("newConfig", newConfig);
        binderLayer.callFunc(1103, params);
    }
}
