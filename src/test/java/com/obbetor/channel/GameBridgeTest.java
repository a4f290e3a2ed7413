/*
 * Each test starts the launcher and the game through GameApp, sends heads as the engine would, and
 * then checks two things. NorriRia log lines show what reached the SDK, and toEngine shows what
 * came back to the engine. Synchronous heads are checked on the text that send returns.
 * Asynchronous ones (login, unzip) are checked afterwards in the log, using await where a
 * background thread is involved. Without startServer, sdk_domain keeps its configured value.
 */
package com.obbetor.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evrivel.ue4.GameActivity;
import com.obbetor.platform.GPlatform;
import com.u8.sdk.U8SDK;
import com.u8.sdk.plugin.U8User;
import com.u8.sdk.utils.SecureSharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The heads as the engine sends them, through GPlatform, GSdk, U8Channel and U8 to the NorriRia
 * stand-in, and the results back to the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class GameBridgeTest {

    @Rule
    public GameApp app = new GameApp();

    /**
     * Gives each test a fresh directory, removed afterwards, for the zip file and its extraction
     * target.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loginComesBackToTheEngine() throws Exception {
        app.start();
        // Login answers at once with an empty reply; the user data reaches the engine separately,
        // as a Login message.
        assertEquals("", app.send("Login", "{}"));

        assertEquals(1, app.logged("NorriRia", "SdkShowLogin").size());
        List<String> login = app.toEngine("Login");
        assertEquals(1, login.size());
        JSONObject user = new JSONObject(login.get(0));
        // The first login in a fresh process is "661-1", and the same value fills userId, uid and
        // token.
        assertEquals("661-1", user.getString("userId"));
        assertEquals("661-1", user.getString("uid"));
        assertEquals("661-1", user.getString("token"));
        // startServer isn't called here, so both domains show the configured default.
        assertEquals("http://127.0.0.1:18661", user.getString("sdk_domain"));
        assertEquals("http://127.0.0.1:18661", user.getString("log_domain"));
    }

    @Test
    public void switchAndLogoutReachTheSdkAndComeBack() throws Exception {
        app.start();
        app.send("Login", "");
        app.send("SwitchLogin", "");

        // Switching logs the current account, then sends one Logout and a second Login to the
        // engine, now for "661-2".
        assertEquals(1, app.logged("NorriRia", "SdkChangeAccount 661-1").size());
        assertEquals(1, app.toEngine("Logout").size());
        List<String> logins = app.toEngine("Login");
        assertEquals(2, logins.size());
        assertEquals("661-2", new JSONObject(logins.get(1)).getString("uid"));

        app.send("Logout", "");
        assertEquals(1, app.logged("NorriRia", "SdkLogout 661-2").size());
        // Sdk661SDK reports the logout itself and again when the SDK answers it.
        assertEquals(3, app.toEngine("Logout").size());
    }

    @Test
    public void onlyRoleUpdatesAreUploaded() {
        app.start();
        // Types 1 to 5 are sent, but only 3 and 5 are uploaded, giving the two entries checked
        // below.
        for (int type = 1; type <= 5; type++) {
            app.send("SubmitExtraData", "{\"dataType\":" + type + ",\"roleID\":\"r" + type
                    + "\",\"roleName\":\"hero\",\"serverID\":\"s1\",\"servernumber\":7,\"roleType\":1,\"moneyNum\":88}");
        }

        List<String> uploads = app.logged("NorriRia", "SdkUploadGameRoleInfo");
        assertEquals(2, uploads.size());
        // serverId is 7, from servernumber. serverName is empty because none was sent.
        assertTrue(uploads.get(0).contains("serverId=7, serverName=, roleId=r3, roleName=hero"));
        assertTrue(uploads.get(0).contains("roleBalance=88"));
        // roleType 1 gives this profession text.
        assertTrue(uploads.get(0).contains("profession=法师"));
        // An upload for dataType 3 carries eventName 4.
        assertTrue(uploads.get(0).contains("eventName=4"));
        assertTrue(uploads.get(1).contains("roleId=r5"));
    }

    @Test
    public void exitAndLogEventSendLogEvent() {
        app.start();
        app.send("Exit", "");
        app.send("LogEvent", "{\"event\":\"level_up\"}");

        // Exit and LogEvent each send one LogEvent message to the engine.
        assertEquals(2, app.toEngine("LogEvent").size());
    }

    @Test
    public void synchronousHeadsAnswerJson() throws Exception {
        app.start();

        // Device answers with the Build model, device and release, as Robolectric reports them.
        JSONObject device = new JSONObject(app.send("Device", ""));
        assertEquals(android.os.Build.MODEL, device.getString("model"));
        assertEquals(android.os.Build.DEVICE, device.getString("device"));
        assertEquals(android.os.Build.VERSION.RELEASE, device.getString("release"));
        JSONObject info = new JSONObject(app.send("UpdateInfo", ""));
        assertEquals("3.0.1", info.getString("versionName"));
        // Both version values come back as JSON strings.
        assertEquals("301", info.getString("versionCode"));
        assertFalse(new JSONObject(app.send("CheckUpdateFlag", "")).getBoolean("flag"));
        // With the default parameters, the update flag and the help service flag are both false.
        assertFalse(new JSONObject(app.send("CheckHelpService", "")).getBoolean("show"));
        // Without AAR the channel is the fixed "661".
        assertEquals("661", new JSONObject(app.send("GetSDKChannel", "")).getString("channel"));
    }

    @Test
    public void unZipExtractsAndAnswers() throws Exception {
        app.start();
        File zip = folder.newFile("pack.zip");
        // One entry inside a subfolder, so extraction must also create data/.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("data/level1.txt"));
            out.write("level one".getBytes(StandardCharsets.UTF_8));
        }
        File target = new File(folder.getRoot(), "out");

        app.send("UnZip", new JSONObject().put("zipFile", zip.getPath()).put("folder", target.getPath()).toString());
        // A second request names an archive that doesn't exist, to get a failed result.
        app.send("UnZip", new JSONObject().put("zipFile", new File(folder.getRoot(), "missing.zip").getPath())
                .put("folder", target.getPath()).toString());

        // Extraction runs off the main thread, so this waits for both UnZip results to reach the
        // engine.
        app.await(GPlatform.TAG, "head = UnZip", 2);
        assertEquals("level one", new String(Files.readAllBytes(new File(target, "data/level1.txt").toPath()),
                StandardCharsets.UTF_8));
        List<String> results = app.toEngine("UnZip");
        assertEquals(2, results.size());
        JSONObject first = new JSONObject(results.get(0));
        JSONObject second = new JSONObject(results.get(1));
        // The two results may arrive in either order, so they are told apart by the zipFile they
        // name.
        JSONObject missing = first.getString("zipFile").endsWith("missing.zip") ? first : second;
        JSONObject unzipped = missing == first ? second : first;
        assertTrue(unzipped.getBoolean("result"));
        assertFalse(missing.getBoolean("result"));
    }

    @Test
    public void otherHeadsReachTheirMembers() throws Exception {
        ActivityController<GameActivity> game = app.start();
        app.send("Share", "{\"text\":\"join me\"}");
        // Share starts a chooser that wraps a send intent carrying the text.
        Intent chooser = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("join me", share.getStringExtra(Intent.EXTRA_TEXT));

        app.send("RequestURL", "{\"url\":\"https://example.com/notice\"}");
        Intent view = shadowOf(game.get()).getNextStartedActivity();
        // RequestURL opens the URL with an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/notice", view.getDataString());

        assertFalse(U8User.getInstance().isLogin());
        app.send("UserData", "{\"id\":\"u42\",\"roleID\":\"r1\"}");
        // The UserData head marks U8User as logged in and stores its fields, such as the roleID.
        assertTrue(U8User.getInstance().isLogin());
        assertEquals("r1", U8User.getInstance().getUser().getRoleID());

        app.send("SaveUserInfo", "{\"name\":\"hero\"}");
        // The message is stored unchanged under U8Channel.USER_INFO_KEY.
        assertEquals("{\"name\":\"hero\"}", SecureSharedPreferences.getInstance().get(U8Channel.USER_INFO_KEY, null));

        app.send("ShowFloatView", "");
        assertEquals(1, app.logged("NorriRia", "showFloatWindow").size());
        // In non-AAR mode each of these heads replies with an empty string, even when its message
        // is empty.
        for (String head : new String[]{"HideFloatView", "ShowAccountCenter", "Agreement", "HelpService", "CancelAccount"}) {
            assertEquals("", app.send(head, ""));
        }
        assertEquals("", app.send("Custom", "{\"Head\":\"onGameStateChange\",\"introId\":1,\"chapterId\":2}"));
        assertEquals("", app.send("Custom", "{\"Head\":\"registerCustom\",\"name\":\"neo\"}"));
    }

    @Test
    public void missingPluginsAreReported() {
        // One plugin names a missing class and the other is empty. Both are set before start,
        // which reads them.
        U8SDK.getInstance().getSDKParams().put("u8_plugin_user", "com.norriria.gswz.NoSuchUser");
        U8SDK.getInstance().getSDKParams().put("u8_plugin_pay", "");
        app.start();

        app.send("Login", "");
        assertEquals("PluginUser invalid", ShadowToast.getTextOfLatestToast());
        app.send("Pay", "{\"productId\":\"gem60\"}");
        assertEquals("PluginPay invalid", ShadowToast.getTextOfLatestToast());
        // "Sdk" matches every SDK call log line, so no call reached NorriRia.
        assertTrue(app.logged("NorriRia", "Sdk").isEmpty());
    }

    @Test
    public void unknownHeadsAndBadMessagesGetAnEmptyReply() {
        app.start();
        // An unknown head, a non-JSON message and broken JSON all get an empty reply.
        assertEquals("", app.send("NoSuchHead", "{}"));
        assertEquals("", app.send("Device", "not json"));
        assertEquals("", app.send("Login", "{"));
        // A Login whose JSON can't be parsed never reaches the SDK.
        assertTrue(app.logged("NorriRia", "SdkShowLogin").isEmpty());
    }

    @Test
    public void gameActivityEventsReachTheSdk() {
        ActivityController<GameActivity> game = app.start();
        game.pause().stop().restart().start().resume();
        game.newIntent(new Intent("again"));
        game.get().startActivityForResult(new Intent("pick"), 1);
        // Delivers the result for request code 1, which reaches the SDK's onActivityResult.
        shadowOf(game.get()).receiveResult(new Intent("pick"), 1, new Intent("picked"));
        // A grant value of 0 equals PackageManager.PERMISSION_GRANTED.
        game.get().onRequestPermissionsResult(7, new String[]{"android.permission.CAMERA"}, new int[]{0});
        game.get().onBackPressed();
        // Setup has already given focus once, so true may be logged more than once, while false
        // appears exactly once.
        game.windowFocusChanged(false).windowFocusChanged(true);
        game.pause().stop().destroy();

        for (String event : new String[]{"onStart", "onResume", "onPause", "onStop", "onRestart", "onDestroy"}) {
            assertFalse(event, app.logged("NorriRia", event).isEmpty());
        }
        assertEquals(1, app.logged("NorriRia", "onNewIntent Intent { act=again").size());
        assertEquals(1, app.logged("NorriRia", "onActivityResult").size());
        assertEquals(1, app.logged("NorriRia", "onRequestPermissionsResult 7 [android.permission.CAMERA] [0]").size());
        assertEquals(1, app.logged("NorriRia", "onBackPressed").size());
        assertEquals(1, app.logged("NorriRia", "onWindowFocusChanged false").size());
        assertFalse(app.logged("NorriRia", "onWindowFocusChanged true").isEmpty());
        // Back is passed to the SDK rather than finishing the game activity.
        assertFalse(game.get().isFinishing());
    }
}
