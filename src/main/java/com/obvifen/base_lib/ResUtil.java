/*
 * Looks up resource ids by name in the context's own package; both return 0 when no resource of
 * that name and type exists.
 */
package com.obvifen.base_lib;

import android.content.Context;

/**
 * Resource ids by name, in the context's package.
 */
public class ResUtil {
    public static int getLayout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
