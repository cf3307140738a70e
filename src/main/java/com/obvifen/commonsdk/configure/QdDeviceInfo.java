/*
 * Reports build facts of the device, namely brand, maker, model, OS release and API level, as
 * strings in a new map on each call; the instance keeps no state.
 */
package com.obvifen.commonsdk.configure;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The device's facts sent with server requests.
 */
public class QdDeviceInfo {
    private static QdDeviceInfo qdDeviceInfo;

    public static QdDeviceInfo getInstance() {
        if (qdDeviceInfo == null) {
            qdDeviceInfo = new QdDeviceInfo();
        }
        return qdDeviceInfo;
    }

    public Map<String, String> getDeviceInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("brand", Build.BRAND);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("osVersion", Build.VERSION.RELEASE);
        // The API level is an int, turned into a string to fit the map.
        info.put("sdkInt", String.valueOf(Build.VERSION.SDK_INT));
        return info;
    }
}
