package com.norriria.usrcck;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.norriria.usrcck.model.GameRoleData;
import com.norriria.usrcck.model.OrderInfo;
import com.norriria.usrcck.units.GCallback;

import java.util.Arrays;

/**
 * Stand-in for the NorriRia channel SDK, a sign-in and billing service that is not rebuilt here.
 * It signs made-up accounts in and out, answers every recharge as unpaid (the window closed) and
 * logs, under the tag "NorriRia", each call and event with what it received. Like the SDK's own
 * windows, it answers after the call returns, on the main thread.
 */
public class NorriRiaManager {

    private static final String TAG = "NorriRia";
    private static NorriRiaManager instance;

    private Activity activity;
    private GCallback callback;
    private int accounts;
    private String account;

    public static NorriRiaManager getInstance() {
        if (instance == null) {
            instance = new NorriRiaManager();
        }
        return instance;
    }

    public Activity getActivity() {
        return activity;
    }

    public void init(Activity activity, GCallback callback) {
        log("init " + activity.getClass().getName());
        this.activity = activity;
        this.callback = callback;
        answer(new Runnable() {
            @Override
            public void run() {
                NorriRiaManager.this.callback.sdk_init_success();
            }
        });
    }

    public void SdkShowLogin() {
        log("SdkShowLogin");
        signIn();
    }

    public void SdkLogout() {
        log("SdkLogout " + account);
        account = null;
        answer(new Runnable() {
            @Override
            public void run() {
                callback.sdk_logout();
            }
        });
    }

    /**
     * Signs the account out and a new one in; only the new login is answered.
     */
    public void SdkChangeAccount() {
        log("SdkChangeAccount " + account);
        signIn();
    }

    public void SdkShowRecharge(GameRoleData role, OrderInfo order, String timestamp, String sign) {
        log("SdkShowRecharge " + order + " role " + role + " timestamp " + timestamp + " sign " + sign);
        answer(new Runnable() {
            @Override
            public void run() {
                callback.close_sdk_rechargewindow();
            }
        });
    }

    public void SdkUploadGameRoleInfo(GameRoleData role) {
        log("SdkUploadGameRoleInfo " + role);
    }

    public void showFloatWindow() {
        log("showFloatWindow");
    }

    public void screenshot() {
        log("screenshot");
    }

    public void onStart() {
        log("onStart");
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onStop() {
        log("onStop");
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onDestroy() {
        log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent " + intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        log("onWindowFocusChanged " + hasFocus);
    }

    public void onActivityConfigurationChanged(Configuration newConfig) {
        log("onActivityConfigurationChanged " + newConfig);
    }

    public void onBackPressed() {
        log("onBackPressed");
    }

    private void signIn() {
        account = "661-" + (++accounts);
        log("signed in " + account);
        final String uid = account;
        answer(new Runnable() {
            @Override
            public void run() {
                callback.sdk_login_success(uid);
            }
        });
    }

    private void answer(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private static void log(String message) {
        Log.i(TAG, message);
    }
}
