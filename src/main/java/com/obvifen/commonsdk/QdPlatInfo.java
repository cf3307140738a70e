/*
 * Builds fresh string maps of app and SDK facts on each call: the package name and versions from
 * the PackageManager, and the SDK version with the game, platform and ditch ids from QdConfig.
 */
package com.obvifen.commonsdk;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.obvifen.commonsdk.configure.QdConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's package facts and the common SDK's own, sent with server requests.
 */
public class QdPlatInfo {
    public static final String SDK_VERSION = "1.0";
    private static QdPlatInfo qdPlatInfo;
    private Context context;

    public static QdPlatInfo getInstance() {
        if (qdPlatInfo == null) {
            qdPlatInfo = new QdPlatInfo();
        }
        return qdPlatInfo;
    }

    public void init(Context context) {
        // Keeps the application context rather than the activity passed in, so this long-lived
        // singleton does not hold the activity.
        this.context = context.getApplicationContext();
    }

    public Map<String, String> getAppPackageInfo() {
        Map<String, String> info = new HashMap<>();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("packageName", pi.packageName);
            info.put("versionName", pi.versionName);
            info.put("versionCode", String.valueOf(pi.versionCode));
        } catch (Exception e) {
            QdLogger.e("QdPlatInfo", "package info not read: " + e);
        }
        return info;
    }

    public Map<String, String> getCommonSdkInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("sdkVersion", SDK_VERSION);
        // Unset config keys give "" rather than null, so the map always has all four entries.
        info.put("gameId", QdConfig.get("gameId"));
        info.put("platformId", QdConfig.get("platformId"));
        info.put("ditchId", QdConfig.get("ditchId"));
        return info;
    }
}
