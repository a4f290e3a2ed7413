/*
 * Static helpers with no instance: two process-wide flags with plain setters and getters, and
 * lookups through the PackageManager that turn a missing package into an empty result instead of
 * an exception.
 */
package com.u8.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * App-wide flags that the application sets at start, and the app's version and meta-data.
 */
public class SDKTools {

    /**
     * Both flags are false until set, and every caller in the process shares them.
     */
    private static boolean sdkUpdateStatus;
    private static boolean userAgreement;

    public static void setSdkUpdateStatus(boolean status) {
        sdkUpdateStatus = status;
    }

    public static boolean getSdkUpdateStatus() {
        return sdkUpdateStatus;
    }

    public static void setUserAgreement(boolean agreed) {
        userAgreement = agreed;
    }

    public static boolean isUserAgreement() {
        return userAgreement;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * The code comes back as text, e.g. versionCode 12 gives "12"; it is "" when the package can't
     * be found.
     */
    public static String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    /**
     * The application meta-data under key as text, "" when it is not set.
     */
    public static String getMetaData(Context context, String key) {
        Bundle metaData = getMetaData(context);
        Object value = metaData == null ? null : metaData.get(key);
        // Any stored type is turned into text, e.g. an integer 5 gives "5"; a missing bundle or
        // key gives "".
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The application's meta-data, null when it has none.
     */
    static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask for the basic package info only, which holds both version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
