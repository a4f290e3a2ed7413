package com.obbetor.channel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts each program under Robolectric, with its log on standard output. Not a test: the README's
 * start commands run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Rule
    public GameApp app = new GameApp();

    @Before
    public void showLog() {
        ShadowLog.stream = System.out;
    }

    /**
     * The game app, from its launcher.
     */
    @Test
    public void gameApp() {
        app.start();
    }

    /**
     * The NorriRia SDK demo screen.
     */
    @Test
    public void sdkDemo() {
        Robolectric.buildActivity(com.norriria.sdkdemo.MainActivity.class).setup();
        app.idle();
    }
}
