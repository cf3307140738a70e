/*
 * Base class for the plugins QdPluginsManager loads by class name, so a subclass needs a public
 * no-argument constructor. Each hook mirrors a game call or lifecycle event, and only the identity
 * methods must be written.
 */
package com.obvifen.commonsdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Map;

/**
 * A plugin of the chain in QdPluginsManager. Every hook does nothing unless the plugin overrides it.
 */
public abstract class IPlugin {
    /**
     * Called once per load, after every plugin is created; params holds its config entries with
     * the "<getName()>." prefix removed, and binderLayer lets it issue SDK commands.
     */
    public void onCreate(Activity activity, BinderLayer binderLayer, Map<String, String> params) {
    }

    public void preLogin() {
    }

    public void logout() {
    }

    public void paySucc(Bundle params) {
    }

    public void onWebus(Map<String, Object> paramMap) {
    }

    public void onCreateRole(Map<String, Object> paramMap) {
    }

    public void onEnterServer(Map<String, Object> paramMap) {
    }

    public void onLevelUp(Map<String, Object> paramMap) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public abstract int getType();

    /**
     * Also the prefix of this plugin's config keys, so it must match them exactly.
     */
    public abstract String getName();

    public abstract String getVersion();
}
