/*
 * Implements every IU8SDKListener callback by writing its arguments to the debug log and doing
 * nothing else. It can serve as a default listener or as a base class that overrides only some
 * callbacks.
 */
package com.u8.sdk;

import com.u8.sdk.utils.Logger;
import com.u8.sdk.verify.UToken;

import org.json.JSONObject;

public class DefaultU8SDKListener implements IU8SDKListener{
    @Override
    public void onResult(int code, String msg) {
        Logger.d("onResult: "+code +" msg: "+msg);
    }

    @Override
    public void onLoginResult(JSONObject data) {
        Logger.d("onLoginResult: "+data);
    }

    @Override
    public void onSwitchAccount() {
        Logger.d("onSwitchAccount");
    }

    @Override
    public void onSwitchAccount(JSONObject data) {
        Logger.d("onSwitchAccount: "+data);
    }

    @Override
    public void onLogout() {
        Logger.d("onLogout");
    }

    @Override
    public void onAuthResult(boolean isSuc, UToken token) {
        Logger.d("onAuthResult: "+isSuc +" uToken: "+token);
    }

    @Override
    public void onPayResult(PayResult result) {
        // The typed PayResult overload and the JSONObject overload log under the same onPayResult
        // label, so the log alone does not show which one fired.
        Logger.d("onPayResult: "+result);
    }

    @Override
    public void onInitResult(InitResult result) {
        Logger.d("onInitResult: "+result);
    }

    @Override
    public void onPayResult(JSONObject paydata) {
        Logger.d("onPayResult: "+paydata);
    }

    @Override
    public void onBindEmailResult(JSONObject data) {
        Logger.d("onBindEmailResult: "+data);
    }

    @Override
    public void onLogEvent(JSONObject data) {
        Logger.d("onLogEvent: "+data);
    }

    @Override
    public void onExitResult(int code, String msg) {
        Logger.d("onExitResult: "+code +" msg: "+msg);
    }

    public void onMainView() {
        Logger.d("onMainView");
    }

    public void onGameUpdated() {
        Logger.d("onGameUpdated");
    }

    public void onGameUpdating() {
        Logger.d("onGameUpdating");
    }

    @Override
    public void onUpdateUrl(String url) {
        // Logs the URL alone, without the label the other callbacks add.
        Logger.d(url);
    }
}
