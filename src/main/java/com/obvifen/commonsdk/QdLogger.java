/*
 * Writes a message to the Android log at error level under tag.
 */
package com.obvifen.commonsdk;

import android.util.Log;

public class QdLogger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
