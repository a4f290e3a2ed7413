package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Logger;

/**
 * Creates the plugins that the settings name, each through its (Activity) constructor with the
 * game activity.
 */
public class PluginFactory {

    private static PluginFactory instance;

    private PluginFactory() {
    }

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    /**
     * The plugin of that type (Constants.PLUGIN_TYPE_USER or PLUGIN_TYPE_PAY), or null when the
     * settings name none or it can't be created.
     */
    public Object initPlugin(int type) {
        String key = type == Constants.PLUGIN_TYPE_USER ? Constants.U8_PLUGIN_USER
                : type == Constants.PLUGIN_TYPE_PAY ? Constants.U8_PLUGIN_PAY : null;
        return key == null ? null : create(U8SDK.getInstance().getSDKParams().getString(key));
    }

    Object create(String className) {
        if (className == null || className.isEmpty()) {
            return null;
        }
        try {
            return Class.forName(className).getConstructor(Activity.class)
                    .newInstance(U8SDK.getInstance().getContext());
        } catch (Exception e) {
            Logger.e("PluginFactory: can't create " + className + ": " + e);
            return null;
        }
    }
}
