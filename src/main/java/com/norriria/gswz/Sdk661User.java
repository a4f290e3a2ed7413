/*
 * Adapts the U8 user plugin interface to the Sdk661SDK singleton. The constructor initializes that
 * singleton with the activity and the U8 SDK parameters. Login, logout, account switching,
 * extra-data submission and float-view calls are then passed straight to it. isSupportMethod
 * answers from a fixed list of method names, and saveUserToken and showAgreement do nothing.
 */
package com.norriria.gswz;

import android.app.Activity;
import android.util.Log;

import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.UserInfo;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.utils.Arrays;

public class Sdk661User extends U8User {

    /**
     * Names reported as supported by isSupportMethod; a name counts only when it appears here
     * exactly.
     */
    private String[] APIList = {
            "login",
            "logout",
            "exit",
            "logEvent",
            "submitExtraData",
            "switchLogin",
    };

    private Activity context;

    public Sdk661User(Activity context) {
        this.context = context;
        // Initialization runs in the constructor, so it happens once for each instance, before any
        // forwarding method can be called on it.
        Sdk661SDK.getInstance().initSDK(this.context, U8SDK.getInstance().getSDKParams());
        Log.d("Sdk661","Sdk661User_initSDK");
    }

    @Override
    public void login() {

        Sdk661SDK.getInstance().login();
        Log.d("Sdk661","Sdk661User_login");

    }

    @Override
    public void logout() {

        Sdk661SDK.getInstance().logout();
        Log.d("Sdk661","Sdk661User_logout");
    }

    @Override
    public void exit() {
        Sdk661SDK.getInstance().logEvent();
        Log.d("Sdk661","Sdk661User_exit");
    }

    @Override
    public void logEvent(String message) {
        Sdk661SDK.getInstance().logEvent();
    }

    @Override
    public void saveUserToken(UserInfo userInfo) {

    }

    @Override
    public void showAgreement() {

    }

    @Override
    public void submitExtraData(UserExtraData data) {
        // The base class handles the data first, and only then is it passed on to Sdk661SDK.
        super.submitExtraData(data);
        Sdk661SDK.getInstance().submitExtendData(data);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return Arrays.contain(APIList, methodName);
    }

    @Override
    public void switchLogin() {
        Sdk661SDK.getInstance().switchLogin();
    }

    @Override
    public void showFloatView() {

        Sdk661SDK.getInstance().showFloatView();
    }

    @Override
    public void hideFloatView() {

        Sdk661SDK.getInstance().hideFloatView();
    }

}
