/*
 * Implements a host plugin reported as Webus, type 32, version V4.0.0, whose lifecycle and event
 * hooks mostly log their input or pass it to IPlugin. The one piece of shared state that changes
 * behavior is the static result bundle: preLogin forwards it through the binder's callback with
 * code 1200 when it is non-null. mapToBundle is a static helper that copies a string map into a
 * Bundle.
 */
package com.obvifen.plugin.Webus;

import android.app.Activity;
import android.os.Bundle;

import com.obvifen.commonsdk.BinderLayer;
import com.obvifen.commonsdk.IPlugin;
import com.obvifen.commonsdk.log.ObvifenLoggerHelper;

import java.util.Iterator;
import java.util.Map;

public class QdPlugin extends IPlugin {
    public static String TAG = QdPlugin.class.getName();
    private static Activity mContext = null;
    private static BinderLayer mBinder = null;
    private static Bundle checkWebusStatusResultBundle = null;
    private static String gameId, platformId, ditchId, gameKey;

    public String getDescription() {
        // Produces e.g. "Obvifen Web User Service Module V4.0.0", so the text follows whatever
        // getVersion returns.
        return "Obvifen Web User Service Module " + getVersion();
    }

    public void onCreate(Activity activity, BinderLayer binderLayer, Map<String, String> paramMap) {

        ObvifenLoggerHelper.info(TAG, "call onCreate with params:" + paramMap);
    }

    @Override
    public void logout() {

    }

    @Override
    public void preLogin() {
        super.preLogin();
        ObvifenLoggerHelper.info(TAG, "call preLogin");
        if (checkWebusStatusResultBundle != null) {
            ObvifenLoggerHelper.info(TAG, "preLogin callback checkWebusStatusResultBundle:" + checkWebusStatusResultBundle);
            // This relies on mBinder being set whenever the bundle is non-null, and it passes 0
            // and an empty string along with the stored bundle.
            mBinder.callback.commonCallFunc(1200, 0, "", checkWebusStatusResultBundle);
        }
    }

    /**
     * Each entry is copied as a string extra, so {a=1, b=2} gives a Bundle where getString("a")
     * returns "1". A null value is stored as a null string, and a null map throws
     * NullPointerException at keySet.
     */
    public static Bundle mapToBundle(Map<String, String> paramMap) {
        Bundle bundle = new Bundle();
        Iterator<String> iterator = paramMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            bundle.putString(key, paramMap.get(key));
        }
        return bundle;
    }


    public void onCreateRole(Map<String, Object> paramMap) {
        super.onCreateRole(paramMap);
    }

    public void onEnterServer(Map<String, Object> paramMap) {
    }

    public void onLevelUp(Map<String, Object> paramMap) {
        super.onLevelUp(paramMap);
    }

    public void onDestroy() {
    }

    @Override
    public void onWebus(Map<String, Object> paramMap) {
        // The explicit toString throws NullPointerException for a null map, whereas onCreate's
        // string concatenation would print "null".
        ObvifenLoggerHelper.info(TAG, "call onWebus with params:" + paramMap.toString());
    }

    @Override
    public int getType() {
        return 32;
    }

    @Override
    public String getName() {
        return "Webus";
    }

    @Override
    public String getVersion() {
        return "V4.0.0";
    }

    private void showChatView(Map<String, Object> paramMap) {

    }

    private void showChatPage(Map<String, Object> paramMap) {
        ObvifenLoggerHelper.info(TAG, "showChatPage");

    }

    private void showSVIPPage(Map<String, Object> paramMap) {

    }

    private void showQuesPage(Map<String, Object> paramMap) {

    }

}
