package com.u8.sdk;

import java.util.HashMap;
import java.util.Properties;

/**
 * The U8 settings: the key/values of the settings file, keyed by the strings in Constants, plus
 * what the channel puts at run time.
 */
public class SDKParams {

    private final HashMap<String, String> configs = new HashMap<String, String>();

    public SDKParams(Properties properties) {
        for (String key : properties.stringPropertyNames()) {
            configs.put(key, properties.getProperty(key).trim());
        }
    }

    public String getAppId() {
        return getString(Constants.U8_APPID);
    }

    public String getAppKey() {
        return getString(Constants.U8_APPKEY);
    }

    public String getChannel() {
        return getString(Constants.U8_CHANNEL);
    }

    public String getChannelSub() {
        return getString(Constants.U8_CHANNEL_SUB);
    }

    public String getSdkDomain() {
        return getString(Constants.U8_SDK_DOMAIN);
    }

    public String getLogDomain() {
        return getString(Constants.U8_LOG_DOMAIN);
    }

    public boolean isUserAAR() {
        return Boolean.parseBoolean(getString(Constants.U8_USE_AAR));
    }

    public boolean isShowHelpService() {
        return Boolean.parseBoolean(getString(Constants.U8_SHOW_HELP_SERVICE));
    }

    /**
     * Null when the key is not set.
     */
    public String get(String key) {
        return configs.get(key);
    }

    public String getString(String key) {
        return get(key);
    }

    public void put(String key, String value) {
        configs.put(key, value);
    }
}
