package com.evrivel.ue4;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obbetor.lifecycle.GLifeCycle;
import com.u8.sdk.U8SDK;

import java.util.Arrays;

/**
 * Stand-in for the game engine's activity (the engine hosts the game and its native code and is
 * not rebuilt here). It loads the engine's native stand-in (stubs/native/UE4.c), forwards its
 * events to GLifeCycle (its back press and window focus to U8SDK), and declares the host methods
 * that AARProxyXY calls in AAR mode, each of which logs its call and arguments under the tag
 * "GameActivity".
 */
public class GameActivity extends Activity {

    private static final String TAG = "GameActivity";

    static {
        System.loadLibrary("UE4");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GLifeCycle.getInstance().onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GLifeCycle.getInstance().onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GLifeCycle.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GLifeCycle.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GLifeCycle.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GLifeCycle.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GLifeCycle.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GLifeCycle.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GLifeCycle.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GLifeCycle.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * GLifeCycle carries neither the back press nor the window focus: they go to U8SDK. The back
     * press is left to the SDK, so it does not finish the activity here.
     */
    @Override
    public void onBackPressed() {
        U8SDK.getInstance().onBackPressed();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        U8SDK.getInstance().onWindowFocusChanged(hasFocus);
    }

    private void SDKInit() {
        host("SDKInit");
    }

    private void SDKLogin() {
        host("SDKLogin");
    }

    private void SDKLogout() {
        host("SDKLogout");
    }

    /**
     * The channel that this host ships under.
     */
    private String SDKChannelId() {
        host("SDKChannelId");
        return "host-" + getPackageName();
    }

    private void SDKPay(int price, String uid, String roleName, String productId, String productName,
                        String roleId, String serverId, String orderId, String arg9, String arg10,
                        String arg11, String serverName, String roleLevel, String loginToken,
                        String productNum, int coins, int originMoney) {
        host("SDKPay", price, uid, roleName, productId, productName, roleId, serverId, orderId, arg9,
                arg10, arg11, serverName, roleLevel, loginToken, productNum, coins, originMoney);
    }

    /**
     * The role reports take eleven Strings: user id, server id, role id, role name, server name,
     * level, balance, sociaty, vip, create time, update time.
     */
    private void SDKLoginGame(String userId, String serverId, String roleId, String roleName,
                              String serverName, String level, String balance, String sociaty,
                              String vip, String createTime, String updateTime) {
        host("SDKLoginGame", userId, serverId, roleId, roleName, serverName, level, balance,
                sociaty, vip, createTime, updateTime);
    }

    private void SDKCreateStage(String userId, String serverId, String roleId, String roleName,
                                String serverName, String level, String balance, String sociaty,
                                String vip, String createTime, String updateTime) {
        host("SDKCreateStage", userId, serverId, roleId, roleName, serverName, level, balance,
                sociaty, vip, createTime, updateTime);
    }

    private void SDKCreateRole(String userId, String serverId, String roleId, String roleName,
                               String serverName, String level, String balance, String sociaty,
                               String vip, String createTime, String updateTime) {
        host("SDKCreateRole", userId, serverId, roleId, roleName, serverName, level, balance,
                sociaty, vip, createTime, updateTime);
    }

    private void SDKPlayerInfo(String userId, String serverId, String roleId, String roleName,
                               String serverName, String level, String balance, String sociaty,
                               String vip, String createTime, String updateTime) {
        host("SDKPlayerInfo", userId, serverId, roleId, roleName, serverName, level, balance,
                sociaty, vip, createTime, updateTime);
    }

    private void showUserAgrement() {
        host("showUserAgrement");
    }

    private void helpService(String id, String serverId, String roleName, String roleId) {
        host("helpService", id, serverId, roleName, roleId);
    }

    private void SDKShowCancelAccount() {
        host("SDKShowCancelAccount");
    }

    private void SDKRegister(Object param) {
        host("SDKRegister", param);
    }

    private static void host(String method, Object... args) {
        Log.i(TAG, method + " " + Arrays.toString(args));
    }
}
