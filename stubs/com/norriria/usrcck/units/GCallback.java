package com.norriria.usrcck.units;

/**
 * Stand-in for the NorriRia channel SDK's callback: the answers that NorriRiaManager gives.
 */
public interface GCallback {
    void sdk_init_success();

    void sdk_init_fail();

    void sdk_login_success(String uid);

    void sdk_login_fail(int stateCode, String msg);

    void sdk_recharge_success(String webmsg);

    void sdk_recharge_fail(int stateCode, String msg);

    void sdk_logout();

    void exit_app();

    void show_sdk_webview_width(int width);

    void hide_sdk_loginwindow();

    void close_sdk_rechargewindow();

    void js_create_order_success_callback(String paystr);

    void show_float_view(String floatViewhtml);

    void show_sdk_webview();

    void relogin();
}
