/*
 * Contract that a channel class must meet so GSdk can load it by name through a public no-argument
 * constructor. GSdk calls init once and then dispatches incoming heads to these methods. Void
 * action methods such as login and pay run on the UI thread. The methods that return JSONObject
 * run on the caller's thread, and their result becomes the reply text.
 */
package com.obbetor.sdk;

import android.app.Activity;

import org.json.JSONObject;

public interface IGSdk {
    void init();

    void login(final JSONObject message);

    void switchLogin(final JSONObject message);

    void showAccountCenter(final JSONObject message);

    void submitExtraData(final JSONObject message);

    void logout(JSONObject message);

    void pay(JSONObject message);

    void logEvent(JSONObject message);

    void share(JSONObject message);

    void userData(JSONObject message);

    void requestURL(JSONObject message);

    void onUnZipCallBack(JSONObject message);

    /**
     * Called directly on the message thread; the Activity lets the implementation move work
     * elsewhere.
     */
    void AsyncUnZipFolder(Activity activity,JSONObject message);

    JSONObject device(JSONObject message);

    JSONObject update(JSONObject message);

    JSONObject updateInfo(JSONObject message);

    void showUserAgrement();

    void showFloatView();

    void hideFloatView();

    JSONObject custom(String head, JSONObject message);

    JSONObject checkShowHelpService();

    void helpService(JSONObject object);

    JSONObject getSDKChannel();

    void saveUserInfo(JSONObject object);

    JSONObject onCheckUpdateFlag();

    void  CancelAccount();

    void exit(JSONObject message);
}
