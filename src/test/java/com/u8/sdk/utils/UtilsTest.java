package com.u8.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.obbetor.channel.GameApp;
import com.sun.net.httpserver.HttpServer;
import com.u8.sdk.DefaultU8SDKListener;
import com.u8.sdk.InitResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The U8 utilities, called as the U8 layer and the channels call them.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Rule
    public GameApp app = new GameApp();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void digestsAreLowercaseHexAndBlankHasNone() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptUtils.md5("abc"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", EncryptUtils.sha("abc"));
        assertNull(EncryptUtils.md5(" "));
        assertNull(EncryptUtils.sha(null));
    }

    @Test
    public void securePreferencesStoreCipherText() {
        Application context = RuntimeEnvironment.getApplication();
        SecureSharedPreferences preferences = SecureSharedPreferences.getInstance(context);
        preferences.put("token", "secret-token");

        assertEquals("secret-token", preferences.get("token", null));
        assertEquals("none", preferences.get("other", "none"));
        String stored = context.getSharedPreferences("U8SecurePreferences", Context.MODE_PRIVATE).getString("token", null);
        assertFalse(stored.contains("secret"));
    }

    @Test
    public void cameraPermissionIsRequestedUntilGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(PermissionUtils.hasCameraPermission(activity, 5));
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        assertTrue(PermissionUtils.hasCameraPermission(activity, 5));
    }

    @Test
    public void bitmapByPathIsDownscaledAndMissingFileIsNull() throws Exception {
        File picture = folder.newFile("picture.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Bitmap small = PermissionUtils.getBitmapByPath(picture.getPath(), 100, 100);
        assertEquals(100, small.getWidth());
        assertEquals(50, small.getHeight());
        assertNull(PermissionUtils.getBitmapByPath(new File(folder.getRoot(), "none.png").getPath(), 100, 100));
    }

    @Test
    public void toastsShowOnTheGameActivityFromAnyThread() throws Exception {
        app.start();
        ToastUtil.showShortToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        Thread worker = new Thread(() -> ToastUtil.showLongToast("from worker"));
        worker.start();
        worker.join();
        app.idle();
        assertEquals("from worker", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggersKeepTheirLevelsAndTags() {
        Logger.setLogLevel(Log.WARN);
        try {
            Logger.d("quiet");
            Logger.w("loud");
            Logger.e(null);
        } finally {
            Logger.setLogLevel(Log.DEBUG);
        }
        assertTrue(app.logged("U8SDK", "quiet").isEmpty());
        assertEquals(1, app.logged("U8SDK", "loud").size());
        assertEquals(1, app.logged("U8SDK", "Log text is null").size());

        MyLogger.LHLog().i("hello");
        assertEquals(1, app.logged(MyLogger.TAG, "UtilsTest.java").size());
        assertTrue(app.logged(MyLogger.TAG, "hello").get(0).startsWith("liuhai-[ "));
    }

    @Test
    public void httpGetSendsTheParamsAndPostTheForm() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/echo", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String query = exchange.getRequestURI().getRawQuery();
            byte[] answer = (exchange.getRequestMethod() + " " + query + " " + new String(body, StandardCharsets.UTF_8))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
            HashMap<String, String> params = new HashMap<>();
            params.put("appid", "661");

            assertEquals("GET appid=661 ", U8HttpUtils.get(url, params));
            assertEquals("POST null role=hero", U8HttpUtils.post(url, new JSONObject().put("role", "hero")));
            assertNull(U8HttpUtils.get("http://127.0.0.1:1/none"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void listenerLogsEachCallbackUnderItsOwnName() {
        DefaultU8SDKListener listener = new DefaultU8SDKListener();
        listener.onInitResult(new InitResult());
        listener.onExitResult(1, "bye");

        assertEquals(1, app.logged("U8SDK", "onInitResult: ").size());
        assertEquals(1, app.logged("U8SDK", "onExitResult: 1 msg: bye").size());
        assertTrue(app.logged("U8SDK", "onPayResult").isEmpty());
    }

    @Test
    public void dateUtilsGivesTheCurrentTime() throws Exception {
        // As in a new process, where nothing has called instance() yet.
        Field instance = DateUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DateUtils.sdf = null;
        String now = DateUtils.now();

        long at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(now).getTime();
        assertTrue(now, now.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertTrue(Math.abs(new Date().getTime() - at) < 5000);
    }
}
