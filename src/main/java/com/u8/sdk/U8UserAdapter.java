/*
 * U8Channel finds the float-view calls only on this class, so a user plugin must extend it, not
 * just implement IUser, for those calls to take effect.
 */
package com.u8.sdk;

/**
 * No-op implementation of IUser and of the user calls outside it, so a user plugin overrides only
 * the calls it serves.
 */
public class U8UserAdapter implements IUser {
    @Override
    public void login() {
    }

    @Override
    public void loginCustom(String loginType) {
    }

    @Override
    public void switchLogin() {
    }

    @Override
    public void logout() {
    }

    @Override
    public void exit() {
    }

    @Override
    public void logEvent(String message) {
    }

    @Override
    public void submitExtraData(UserExtraData data) {
    }

    @Override
    public boolean showAccountCenter() {
        return false;
    }

    @Override
    public void showAgreement() {
    }

    @Override
    public void showUserAgreement() {
    }

    @Override
    public void onGameStateChange(int introId, int chapterId) {
    }

    @Override
    public void registerCustom(String message) {
    }

    @Override
    public void bindEmail(String message) {
    }

    @Override
    public void customerservice(UserData userData) {
    }

    @Override
    public void questionnaire(String url, String orderId) {
    }

    /**
     * Reports every method as unsupported until a subclass says otherwise.
     */
    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    public void helpService(UserExtraData userData) {
    }

    /**
     * Null unless a subclass names a channel.
     */
    public String channelID() {
        return null;
    }

    public void requestUpdateUrl() {
    }

    public void saveUserToken(UserInfo userInfo) {
    }

    /**
     * Empty unless overridden; U8Channel's showFloatView and hideFloatView land here.
     */
    public void showFloatView() {
    }

    public void hideFloatView() {
    }
}
