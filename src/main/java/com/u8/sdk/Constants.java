/*
 * Holds string names and integer plugin-type codes shared inside com.u8.sdk; because the class is
 * final and package-private, it cannot be subclassed or read from outside the package.
 */
package com.u8.sdk;

final class Constants {

    public static final String U8_USE_AAR = "u8_use_aar";

    public static final String U8_APPID = "appid";
    public static final String U8_APPKEY = "cpappkey";
    public static final String U8_CHANNEL = "channel";
    public static final String U8_CHANNEL_SUB = "channelsub";
    public static final String U8_GAME_ID = "gameid";
    public static final String U8_SDK_DOMAIN = "sdk_domain";
    public static final String U8_LOG_DOMAIN = "log_domain";
    public static final String U8_LOG_LEVEL = "u8_log_level";
    public static final String U8_LOG_TAG = "u8_log_tag";
    public static final String U8_UPDATE_APK_URL = "updateApkUrl";
    public static final String U8_BUILD_CONFIG_CLASS = "buildConfigClass";

    public static final String U8_SHOW_HELP_SERVICE = "u8_show_help_service";
    public static final String U8_PLUGIN_USER = "u8_plugin_user";
    public static final String U8_PLUGIN_PAY = "u8_plugin_pay";

    public static final String U8_AAR_PROXY_CLASS = "u8_aar_proxy_class";

    public static final String U8_TARGET_SERVER = "target_server";

    /**
     * Plugin-type codes run from 1 to 5. IPush takes its PLUGIN_TYPE from the push code, so
     * changing a value here also changes that interface constant.
     */
    public static final int PLUGIN_TYPE_USER = 1;
    public static final int PLUGIN_TYPE_PAY = 2;
    public static final int PLUGIN_TYPE_PUSH = 3;
    public static final int PLUGIN_TYPE_SHARE = 4;
    public static final int PLUGIN_TYPE_UPDATE = 5;

}
