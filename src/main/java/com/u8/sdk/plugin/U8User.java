/*
 * Forwards account actions to one of two back ends. When isUserAAR is set, login, switchLogin,
 * logout, submitExtraData, helpService and channelID go to the AAR proxy from U8SDK; otherwise
 * calls go to the IUser plugin that init loads. Most plugin calls do nothing or return false when
 * no plugin is loaded. It also keeps a UserExtraData whose id decides isLogin and fills
 * helpService requests; init must run before isLogin or reset, because init creates that object.
 */
package com.u8.sdk.plugin;

import android.text.TextUtils;
import android.util.Log;

import com.u8.sdk.IUser;
import com.u8.sdk.PluginFactory;
import com.u8.sdk.U8SDK;
import com.u8.sdk.U8UserAdapter;
import com.u8.sdk.UserData;
import com.u8.sdk.UserExtraData;
import com.u8.sdk.utils.Arrays;
import com.u8.sdk.utils.Logger;
import com.u8.sdk.utils.ToastUtil;

public class U8User extends U8UserAdapter{
    private IUser userPlugin;
    /**
     * Read only by isSupport; any name not in this list answers false there, whatever the plugin
     * itself supports.
     */
    private String[] supportedMethods = {"login", "logout", "exit", "logEvent", "submitExtraData", "switchLogin"};
    private static U8User instance;
    
    private UserExtraData user;


    private String TAG = "U8User";

    public void init(){
        userPlugin = (IUser)PluginFactory.getInstance().initPlugin(IUser.PLUGIN_TYPE);
        // A fresh, empty UserExtraData on each init, so a second init also drops any stored id.
        user = new UserExtraData();

    }

    public boolean isLogin(){
        // True only for a non-null, non-empty id; after reset the id is null, so this gives false.
        return user.getId() != null && !"".equals(user.getId());
    }

    /**
     * Clears only the id and returns this so calls can be chained.
     */
    public U8User reset(){
        this.user.setId(null);
        return this;
    }

    public static U8User getInstance(){
        if(instance == null){
            instance = new U8User();
        }
        
        return instance;
    }

    public IUser getUserPlugin(){
        return userPlugin;
    }

    public boolean isSupport(String method){
        if(userPlugin == null){
            Log.d(TAG, "userPlugin: " + method);
            return false;
        }
        
        // Answers from the fixed list, while isSupportMethod asks the plugin.
        return Arrays.contain(supportedMethods, method);
    }

    @Override
    public void login() {
        if(U8SDK.getInstance().getSDKParams().isUserAAR()){
            Logger.d("U8UserProxy.login");
            U8SDK.getInstance().getAARProxy().login();
        }else{
            if(userPlugin == null){
                ToastUtil.showLongToast("PluginUser invalid");
                return;
            }
            
            Logger.d("userPlugin.login");
            userPlugin.login();
        }
    }

    /**
     * In AAR mode loginType is not passed on; the proxy's plain login runs instead.
     */
    public void login(String loginType) {
        if(U8SDK.getInstance().getSDKParams().isUserAAR()){
            U8SDK.getInstance().getAARProxy().login();
        }else{
            if(userPlugin == null){
                ToastUtil.showLongToast("PluginUser invalid");
                return;
            }
            userPlugin.loginCustom(loginType);
        }
    }

    @Override
    public void logEvent(String message) {
        if(userPlugin == null){
        	return;
        }
        userPlugin.logEvent(message);
    }


    @Override
    public void onGameStateChange(int introId , int chapterId)
    {
        if(userPlugin != null){
            userPlugin.onGameStateChange(introId, chapterId);
        }
    }

    @Override
    public void registerCustom(String message) {
        if(userPlugin == null){
            return ;
        }
        userPlugin.registerCustom(message);
    }

    @Override
    public void bindEmail(String message) {
        if(userPlugin == null){
            return;
        }
        userPlugin.bindEmail(message);
    }

    @Override
    public void switchLogin() {
        if(U8SDK.getInstance().getSDKParams().isUserAAR()){
            // Logs at error level on both paths; in plugin mode with no plugin loaded it does
            // nothing and, unlike login, shows no toast.
            Logger.e("U8UserProxy.switchLogin");
            U8SDK.getInstance().getAARProxy().switchLogin();
        }else{
            if(userPlugin != null){
                userPlugin.switchLogin();
                Logger.e("userPlugin.switchLogin");
            }
        }
        
    }

    @Override
    public boolean showAccountCenter(){
        if(userPlugin == null){
        	return false;
        }
        return userPlugin.showAccountCenter();
    }
    
    @Override
    public void showAgreement() {
        userPlugin.showAgreement();
    }

    @Override
    public void showUserAgreement() {
        if(userPlugin == null){
            return;
        }
        userPlugin.showUserAgreement();

    }

    @Override
    public void logout() {
        if(U8SDK.getInstance().getSDKParams().isUserAAR()){
            U8SDK.getInstance().getAARProxy().logout();
            Logger.e("U8UserProxy.logout");
        }else {
            if(userPlugin != null){
                Logger.e("userPlugin.logout");
                userPlugin.logout();
            }
        }
    }

    @Override
    public void submitExtraData(UserExtraData userData) {
        if(U8SDK.getInstance().getSDKParams().isUserAAR()){
            U8SDK.getInstance().getAARProxy().submitExtraData(userData);
        }else {
            if(userPlugin != null){
                userPlugin.submitExtraData(userData);
            }
        }
    }

    @Override
    public void helpService(UserExtraData userData){
        // Does nothing unless both AAR mode and isShowHelpService are on; there is no plugin path.
        if(U8SDK.getInstance().getSDKParams().isUserAAR() && U8SDK.getInstance().getSDKParams().isShowHelpService()){

            // Writes into the caller's object: an empty id is replaced by the stored user's id, so
            // id "" with stored id "42" reaches the proxy as "42".
            if(TextUtils.isEmpty(userData.getId()) && getInstance().getUser() != null){
                userData.setId(getInstance().getUser().getId());
            }

            U8SDK.getInstance().getAARProxy().helpService(userData);
            
        }
    }

    @Override
    public String channelID(){
        // Outside AAR mode there is no source for a channel id, so callers get null.
        if(U8SDK.getInstance().getSDKParams().isUserAAR()){
            return U8SDK.getInstance().getAARProxy().channelID();
        }
        return null;
    }

    @Override
    public void exit() {
        if(userPlugin == null){
            return;
        }
        userPlugin.exit();
    }
    
    @Override
    public boolean isSupportMethod(String method){
        if(userPlugin == null){
        	return false;
        }
        
        return userPlugin.isSupportMethod(method);
    }


    @Override
    public void customerservice(UserData userData){
        if(userPlugin != null){
            userPlugin.customerservice(userData);
        }
    }

    @Override
    public void requestUpdateUrl() {
        // Goes straight to U8SDK, whether or not a plugin loaded or AAR mode is on.
        U8SDK.getInstance().requestUpdateUrl();
    }

    @Override
    public void questionnaire(String url, String orderId) {
        if(userPlugin != null){
            userPlugin.questionnaire(url, orderId);
        }
    }

    public UserExtraData getUser() {
        return user;
    }

    /**
     * isLogin, reset and helpService read whatever object is set here.
     */
    public void setUser(UserExtraData user) {
        this.user = user;
    }
}
