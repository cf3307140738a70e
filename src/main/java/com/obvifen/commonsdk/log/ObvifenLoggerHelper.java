/*
 * Thin wrappers over android.util.Log at error, info and debug levels; HttpLog writes a URL and
 * its params map, through Map.toString, at debug level.
 */
package com.obvifen.commonsdk.log;

import android.util.Log;

import java.util.Map;

public class ObvifenLoggerHelper {
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void HttpLog(String tag, String url, Map<String, String> params) {
        Log.d(tag, "http " + url + " params:" + params);
    }
}
