/*
 * Shows short or long toasts from text or string resources, using the SDK context unless an
 * activity is given. Every path ends in showToast on the main thread. Calls already on the main
 * looper show the toast directly, and other threads post the work to a main-looper Handler.
 */
package com.u8.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.u8.sdk.U8SDK;

public class ToastUtil {

    /**
     * Gates only showToastInUiThread; nothing in this class changes it.
     */
    private static boolean isShow = true;

    public static void showShortToast(String msg) {
        showCustomToast(U8SDK.getInstance().getContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int resId) {
        showCustomToast(U8SDK.getInstance().getContext(), resId, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        showCustomToast(U8SDK.getInstance().getContext(), msg, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        showCustomToast(U8SDK.getInstance().getContext(), resId, Toast.LENGTH_LONG);
    }

    public static void showToastInUiThread(final Activity activity, final String msg) {
        if (isShow && activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCustomToast(activity, msg);
                }
            });
        }
    }

    private static void showCustomToast(final Context context, final String msg) {
        showCustomToast(context, msg, Toast.LENGTH_SHORT);
    }

    private static void showCustomToast(final Context context, final int resId, final int duration) {
        showCustomToast(context, context.getResources().getString(resId), duration);
    }

    private static void showCustomToast(final Context context, final String msg, final int duration) {
        // A null context drops the message without showing anything.
        if(context == null){
            return;
        }
        // Comparing loopers decides whether to show the toast now or post it to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(context, msg, duration);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, msg, duration);
                }
            });
        }
    }

    public static void showToast(Context context, String msg, int duration) {
        // Null or empty text shows nothing.
        if (null != msg && msg.length() > 0) {
            Toast.makeText(context, msg, duration).show();
        }
    }

}
