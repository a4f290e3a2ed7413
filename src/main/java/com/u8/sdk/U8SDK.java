/*
 * The application calls onAppAttachBaseContext and onAppCreate, then the game activity calls init,
 * and only after that do the activity events come; init reads the settings loaded in the first
 * step, so that order is required. Activity events go to a single IActivityCallback and results to
 * a single IU8SDKListener; each is replaced by its setter and skipped while unset. All shared
 * state sits in the one instance that the first getInstance call creates.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.u8.sdk.plugin.U8Pay;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.utils.Logger;
import com.u8.sdk.verify.U8Verify;

import java.io.InputStream;
import java.util.Properties;

import org.json.JSONObject;

/**
 * Singleton at the centre of the U8 layer: it holds the settings and the game activity, hands the
 * activity events to the channel's callback and the channel's results to the game's listener.
 */
public class U8SDK {
    /**
     * The settings file in the app's assets.
     */
    private static final String CONFIG_FILE = "u8sdk.properties";

    private static U8SDK instance;

    /**
     * Null until onAppAttachBaseContext runs; init and the callers of getSDKParams depend on it.
     */
    private SDKParams sdkParams;
    private Bundle metaData;
    /**
     * The game activity from init; PluginFactory passes it to each plugin it constructs.
     */
    private Activity context;
    /**
     * Null unless the settings turn AAR on and the named class can be created; callers such as
     * U8Channel check for null and fall back to U8User.
     */
    private AARProxy aarProxy;
    private IActivityCallback activityCallback;
    private IU8SDKListener listener;

    private U8SDK() {
    }

    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    public void onAppAttachBaseContext(Application application, Context base) {
        Properties configs = new Properties();
        // A missing or unreadable settings file is only logged; the settings then hold no keys, so
        // the getters return null and isUserAAR gives false.
        try (InputStream in = base.getAssets().open(CONFIG_FILE)) {
            configs.load(in);
        } catch (Exception e) {
            Logger.e("U8SDK: no settings in " + CONFIG_FILE + ": " + e);
        }
        sdkParams = new SDKParams(configs);
    }

    public void onAppCreate(Application application) {
        // Null when the application declares no meta-data.
        metaData = SDKTools.getMetaData(application);
    }

    /**
     * Only an ActivityCallbackAdapter has onConfigurationChanged, so only such a callback hears it.
     */
    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        if (activityCallback instanceof ActivityCallbackAdapter) {
            ((ActivityCallbackAdapter) activityCallback).onConfigurationChanged(newConfig);
        }
    }

    /**
     * The game hands its activity over once: the user and pay plugins are created for it, and in AAR
     * mode the proxy that the settings name.
     */
    public void init(Activity activity) {
        // The activity is stored before the plugins and the proxy are made, because
        // PluginFactory.create reads it through getContext to call each (Activity) constructor.
        context = activity;
        U8User.getInstance().init();
        U8Pay.getInstance().init();
        // Needs sdkParams, so onAppAttachBaseContext must have run already.
        if (sdkParams.isUserAAR()) {
            // create returns null for an unset class name or a failed construction; then no proxy
            // is kept and its init is not called.
            aarProxy = (AARProxy) PluginFactory.getInstance().create(sdkParams.getString(Constants.U8_AAR_PROXY_CLASS));
            if (aarProxy != null) {
                aarProxy.init();
            }
        }
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public Bundle getMetaData() {
        return metaData;
    }

    public Activity getContext() {
        return context;
    }

    public AARProxy getAARProxy() {
        return aarProxy;
    }

    public void setActivityCallback(IActivityCallback callback) {
        activityCallback = callback;
    }

    public void setSDKListener(IU8SDKListener listener) {
        this.listener = listener;
    }

    public void onCreate() {
        // Each activity event is dropped while no callback is set.
        if (activityCallback != null) {
            activityCallback.onCreate();
        }
    }

    public void onStart() {
        if (activityCallback != null) {
            activityCallback.onStart();
        }
    }

    public void onResume() {
        if (activityCallback != null) {
            activityCallback.onResume();
        }
    }

    public void onPause() {
        if (activityCallback != null) {
            activityCallback.onPause();
        }
    }

    public void onStop() {
        if (activityCallback != null) {
            activityCallback.onStop();
        }
    }

    public void onRestart() {
        if (activityCallback != null) {
            activityCallback.onRestart();
        }
    }

    public void onDestroy() {
        if (activityCallback != null) {
            activityCallback.onDestroy();
        }
    }

    public void onNewIntent(Intent intent) {
        if (activityCallback != null) {
            activityCallback.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) {
            activityCallback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallback != null) {
            activityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onBackPressed() {
        if (activityCallback != null) {
            activityCallback.onBackPressed();
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (activityCallback != null) {
            activityCallback.onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * Results are likewise dropped while no listener is set; they reach it on the caller's thread.
     */
    public void onLoginResult(JSONObject data) {
        if (listener != null) {
            listener.onLoginResult(data);
        }
    }

    public void onLogout() {
        if (listener != null) {
            listener.onLogout();
        }
    }

    public void onLogEvent(JSONObject data) {
        if (listener != null) {
            listener.onLogEvent(data);
        }
    }

    public void onPayResult(JSONObject data) {
        if (listener != null) {
            listener.onPayResult(data);
        }
    }

    /**
     * Asks the U8 server on a worker thread; the listener hears the answer on that thread.
     */
    public void requestUpdateUrl() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The server call runs on the new thread, and its URL goes to the listener
                // unchanged, with no switch back to another thread.
                String url = U8Verify.getUpdateApkUrl();
                if (listener != null) {
                    listener.onUpdateUrl(url);
                }
            }
        }).start();
    }
}
