/*
 * Loads the plugins named by Qd_Plugins in config order and fans each hook out to all of them in
 * that order. setBinderLayer must run before onCreate, since every plugin receives the layer and
 * its activity; the BinderLayer constructor does this. An exception from one plugin stops the
 * later ones.
 */
package com.obvifen.commonsdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.obvifen.commonsdk.configure.QdConfig;
import com.obvifen.commonsdk.log.ObvifenLoggerHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The plugin chain: the plugins that the config names (Qd_Plugins, class names separated by commas), each called
 * in turn for every game call that BeforeGameToSdk hands on.
 */
public class QdPluginsManager {
    private static final String TAG = QdPluginsManager.class.getName();
    private static QdPluginsManager qdPluginsManager;
    private final List<IPlugin> plugins = new ArrayList<>();
    /**
     * Set by the BinderLayer constructor; a later BinderLayer replaces it.
     */
    private BinderLayer binderLayer;

    public static QdPluginsManager getInstance() {
        if (qdPluginsManager == null) {
            qdPluginsManager = new QdPluginsManager();
        }
        return qdPluginsManager;
    }

    public void setBinderLayer(BinderLayer binderLayer) {
        this.binderLayer = binderLayer;
    }

    /**
     * Creates the configured plugins and gives each its onCreate with the config entries named
     * "<plugin name>.<key>".
     */
    public void onCreate() {
        // Calling onCreate again drops the old plugin objects and builds fresh ones, without
        // calling onDestroy on the old ones.
        plugins.clear();
        // Names are trimmed and blank entries skipped, so "a.P1, ,b.P2" loads a.P1 and then b.P2.
        for (String className : QdConfig.get("Qd_Plugins").split(",")) {
            if (className.trim().isEmpty()) {
                continue;
            }
            try {
                plugins.add((IPlugin) Class.forName(className.trim()).newInstance());
            } catch (Exception e) {
                ObvifenLoggerHelper.error(TAG, "plugin " + className + " not created: " + e);
            }
        }
        for (IPlugin plugin : plugins) {
            Map<String, String> params = new HashMap<>();
            // With getName() "push" and the config line push.appKey=abc, the plugin gets
            // {"appKey": "abc"}.
            String prefix = plugin.getName() + ".";
            for (String key : QdConfig.keys()) {
                if (key.startsWith(prefix)) {
                    params.put(key.substring(prefix.length()), QdConfig.get(key));
                }
            }
            // Throws NullPointerException when setBinderLayer has not run, but only if at least
            // one plugin loaded.
            plugin.onCreate(binderLayer.getActivity(), binderLayer, params);
        }
    }

    public String isCheckPushOpen() {
        // The raw config string, "" when the key is unset; nothing is parsed here.
        return QdConfig.get("Qd_CheckPush_Open");
    }

    public void preLogin() {
        // Each hook is one loop in load order, giving every plugin the same arguments unchanged.
        for (IPlugin p : plugins) p.preLogin();
    }

    public void logout() {
        for (IPlugin p : plugins) p.logout();
    }

    public void paySucc(Bundle params) {
        for (IPlugin p : plugins) p.paySucc(params);
    }

    public void onWebus(Map<String, Object> paramMap) {
        for (IPlugin p : plugins) p.onWebus(paramMap);
    }

    public void onEnterServer(Map<String, Object> paramMap) {
        for (IPlugin p : plugins) p.onEnterServer(paramMap);
    }

    public void onCreateRole(Map<String, Object> paramMap) {
        for (IPlugin p : plugins) p.onCreateRole(paramMap);
    }

    public void onLevelUp(Map<String, Object> paramMap) {
        for (IPlugin p : plugins) p.onLevelUp(paramMap);
    }

    public void onStart() {
        for (IPlugin p : plugins) p.onStart();
    }

    public void onResume() {
        for (IPlugin p : plugins) p.onResume();
    }

    public void onPause() {
        for (IPlugin p : plugins) p.onPause();
    }

    public void onStop() {
        for (IPlugin p : plugins) p.onStop();
    }

    public void onRestart() {
        for (IPlugin p : plugins) p.onRestart();
    }

    public void onDestroy() {
        for (IPlugin p : plugins) p.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        for (IPlugin p : plugins) p.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IPlugin p : plugins) p.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (IPlugin p : plugins) p.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (IPlugin p : plugins) p.onConfigurationChanged(newConfig);
    }
}
