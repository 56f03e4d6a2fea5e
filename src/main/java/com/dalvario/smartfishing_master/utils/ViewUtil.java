/*
 * Looks up a resource ID by name and type within the activity's own package, and gets 0 when no
 * such resource exists.
 */
package com.dalvario.smartfishing_master.utils;

import android.app.Activity;

public class ViewUtil {

    public static int getResourceById(String aString, Activity activity, String defType) {
        String packageName = activity.getPackageName();
        int resId = activity.getResources().getIdentifier(aString, defType, packageName);

        return resId;
    }
}
