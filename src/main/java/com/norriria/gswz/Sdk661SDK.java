/*
 * Bridges the U8 SDK layer to NorriRiaManager. initSDK stores the config and, once per shared
 * SDKParams, registers an activity callback. That callback forwards lifecycle events and
 * initialises NorriRiaManager with a listener that turns login, logout and relogin events into
 * U8SDK results. Game calls such as login, pay and role reporting copy U8 data objects into
 * GameRoleData and OrderInfo and pass them to NorriRiaManager. The Activity and domain fields are
 * set before the callback is registered, so every callback sees the values from the latest initSDK
 * call.
 */
package com.norriria.gswz;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.norriria.usrcck.NorriRiaManager;
import com.norriria.usrcck.model.GameRoleData;
import com.norriria.usrcck.model.OrderInfo;
import com.norriria.usrcck.units.GCallback;
import com.u8.sdk.ActivityCallbackAdapter;
import com.u8.sdk.PayParams;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class Sdk661SDK {

    /**
     * Single shared instance, created on the first getInstance call and reused afterward.
     */
    private static Sdk661SDK instance = null;

    /**
     * Activity from the latest initSDK call; NorriRiaManager is initialised with it and the cancel
     * toast is shown on it.
     */
    private Activity context;

    private String gameid;
    /**
     * Both domains are copied into each login result JSON.
     */
    private String sdk_domain;
    private String log_domain;
    private String extra_param;

    private Sdk661SDK() {
    }

    public static Sdk661SDK getInstance() {
        if (instance == null) {
            Log.w("U8SDK", "init Sdk661SDK 4.3");
            instance = new Sdk661SDK();
        }
        return instance;

    }

    /**
     * The flag lives in the shared U8 SDKParams rather than in this object, so any non-empty
     * "isInit" value there counts as already initialised.
     */
    private boolean isInit() {
        return !TextUtils.isEmpty(U8SDK.getInstance().getSDKParams().get("isInit"));
    }

    private void setInit() {
        U8SDK.getInstance().getSDKParams().put("isInit", "1");
    }

    /**
     * The fields are refreshed on every call, before the guard, so a repeat call updates the
     * context and domains without registering a second lifecycle callback.
     */
    public void initSDK(Activity activity, SDKParams sdkParams) {
        this.context = activity;

        gameid = sdkParams.getString("gameid");
        sdk_domain = sdkParams.getString("sdk_domain");
        log_domain = sdkParams.getString("log_domain");

        if (isInit()) {
            return;
        }
        setInit();

        androidLifecycle();

    }

    // 接管activity生命周期
    public void androidLifecycle() {
        Logger.w("start AndroidLifeCycle");
        // Replaces the callback U8SDK held; most overrides call super first and then the matching
        // NorriRiaManager method.
        U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            @Override
            public void onCreate() {
                super.onCreate();
                // A non-null activity in NorriRiaManager is taken to mean it is already
                // initialised, so a recreated activity does not initialise it again.
                Activity act = NorriRiaManager.getInstance().getActivity();
                if (act != null)
                    return;
                // init sdk
                NorriRiaManager.getInstance().init(Sdk661SDK.this.context, new GCallback() {
                    @Override
                    public void sdk_init_success() {
                        Logger.i("Bst初始化成功");
                    }

                    @Override
                    public void sdk_init_fail() {
                        Logger.i("Bst初始化失败");
                    }

                    //登录事件
                    @Override
                    public void sdk_login_success(String uid) {
                        // The uid fills userId, uid, token and autoToken alike; for uid "1001" all
                        // four keys carry "1001".
                        JSONObject loginRet = new JSONObject();
                        try {
                            loginRet.put("userId", uid);
                            loginRet.put("sdk_domain", sdk_domain);
                            loginRet.put("log_domain", log_domain);
                            loginRet.put("uid", uid);
                            loginRet.put("token", uid);
                            loginRet.put("autoToken", uid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        U8SDK.getInstance().onLoginResult(loginRet);
                    }

                    @Override
                    public void relogin() {
                        // Relogin goes through switchLogin, which changes the account in
                        // NorriRiaManager and reports a logout to U8SDK.
                        switchLogin();
                    }

                    @Override
                    public void sdk_logout() {
                        U8SDK.getInstance().onLogout();
                    }

                    @Override
                    public void exit_app() {
                        // Ends the process at once with status 0, so no further lifecycle
                        // callbacks run.
                        System.exit(0);
                    }

                    @Override
                    public void sdk_recharge_success(String s) {

                    }

                    @Override
                    public void sdk_recharge_fail(int i, String s) {

                    }

                    @Override
                    public void js_create_order_success_callback(String s) {

                    }

                    @Override
                    public void show_sdk_webview() {

                    }

                    @Override
                    public void hide_sdk_loginwindow() {

                    }

                    @Override
                    public void show_float_view(String s) {

                    }

                    @Override
                    public void sdk_login_fail(int i, String s) {

                    }

                    @Override
                    public void show_sdk_webview_width(int i) {

                    }

                    @Override
                    public void close_sdk_rechargewindow() {
                        // The toast uses the Activity stored by initSDK, not the one in
                        // NorriRiaManager.
                        Toast.makeText(Sdk661SDK.this.context, "支付取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                NorriRiaManager.getInstance().onActivityResult(requestCode, resultCode, data);
            }

            @Override
            public void onPause() {
                super.onPause();
                NorriRiaManager.getInstance().onPause();
            }

            @Override
            public void onResume() {
                super.onResume();
                NorriRiaManager.getInstance().onResume();
            }

            @Override
            public void onNewIntent(Intent intent) {
                super.onNewIntent(intent);
                NorriRiaManager.getInstance().onNewIntent(intent);
            }

            @Override
            public void onStop() {
                super.onStop();
                NorriRiaManager.getInstance().onStop();
            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                return super.onKeyDown(keyCode, event);
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                NorriRiaManager.getInstance().onDestroy();
            }

            @Override
            public void onRestart() {
                super.onRestart();
                NorriRiaManager.getInstance().onRestart();
            }

            @Override
            public void onStart() {
                super.onStart();
                NorriRiaManager.getInstance().onStart();
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                NorriRiaManager.getInstance().onActivityConfigurationChanged(newConfig);
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                super.onWindowFocusChanged(hasFocus);
                NorriRiaManager.getInstance().onWindowFocusChanged(hasFocus);
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                NorriRiaManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
            }

            // There is no super call here, so back handling is left entirely to NorriRiaManager.
            @Override
            public void onBackPressed() {
                NorriRiaManager.getInstance().onBackPressed();
            }
        });
    }


    /**
     * Converts a U8 role record: server number and money become strings, gender and an empty JSON
     * friend list "[]" are fixed, and roleType yields both the numeric profession id and its name
     * through parseRoleType.
     */
    public GameRoleData transRoleInfo(UserExtraData gameRoleInfo) {
        GameRoleData roleInfo = new GameRoleData();
        roleInfo.setServerId(String.valueOf(gameRoleInfo.getServernumber()));
        roleInfo.setServerName(gameRoleInfo.getServerName());

        roleInfo.setRoleId(gameRoleInfo.getRoleID());
        roleInfo.setRoleName(gameRoleInfo.getRoleName());
        roleInfo.setRoleLevel(gameRoleInfo.getRoleLevel());
        roleInfo.setRoleBalance(String.valueOf(gameRoleInfo.getMoneyNum()));

        roleInfo.setPartyRoleId(gameRoleInfo.getUnionId());
        roleInfo.setRolePower(gameRoleInfo.getAttackPoint());
        roleInfo.setVipLevel(gameRoleInfo.getVip());
        roleInfo.setRoleGender("男");
        roleInfo.setPartyName(gameRoleInfo.getUnionName());
        roleInfo.setProfessionId(String.valueOf(gameRoleInfo.getRoleType()));
        roleInfo.setProfession(parseRoleType(gameRoleInfo.getRoleType()));
        roleInfo.setFriendList("[]");


        return roleInfo;
    }


    public void submitExtendData(UserExtraData data) {
        Logger.d("Report Data: " + data.toString());
        GameRoleData roleInfo = transRoleInfo(data);
        // only data types 3 and 5 are uploaded
        switch (data.getDataType()) {
            case 1:
                roleInfo.setEventName("3");
                break;
            case 2:
                roleInfo.setEventName("2");
                break;
            // There is no break, so type 3 falls into type 5 and both set event name "4" and
            // upload; for types 1 and 2 the event name is set on the local object but nothing is
            // sent.
            case 3:

            case 5:
                roleInfo.setEventName("4");
                NorriRiaManager.getInstance().SdkUploadGameRoleInfo(roleInfo);
                break;

        }

    }

    /**
     * Only opens the login UI; the result arrives later through sdk_login_success in the listener
     * registered by androidLifecycle.
     */
    public void login() {
        Logger.d("登录方法调用：===============");
        NorriRiaManager.getInstance().SdkShowLogin();
    }


    /**
     * Logs out of NorriRiaManager, then reports the logout to U8SDK at once.
     */
    public void logout() {
        Logger.d("登出方法调用：===============");
        NorriRiaManager.getInstance().SdkLogout();
        U8SDK.getInstance().onLogout();
    }

    public void switchLogin() {
        NorriRiaManager.getInstance().SdkChangeAccount();
        U8SDK.getInstance().onLogout();
    }

    /**
     * Builds the role from the payment params: roleId also fills partyRoleId, roleLevel fills both
     * level and power, roleName fills partyName, and the event name is "10".
     */
    public void pay(PayParams payParams) {
        Logger.d("Start LeiniuSDK.pay：" + payParams.getOrderID());

        GameRoleData roleInfo = new GameRoleData();
        roleInfo.setServerId(String.valueOf(payParams.getServernumber()));
        roleInfo.setServerName(payParams.getServerName());

        roleInfo.setRoleId(payParams.getRoleId());
        roleInfo.setRoleName(payParams.getRoleName());
        roleInfo.setRoleLevel(String.valueOf(payParams.getRoleLevel()));
        roleInfo.setRoleBalance(String.valueOf(payParams.getOrigin_money()));

        roleInfo.setPartyRoleId(payParams.getRoleId());
        roleInfo.setRolePower(String.valueOf(payParams.getRoleLevel()));
        roleInfo.setVipLevel(payParams.getVip());
        roleInfo.setRoleGender("男");
        roleInfo.setPartyName(payParams.getRoleName());
        roleInfo.setProfessionId(String.valueOf(payParams.getRoleType()));
        roleInfo.setProfession(parseRoleType(payParams.getRoleType()));
        roleInfo.setFriendList("[]");
        roleInfo.setEventName("10");

        // Each order is one unit with empty JSON extras, and the price is passed through as given.
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(payParams.getOrderID());
        orderInfo.setAmount(payParams.getPrice());
        orderInfo.setCount(1);
        orderInfo.setGoodsID(payParams.getProductId());
        orderInfo.setGoodsName(payParams.getProductName());
        orderInfo.setGoodsDesc(payParams.getProductDesc());
        orderInfo.setExtrasParams("[]");
        Logger.w("BstSignStr: " + payParams.getSign());
        // The timestamp is converted to a string and the sign from payParams is forwarded as is.
        NorriRiaManager.getInstance().SdkShowRecharge(roleInfo, orderInfo, String.valueOf(payParams.getTimestamp()), payParams.getSign());
    }

    public void logEvent() {
        U8SDK.getInstance().onLogEvent(null);
    }

    public void showFloatView() {
        NorriRiaManager.getInstance().showFloatWindow();
    }

    public void hideFloatView() {
    }

    public void exit() {

    }

    /**
     * Roles 1 and 2 map to their own names; every other value, including 0 and negatives, falls to
     * the default name, so parseRoleType(7) returns the same as parseRoleType(3).
     */
    static String parseRoleType(int roleType) {
        String professionStr = "";
        switch (roleType) {
            case 1:
                professionStr = "法师";
                break;
            case 2:
                professionStr = "道士";
                break;
            default:
                professionStr = "战士";
                break;
        }
        return professionStr;
    }

}
