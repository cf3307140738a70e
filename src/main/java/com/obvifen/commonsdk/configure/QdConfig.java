/*
 * One static Properties store for the whole SDK, filled from the assets file by load and changed
 * at run time through set. Loaded and run-time values share the store, so keys() also lists the
 * login time and token once they are set.
 */
package com.obvifen.commonsdk.configure;

import android.content.Context;

import com.obvifen.commonsdk.log.ObvifenLoggerHelper;

import java.io.InputStream;
import java.util.Properties;
import java.util.Set;

/**
 * The SDK's settings: assets/qdconfig.properties, loaded at init, plus the values kept at run time
 * (the comsdk time and token of the login result).
 */
public class QdConfig {
    public static final String Qd_ComSdk_Time = "Qd_ComSdk_Time";
    public static final String Qd_ComSdk_Token = "Qd_ComSdk_Token";
    public static String UserPhoneUrl;
    public static String UserPhoneUrl_backup;
    private static final Properties config = new Properties();

    public static void load(Context context) {
        try (InputStream in = context.getAssets().open("qdconfig.properties")) {
            config.load(in);
        } catch (Exception e) {
            // A missing or unreadable file is only logged; get then falls back to "".
            ObvifenLoggerHelper.error("QdConfig", "qdconfig.properties not loaded: " + e);
        }
        UserPhoneUrl = get("UserPhoneUrl");
        UserPhoneUrl_backup = get("UserPhoneUrl_backup");
    }

    /** The value of a key, or "" when it has none. */
    public static String get(String key) {
        return config.getProperty(key, "");
    }

    public static void set(String key, String value) {
        // Properties rejects null values, so null is stored as "", which get cannot tell apart
        // from an unset key.
        config.setProperty(key, value == null ? "" : value);
    }

    public static Set<String> keys() {
        return config.stringPropertyNames();
    }
}
