/*
 * Implements the proxy by calling fixed-name methods on the game Activity through reflection:
 * SDKInit, SDKLogin, SDKLogout, SDKChannelId, SDKPay, the four role reports and a few account
 * screens. Simple calls go through the inherited invoke helper. Payment, role reports and
 * helpService look up multi-argument signatures directly, so the game's declared parameter types
 * and order must match exactly. Results come back through onLoginSuccess and onPaySuccess, which
 * pack the data into a JSONObject and hand it to the U8SDK singleton. The three caught reflection
 * exceptions are logged, not rethrown.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class AARProxyXY extends AARProxy {

    public AARProxyXY(Activity context) {
        super(context);
    }

    /**
     * 显示游戏的用户协议等
     */
    @Override
    public void showUserAgreement() {
        // The game Activity must declare a no-argument method spelled exactly showUserAgrement, or
        // the lookup fails and the failure is only logged.
        invoke("showUserAgrement");
    }

    @Override
    public void helpService(UserExtraData info) {
        Method method;
        if (gameActivity != null) {
            try {
                // Needs a game method with four String parameters; the values go in the order id,
                // server id, role name, role id, so the game must read them in that same order.
                method = gameActivity.getClass().getDeclaredMethod("helpService", String.class,String.class,String.class,String.class);
                method.setAccessible(true);
                method.invoke(gameActivity, info.getId(), info.getServerID(), info.getRoleName(), info.getRoleID());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                Logger.e("ProxyXY.helpService: " + e.getLocalizedMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void init() {
        invoke("SDKInit");
    }

    @Override
    public void login() {
        invoke("SDKLogin");
    }

    @Override
    public void switchLogin() {
        // Switching accounts calls the same game method as login, so the game receives an
        // identical call in both cases.
        invoke("SDKLogin");
    }

    @Override
    public void logout() {
        invoke("SDKLogout");
    }

    @Override
    public String channelID() {
        // Returns whatever text invoke yields: the game's value, "null" if the game method returns
        // null, or null if the call fails.
        return invoke("SDKChannelId");
    }

    @Override
    public void pay(PayParams payParams) {
        if (gameActivity != null) {
            try {
                Logger.d(payParams);
                // The lookup lists one int, fourteen Strings and two ints; the game's SDKPay must
                // declare exactly this sequence, because getDeclaredMethod matches the primitive
                // int and String types exactly.
                Method pay = gameActivity.getClass().getDeclaredMethod("SDKPay",
                        int.class, String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class,
                        int.class,
                        int.class);
                pay.setAccessible(true);
                // Price, coins and original money are multiplied by 100 before the call, e.g. a
                // price of 6 is passed as 600; the ninth to eleventh arguments are always empty
                // strings. An argument whose type does not fit its slot raises
                // IllegalArgumentException, which is not one of the caught exceptions.
                pay.invoke(gameActivity,
                        payParams.getPrice()*100, payParams.getUid(),
                        payParams.getRoleName(), payParams.getProductId(),
                        payParams.getProductName(), payParams.getRoleId(),
                        payParams.getServerId(), payParams.getOrderID(),
                        "", "",
                        "", payParams.getServerName(),
                        String.valueOf(payParams.getRoleLevel()), payParams.getLoginToken(),
                        payParams.getProduct_num(),
                        payParams.getCoins()*100,
                        payParams.getOrigin_money()*100);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                Logger.e("ProxyXY.Pay: " + e.getLocalizedMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void gameLogin(UserParams userParams) {
        Method login;
        if (gameActivity != null) {
            try {
                // Expects eleven String parameters in the order shared by all four role reports:
                // user id, server id, role id, role name, server name, level, balance, sociaty,
                // vip, create time, update time.
                login = gameActivity.getClass().getDeclaredMethod("SDKLoginGame", String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class,String.class
                );
                Logger.w("gameLogin Method: " + (login == null ? "Null" : login.getName()));
                login.setAccessible(true);
                // submitExtraData never sets sociaty or the create and update times, so these pass
                // whatever UserParams holds by default.
                login.invoke(gameActivity, userParams.getUserId(), userParams.getServerId(),
                        userParams.getRoleId()
                        , userParams.getRoleName(),
                        userParams.getServerName(),
                        userParams.getRoleLevel(), userParams.getBalance(),
                        userParams.getSociaty(), userParams.getRoleVip(),
                        userParams.getRoleCreateTime(),userParams.getRoleUpdateTime());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                Logger.e("ProxyXY.gameLogin: " + e.getMessage());
                // Unlike the other reports, this passes the stack trace array to Logger instead of
                // printing it.
                Logger.e(e.getStackTrace());
            }
        }
    }

    @Override
    public void createStage(UserParams userParams) {
        Method method;
        if (gameActivity != null) {
            try {
                // Same eleven-String shape and argument order as gameLogin, sent to SDKCreateStage
                // for data type 0.
                method = gameActivity.getClass().getDeclaredMethod("SDKCreateStage",
                        String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class,String.class);
                Logger.w("createStage Method: " + (method == null ? "Null" : method.getName()));
                method.setAccessible(true);
                method.invoke(gameActivity, userParams.getUserId(), userParams.getServerId(),
                        userParams.getRoleId(), userParams.getRoleName(),
                        userParams.getServerName(), userParams.getRoleLevel(),
                        userParams.getBalance(), userParams.getSociaty(),
                        userParams.getRoleVip(),userParams.getRoleCreateTime(), userParams.getRoleUpdateTime());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                Logger.e("ProxyXY.createStage: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void createRole(UserParams userParams) {
        Method method;
        if (gameActivity != null) {
            try {
                // Sent to SDKCreateRole for data type 1, with the same arguments as the stage
                // report.
                method = gameActivity.getClass().getDeclaredMethod("SDKCreateRole",
                        String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class,String.class);
                Logger.w("createRole Method: " + (method == null ? "Null" : method.getName()));
                method.setAccessible(true);
                method.invoke(gameActivity, userParams.getUserId(), userParams.getServerId(),
                        userParams.getRoleId(), userParams.getRoleName(),
                        userParams.getServerName(), userParams.getRoleLevel(),
                        userParams.getBalance(), userParams.getSociaty(),
                        userParams.getRoleVip(),userParams.getRoleCreateTime(), userParams.getRoleUpdateTime());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                Logger.e("ProxyXY.createRole: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void roleUpdate(UserParams userParams) {
        Method method;
        if (gameActivity != null) {
            try {
                // The role update for data type 3 goes to the game's SDKPlayerInfo, not to a
                // method named after the update.
                method = gameActivity.getClass().getDeclaredMethod("SDKPlayerInfo",
                        String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class, String.class,
                        String.class,String.class);
                Logger.w("createRole method: " + (method == null ? "Null" : method.getName()));
                method.setAccessible(true);
                method.invoke(gameActivity, userParams.getUserId(), userParams.getServerId(),
                        userParams.getRoleId(), userParams.getRoleName(),
                        userParams.getServerName(), userParams.getRoleLevel(),
                        userParams.getBalance(), userParams.getSociaty(),
                        userParams.getRoleVip(),userParams.getRoleCreateTime(), userParams.getRoleUpdateTime());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                Logger.e("ProxyXY.roleUpdate: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showCancelAccount() {
        invoke("SDKShowCancelAccount");
    }

    @Override
    public void register(String param) {
        // Passes Object.class as the parameter type, so the game method must declare an Object
        // parameter; a method declared with a String parameter would not be found.
        invoke("SDKRegister", Object.class,param);
    }

    @Override
    public void onLoginSuccess(UserInfo userinfo) {
        // The new user replaces the inherited field before the JSON is built, so later
        // submitExtraData calls report this uid.
        user = userinfo;
        JSONObject userJson = new JSONObject();
        Logger.i("onLoginSuccess: " + userinfo.toString());
        try {
            // The uid is written under userId, uid and roleid, and the token under both token and
            // autoToken; the two domains come from the U8SDK singleton's SDK params.
            userJson.put("userId", user.getUid());
            userJson.put("sdk_domain", U8SDK.getInstance().getSDKParams().getSdkDomain());
            userJson.put("log_domain", U8SDK.getInstance().getSDKParams().getLogDomain());
            userJson.put("uid", user.getUid());
            userJson.put("roleid", user.getUid());
            userJson.put("token", user.getToken());
            userJson.put("nickName", user.getNickname());
            userJson.put("sex", user.getGender());
            userJson.put("headImgUrl", user.getHeadImgURL());
            userJson.put("loginTime", user.getLoginTime());
            userJson.put("autoToken", user.getToken());
            userJson.put("from", user.getFrom());
            userJson.put("gold", user.getGold());
        } catch (JSONException e) {
            // A JSONException stops the remaining puts, but the partly filled object is still
            // forwarded below.
            Logger.e(e.getStackTrace());
        }
        U8SDK.getInstance().onLoginResult(userJson);
    }

    @Override
    public void onPaySuccess(String result) {
        // Wraps the raw result string under a single result key; e.g. a result of "ok" is sent as
        // {"result":"ok"}.
        JSONObject userJson = new JSONObject();
        try {
            Logger.d("支付成功：result=:" + result);
            userJson.put("result", result);
        } catch (JSONException e) {
            Logger.e("onPaySuccess.error" + e.getCause());
            Logger.e(e.getStackTrace());
        }
        Logger.i("PayResult: " + userJson);
        U8SDK.getInstance().onPayResult(userJson);
    }
}
