/*
 * Reads whether the app turns on OBB use through a boolean meta-data flag in its manifest, and
 * finds the expansion file for the installed version in the app's OBB folder.
 */
package com.obvifen.x3dgame;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.File;

/**
 * The OBB expansion file: the manifest's switch, and the path of main.<versionCode>.<package>.obb.
 */
public class ObbHelper {
    public static final String OBB_SWITCH = "x3dgame_obb_open";

    public static boolean IsOpenObb(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // An app with no meta-data at all has a null bundle, which reads as off.
            return metaData != null && metaData.getBoolean(OBB_SWITCH, false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The path of the OBB file in the app's OBB folder, or null when it is not there. */
    public static String GetObbPath(Context context) {
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // For versionCode 12 and package com.obvifen.x3dgame the name is
            // main.12.com.obvifen.x3dgame.obb, so a file named for another version is not found.
            File obb = new File(context.getObbDir(), "main." + versionCode + "." + context.getPackageName() + ".obb");
            return obb.exists() ? obb.getPath() : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
