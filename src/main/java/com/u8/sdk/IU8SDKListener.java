/*
 * Declares result callbacks for init, login, account switching, logout, auth, pay, email binding,
 * event logging, exit and update URL. onSwitchAccount and onPayResult each have two overloads, and
 * implementers must handle both, as DefaultU8SDKListener does.
 */
package com.u8.sdk;

import com.u8.sdk.verify.UToken;

import org.json.JSONObject;

public interface IU8SDKListener {

    void onResult(int code, String msg);
    void onExitResult(int code, String msg);
    void onInitResult(InitResult data);
    void onLoginResult(JSONObject data);
    void onSwitchAccount();
    void onSwitchAccount(JSONObject data);
    void onLogout();
    void onAuthResult(boolean isSuc, UToken uToken);
    void onPayResult(JSONObject result);
    void onPayResult(PayResult data);
    void onBindEmailResult(JSONObject data);
    void onLogEvent(JSONObject data);
    void onUpdateUrl(String url);
}
