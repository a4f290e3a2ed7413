/*
 * Drives the NorriRia SDK demo screen under Robolectric. Each button is clicked, the main looper
 * is run, and the latest toast and the NorriRia log lines show what the SDK was called with. A
 * second test walks the activity through its lifecycle and checks that each event is logged.
 */
package com.norriria.sdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.widget.Button;

import com.norriria.usrcck.units.BaseTools;
import com.obbetor.channel.GameApp;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DemoScreenTest {

    @Rule
    public GameApp app = new GameApp();

    private MainActivity demo;

    /**
     * Runs the main looper after the click so that posted callbacks and their toasts happen before
     * the latest toast is read. The result is null if no toast was ever shown.
     */
    private String click(int id) {
        ((Button) demo.findViewById(id)).performClick();
        app.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachButtonReachesTheSdk() {
        demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work posted during setup finish before the init log line is counted.
        app.idle();
        assertEquals("登录", ((Button) demo.findViewById(R.id.login_btn)).getText().toString());
        assertEquals(1, app.logged("NorriRia", "init com.norriria.sdkdemo.MainActivity").size());

        // The account number counts logins within the process: this is the first, "661-1". The
        // change-account click below gives "661-2". The rule resets the singletons, so each test
        // starts again at 1.
        assertEquals("登录成功661-1", click(R.id.login_btn));
        assertEquals("支付取消", click(R.id.recharge_btn));
        List<String> recharge = app.logged("NorriRia", "SdkShowRecharge {cpOrderID=ABC");
        assertEquals(1, recharge.size());
        // The logged recharge ends with the MD5 of the literal "signstr", as computed by
        // BaseTools.md5.
        assertTrue(recharge.get(0).endsWith(" sign " + BaseTools.md5("signstr")));
        click(R.id.upload_btn);
        assertEquals(1, app.logged("NorriRia", "SdkUploadGameRoleInfo {serverId=1").size());
        assertEquals("退出", click(R.id.loginout_Btn));
        assertEquals("登录成功661-2", click(R.id.changeaccount_Btn));
        click(R.id.floatBox_Btn);
        click(R.id.screensnap);
        assertEquals(1, app.logged("NorriRia", "showFloatWindow").size());
        assertEquals(1, app.logged("NorriRia", "screenshot").size());
    }

    @Test
    public void eventsAndBackReachTheSdk() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Setup has already logged onStart and onResume, so the loop below only checks that each
        // event appears at least once.
        controller.windowFocusChanged(true).configurationChange(new Configuration());
        controller.get().onBackPressed();
        // Back is passed to the SDK rather than finishing the activity.
        assertFalse(controller.get().isFinishing());
        controller.pause().stop().restart().start().resume().pause().stop().destroy();

        for (String event : new String[]{"onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy",
                "onWindowFocusChanged true", "onActivityConfigurationChanged", "onBackPressed"}) {
            assertFalse(event, app.logged("NorriRia", event).isEmpty());
        }
    }
}
