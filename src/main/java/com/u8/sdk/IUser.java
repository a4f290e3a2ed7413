/*
 * The calls a user plugin serves for U8User; U8UserAdapter gives each an empty body, and U8Channel
 * uses the float-view calls only when the plugin is such an adapter.
 */
package com.u8.sdk;

public interface IUser extends IPlugin {

    int PLUGIN_TYPE = Constants.PLUGIN_TYPE_USER;

    void login();

    void loginCustom(String loginType);

    void switchLogin();

    void logout();

    void exit();

    void logEvent(String message);

    void submitExtraData(UserExtraData data);

    boolean showAccountCenter();

    void showAgreement();

    void showUserAgreement();

    void onGameStateChange(int introId, int chapterId);

    void registerCustom(String message);

    void bindEmail(String message);

    void customerservice(UserData userData);

    void questionnaire(String url, String orderId);
}
