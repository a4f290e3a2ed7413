/*
 * Builds a portrait, full-screen, title-less demo screen and registers one GCallback with
 * NorriRiaManager during onCreate. The same method wires buttons to the manager's login, recharge,
 * role upload, logout, account switch, float window and screenshot calls. The only field the
 * callback changes is uid, which it sets to the login token. A relogin request from the manager is
 * answered by switching account, and an exit request ends the process.
 */
package com.norriria.sdkdemo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.norriria.usrcck.NorriRiaManager;
import com.norriria.usrcck.model.GameRoleData;
import com.norriria.usrcck.model.OrderInfo;
import com.norriria.usrcck.units.BaseTools;
import com.norriria.usrcck.units.GCallback;

/**
 * Demo screen that drives each NorriRiaManager call from a button and passes every lifecycle and
 * system callback on to the manager.
 */
public class MainActivity extends Activity {

    private final String TAG = "MainActivity";
    /**
     * Stays empty until sdk_login_success stores the token it receives here.
     */
    String uid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //去除标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Both window changes come before setContentView below, because Android throws when
        // requestWindowFeature is called after content has been added.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // The layout must be set before the findViewById calls below, since they return null
        // without it.
        setContentView(R.layout.activity_main);

        //初始化
        NorriRiaManager.getInstance().init(this, new GCallback() {
            // Init results are only logged. The buttons below are wired either way, so they can be
            // tapped even if init fails.
            @Override
            public void sdk_init_success() {
                Log.i("GCallback","初始化成功");
            }

            @Override
            public void sdk_init_fail() {
                Log.i("GCallback","初始化失败");
            }

            @Override
            public void sdk_login_success(String token) {
                Toast.makeText(MainActivity.this, "登录成功" + token, Toast.LENGTH_SHORT).show();
                // This is the only assignment to uid after its empty default.
                uid = token;
            }

            @Override
            public void sdk_login_fail(int stateCode, String msg) {
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void sdk_recharge_success(String webmsg) {
                Toast.makeText(MainActivity.this, "支付成功,请以服务端通知为准" + webmsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void sdk_recharge_fail(int stateCode, String msg) {
                Toast.makeText(MainActivity.this, "支付失败:" + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void sdk_logout() {
                Toast.makeText(MainActivity.this, "退出", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void exit_app() {
                // System.exit ends the process at once, so for this shutdown the remaining
                // activity callbacks, and the manager calls forwarded from them, are not reached.
                System.exit(0); // 正常退出游戏的方法，游戏在此处理退出操作
            }

            // These webview, login window, order and float view notifications are accepted but
            // have no effect on this screen.
            @Override
            public void show_sdk_webview_width(int width) {

            }

            @Override
            public void hide_sdk_loginwindow() {

            }

            @Override
            public void close_sdk_rechargewindow() {
                Toast.makeText(MainActivity.this, "支付取消", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void js_create_order_success_callback(String paystr) {

            }

            @Override
            public void show_float_view(String floatViewhtml) {

            }

            @Override
            public void show_sdk_webview() {

            }

            @Override
            public void relogin() {
                // A relogin request from the manager gets the same account-switch call that the
                // changeaccount button makes.
                NorriRiaManager.getInstance().SdkChangeAccount();
            }

        });

        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NorriRiaManager.getInstance().SdkShowLogin();
            }
        });

        findViewById(R.id.recharge_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameRoleData gameRoleData = new GameRoleData();//游戏角色信息
                gameRoleData.setServerId("1");
                gameRoleData.setServerName("1区");
                gameRoleData.setRoleId( "10000");
                gameRoleData.setRoleName("孙悟空");
                gameRoleData.setRoleLevel("58");
                gameRoleData.setRoleBalance("8899");
                gameRoleData.setPartyRoleId("1008");
                gameRoleData.setRolePower("100000");
                gameRoleData.setVipLevel("VIP8");
                gameRoleData.setRoleGender("男");
                gameRoleData.setPartyName("天下第一帮");
                gameRoleData.setProfessionId("1");
                gameRoleData.setProfession("法师");
                gameRoleData.setFriendList("[]");
                // This fixed role data is repeated in the upload listener below, which differs
                // only by event name "3" instead of "10". A change to any role field has to be
                // made in both places.
                gameRoleData.setEventName("10");//上传数据等级10

                OrderInfo orderInfo = new OrderInfo();//订单信息
                // The current millisecond time is appended to the prefix, so taps in different
                // milliseconds produce different CP order ids.
                orderInfo.setCpOrderID("ABC" + System.currentTimeMillis());
                orderInfo.setAmount(100.00);
                orderInfo.setCount(100);
                orderInfo.setGoodsID("商品ID");
                orderInfo.setGoodsName("点券");
                orderInfo.setGoodsDesc("月卡");
                orderInfo.setExtrasParams("[]");

                // This timestamp is read separately from the one in the order id, so the two
                // values may differ by a few milliseconds.
                String timestamp = String.valueOf(System.currentTimeMillis());
                String sign = BaseTools.md5("signstr");

                NorriRiaManager.getInstance().SdkShowRecharge(
                        gameRoleData,
                        orderInfo,
                        timestamp,
                        sign);
            }
        });


        findViewById(R.id.upload_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameRoleData gameRoleData = new GameRoleData();//游戏角色信息
                gameRoleData.setServerId("1");
                gameRoleData.setServerName("1区");
                gameRoleData.setRoleId( "10000");
                gameRoleData.setRoleName("孙悟空");
                gameRoleData.setRoleLevel("58");
                gameRoleData.setRoleBalance("8899");
                gameRoleData.setPartyRoleId("1008");
                gameRoleData.setRolePower("100000");
                gameRoleData.setVipLevel("VIP8");
                gameRoleData.setRoleGender("男");
                gameRoleData.setPartyName("天下第一帮");
                gameRoleData.setProfessionId("1");
                gameRoleData.setProfession("法师");
                gameRoleData.setFriendList("[]");
                gameRoleData.setEventName("3");//上传数据等级3

                // Only role data is sent here, with no order, timestamp or sign, unlike the
                // recharge call above.
                NorriRiaManager.getInstance().SdkUploadGameRoleInfo(gameRoleData);
            }
        });

        findViewById(R.id.loginout_Btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NorriRiaManager.getInstance().SdkLogout();
            }
        });

        findViewById(R.id.changeaccount_Btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NorriRiaManager.getInstance().SdkChangeAccount();
            }
        });

        findViewById(R.id.floatBox_Btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NorriRiaManager.getInstance().showFloatWindow();
            }
        });

        findViewById(R.id.screensnap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NorriRiaManager.getInstance().screenshot();
            }
        });
    }


    /**
     * Every override from here through onActivityResult calls the superclass first and then
     * forwards the same event to the manager unchanged.
     */
    @Override
    protected void onStart() {
        super.onStart();
        NorriRiaManager.getInstance().onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        NorriRiaManager.getInstance().onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        NorriRiaManager.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        NorriRiaManager.getInstance().onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        NorriRiaManager.getInstance().onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NorriRiaManager.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        NorriRiaManager.getInstance().onNewIntent(intent);
    }

    /**
     * Android calls this only for configuration changes that the activity declares it handles
     * itself; for other changes it recreates the activity and runs onCreate again, which also
     * repeats the manager init.
     */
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NorriRiaManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back does not finish the activity on its own;
        // what Back does is left entirely to the manager.
        NorriRiaManager.getInstance().onBackPressed();

        //获取系统内部构建版本号
        String release = Build.VERSION.INCREMENTAL;

        //获取设备名称
        String device = Build.DEVICE;

        //获取手机系统版本号
        String realversion = Build.VERSION.RELEASE;

        // These values are logged on every Back press, after the manager has already handled the
        // event.
        Log.i(TAG, release);
        Log.i(TAG, device);
        Log.i(TAG, realversion);
    }
}
