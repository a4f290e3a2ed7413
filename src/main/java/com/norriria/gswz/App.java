/*
 * Application entry that forwards process lifecycle events to the U8 SDK singleton after the base
 * class has handled each one.
 */
package com.norriria.gswz;

import android.content.Context;
import android.content.res.Configuration;

import com.norriria.usrcck.BstApp;
import com.u8.sdk.SDKTools;
import com.u8.sdk.U8SDK;

public class App extends BstApp {

    @Override public void onCreate() {
        super.onCreate();
        U8SDK.getInstance().onAppCreate(this);
    }

    @Override public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Both tool flags are set before the SDK receives the context, so its attach step sees
        // updates off and the user agreement accepted.
        SDKTools.setSdkUpdateStatus(false);
        SDKTools.setUserAgreement(true);
        U8SDK.getInstance().onAppAttachBaseContext(this, base);
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        U8SDK.getInstance().onAppConfigurationChanged(this, newConfig);
    }

    @Override public void onTerminate() {
        super.onTerminate();
    }
}
