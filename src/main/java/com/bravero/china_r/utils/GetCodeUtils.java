/*
 * Reads the installed app's version name from the package manager, and returns an empty string
 * when the package lookup fails.
 */
package com.bravero.china_r.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 读取本地版本信息
 */
public class GetCodeUtils {

    public static String getLocalVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
