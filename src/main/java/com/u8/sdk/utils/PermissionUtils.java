/*
 * Helpers for camera use and image loading. They check and request camera and storage permissions,
 * load an image file downscaled and recompressed towards 100 KB, and run a reflection step on the
 * process's ActivityThread. getBitmapByPath decodes the file and hands the result to
 * compressImage.
 */
package com.u8.sdk.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PermissionUtils {
    /**
     * Requested together, although hasCameraPermission checks only the write-storage and camera
     * grants before asking.
     */
    private static String[] PERMISSIONS_CAMERA_AND_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    /**
     * True below API 23 or when both checked permissions are granted; otherwise it starts the
     * system request and returns false, and the answer arrives later in the activity's
     * onRequestPermissionsResult with requestCode.
     */
    public static boolean hasCameraPermission(Activity activity, int requestCode){
        // 是否有相机权限
        boolean hasCameraPermission = true;
        // 检验是否获取动态相机权限
        if (Build.VERSION.SDK_INT >= 23) {
            MyLogger.LHLog().d("Request CameraPermission");
            int checkStorage = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int checkCamera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            hasCameraPermission = checkStorage == PackageManager.PERMISSION_GRANTED && checkCamera == PackageManager.PERMISSION_GRANTED;
            if (!hasCameraPermission) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_CAMERA_AND_STORAGE, requestCode);
            }
            else {
                return true;
            }
        }
        else {
            return true;
        }
        return false;
    }

    /**
     * Decodes a downscaled RGB_565 bitmap, then recompresses it. Returns null when the file is
     * missing, its bounds cannot be read or it cannot be decoded.
     */
    public static Bitmap getBitmapByPath(String picPath, int reqWidth, int reqHeight) {
        Bitmap bt = null;
        FileInputStream fin = null;
        try {
            File file = new File(picPath);
            if (!file.exists()) {
                return null;
            }
            fin = new FileInputStream(file);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A bounds-only decode returns no bitmap but fills outWidth and outHeight, which stay
            // -1 when the file cannot be decoded.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picPath, opts);

            int picWidth = opts.outWidth;
            int picHeight = opts.outHeight;

            if (picWidth == -1 || picHeight == -1) {
                return null;
            }

            // Scales by the longer side: 4000x3000 with reqWidth 1000 gives 4, and a square image
            // keeps 1. The decoder rounds inSampleSize down to a power of two, so a ratio of 3
            // samples by 2.
            int widthScale = 1;
            if (picWidth > picHeight) {
                if (picWidth > reqWidth) {
                    widthScale = picWidth / reqWidth;
                }
            } else if (picWidth < picHeight) {
                if (picHeight > reqHeight) {
                    widthScale = picHeight / reqHeight;
                }
            }

            if (widthScale <= 0)
                widthScale = 1;
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = widthScale;
            // RGB_565 takes 2 bytes per pixel instead of 4 and has no alpha.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            bt = BitmapFactory.decodeFile(picPath, opts);

        } catch (IOException e) {
            e.printStackTrace();

        } catch (OutOfMemoryError e) {
            e.printStackTrace();

        } finally {
            try {
                fin.close();
            } catch (Exception e) {

            }
        }

        return bt == null ? null : compressImage(bt); // 再进行质量压缩
    }

    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Quality starts at 100, then goes to 80, 70 and down by 10 to a floor of 10, stopping
        // once the size in whole KB is 100 or less, so up to 103423 bytes passes.
        int options = 90;
        while ((baos.toByteArray().length / 1024) > 100 && options >= 20) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // Recycles the input bitmap, so callers must not use it after this call; the result is a
        // new bitmap decoded from the JPEG bytes.
        image.recycle();
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * 关闭程序内部的dialog
     */
    public static void closeAndroidPDialog() {
        try {
            // Only looks up a constructor and makes it accessible; any exception is printed and
            // the second block still runs.
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // Gets the process's ActivityThread through its static currentActivityThread and sets
            // its mHiddenApiWarningShown flag to true; where these members are absent, the
            // exception is printed and nothing changes.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
