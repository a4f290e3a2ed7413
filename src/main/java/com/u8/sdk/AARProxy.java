/*
 * Base bridge between the SDK and a game Activity. Subclasses implement login, payment, role
 * reports and account screens, for example by calling methods on the held Activity through the
 * reflective invoke helpers. The constructor stores the Activity and a fresh UserInfo.
 * submitExtraData combines role data with that user's uid in a UserParams and routes it to one of
 * four abstract report methods. Login and pay failures both end in the overridable onProcessFail
 * hook.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class AARProxy {
    public AARProxy(Activity context) {
        gameActivity = context;
        user = new UserInfo();
    }

    /**
     * Starts as an empty UserInfo, so submitExtraData can read a uid before any login has
     * happened; subclasses may replace it when login succeeds.
     */
    public UserInfo user;

    protected Activity gameActivity;

    public abstract void init();

    public abstract void login();

    public abstract void switchLogin();

    public abstract void logout();

    public abstract void pay(PayParams payParams);

    public abstract void onLoginSuccess(UserInfo info);

    public abstract void onPaySuccess(String result);

    public void onLoginFail(String msg) {
        onProcessFail(msg);
    }

    /**
     * Empty by default, so failure messages passed to onLoginFail and onPayFail are dropped unless
     * a subclass overrides this hook.
     */
    protected void onProcessFail(String msg) {
    }

    public void onPayFail(String msg) {
        onProcessFail(msg);
    }

    /**
     * Dispatches the role data to the matching report by data type:
     * 0 create stage, 1 create role, 2 game login, 3 role update.
     */
    public void submitExtraData(UserExtraData userExtraData) {
        // The user id comes from the held user, not from userExtraData, and the money number is
        // turned into text, e.g. 250 becomes "250".
        UserParams userParams = new UserParams();
        userParams.setUserId(user.getUid());
        userParams.setRoleId(userExtraData.getRoleID());
        userParams.setRoleName(userExtraData.getRoleName());
        userParams.setServerId(userExtraData.getServerID());
        userParams.setServerName(userExtraData.getServerName());
        userParams.setRoleLevel(userExtraData.getRoleLevel());
        userParams.setRoleVip(userExtraData.getVip());
        userParams.setBalance(String.valueOf(userExtraData.getMoneyNum()));
        // Any data type other than 0 to 3 matches no case, so the built params are discarded and
        // nothing is reported.
        switch (userExtraData.getDataType()) {
            case 0:
                createStage(userParams);
                break;
            case 1:
                createRole(userParams);
                break;
            case 2:
                gameLogin(userParams);
                break;
            case 3:
                roleUpdate(userParams);
                break;
        }
    }

    public abstract void gameLogin(UserParams userParams);

    public abstract void createStage(UserParams userParams);

    public abstract void createRole(UserParams userParams);

    public abstract void roleUpdate(UserParams userParams);

    public abstract void showUserAgreement();

    public abstract void register(String param);

    public abstract void showCancelAccount();

    public abstract void helpService(UserExtraData userExtraData);

    public abstract String channelID();

    /**
     * Shorthand for calling a game method that takes no arguments; the three-argument form below
     * explains the return values.
     */
    protected String invoke(String methodName) {
       return invoke(methodName,null,null);
    }

    /**
     *  反射方式调用游戏方法
     * @param methodName
     * @param clazz
     * @param arg
     * @return
     */
    protected String invoke(String methodName, Class<Object> clazz, Object arg) {
        Logger.e("AARProxy.invoke." + methodName + " gameActivity:" + gameActivity);
        if (gameActivity != null) {
            try {
                Object ret = null;
                Logger.e( "Activity: " + gameActivity.getClass().getName());
                // getDeclaredMethod searches only the Activity's own runtime class, not its
                // superclasses, and setAccessible lets private methods be called; when clazz is
                // given, the game method's parameter type must match it exactly.
                if(clazz == null)
                {
                    Logger.e("clazz is null");
                    Method method = gameActivity.getClass().getDeclaredMethod(methodName);
                    method.setAccessible(true);
                    ret = method.invoke(gameActivity);
                }
                else
                {
                    Logger.e("clazzName: "+clazz.getName());
                    Method method = gameActivity.getClass().getDeclaredMethod(methodName, clazz);
                    method.setAccessible(true);
                    ret = method.invoke(gameActivity, arg);
                }
                // String.valueOf on an Object turns a void or null result into the text "null",
                // which differs from the real null returned when the call fails.
                return String.valueOf(ret);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                Logger.e( "invokeGameActivity: " + e.getLocalizedMessage());
                e.printStackTrace();
            }
        }
        // Reached both when gameActivity is null and after a caught reflection exception; in
        // either case the caller gets null.
        Logger.e("invoke false, gameActivity is null");
        return null;
    }
}
