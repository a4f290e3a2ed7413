package com.obbetor.channel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evrivel.ue4.GameActivity;
import com.norriria.gswz.MainActivity;
import com.obbetor.platform.GPlatform;
import com.sun.net.httpserver.HttpServer;
import com.u8.sdk.U8SDK;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import u8server.U8Server;

/**
 * Starts the game app as its launcher does, sends heads as the engine does, and reads what reached
 * the engine and the stand-ins from the log. After each test it drops the singletons, so the next
 * test starts like a new process.
 */
public class GameApp extends ExternalResource {

    private static final String[] SINGLETONS = {"com.u8.sdk.U8SDK", "com.u8.sdk.plugin.U8User",
            "com.u8.sdk.plugin.U8Pay", "com.norriria.gswz.Sdk661SDK", "com.norriria.usrcck.NorriRiaManager",
            "com.obbetor.lifecycle.GLifeCycle", "com.obbetor.sdk.GSdk", "com.obbetor.platform.GPlatform",
            "com.u8.sdk.utils.SecureSharedPreferences"};

    private HttpServer server;

    /**
     * Runs the U8 server stand-in on a free port and points sdk_domain at it.
     */
    public void startServer() throws Exception {
        server = U8Server.start(0);
        U8SDK.getInstance().getSDKParams().put("sdk_domain", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * The launcher, then the game activity that it opened.
     */
    public ActivityController<GameActivity> start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, next).setup();
        idle();
        return game;
    }

    public String send(String head, String message) {
        String reply = GPlatform.nativeJNIC2Java(head, message);
        idle();
        return reply;
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The messages logged under tag that contain text.
     */
    public List<String> logged(String tag, String text) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                found.add(item.msg);
            }
        }
        return found;
    }

    /**
     * What reached the engine under head, in order: each message's text, "" for none.
     */
    public List<String> toEngine(String head) {
        List<String> messages = new ArrayList<>();
        String prefix = "sendMessage: head = " + head;
        for (String msg : logged(GPlatform.TAG, prefix)) {
            if (msg.equals(prefix) || msg.startsWith(prefix + " message = ")) {
                messages.add(msg.substring(prefix.length()).replaceFirst("^ message = ", ""));
            }
        }
        return messages;
    }

    /**
     * Waits up to ten seconds, running the main looper, for text to be logged under tag count times.
     */
    public List<String> await(String tag, String text, int count) throws InterruptedException {
        for (int i = 0; i < 200 && logged(tag, text).size() < count; i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        return logged(tag, text);
    }

    @Override
    protected void after() {
        if (server != null) {
            server.stop(0);
        }
        try {
            for (String name : SINGLETONS) {
                Field instance = Class.forName(name).getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
