/*
 * Robolectric tests of the gswz launcher. On setup it should log its appid and channel settings
 * and its update and agreement flags under U8SDK, start GameActivity and finish. When
 * U8_GAME_ACTIVITY names a class that doesn't exist, it should log the ClassNotFoundException,
 * start nothing and stay open.
 */
package com.norriria.gswz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evrivel.ue4.GameActivity;
import com.obbetor.channel.GameApp;
import com.u8.sdk.U8SDK;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    /**
     * Clears the U8 singletons after each test, so the metadata change in the second test doesn't
     * carry over.
     */
    @Rule
    public GameApp app = new GameApp();

    @Test
    public void launcherLogsTheSettingsAndOpensTheGame() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(1, app.logged("U8SDK", "appid: 661 channel: 661 channelsub: 0").size());
        assertEquals(1, app.logged("U8SDK", "SdkUpdateStatus: false isUserAgreement: true").size());
        // Takes the intent that Robolectric recorded for the launcher's startActivity call.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void unknownGameActivityIsLogged() {
        // Must be put before the launcher is built, because its setup reads this name.
        U8SDK.getInstance().getMetaData().putString("U8_GAME_ACTIVITY", "com.norriria.gswz.NoSuchGame");
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(1, app.logged("U8SDK", "ClassNotFoundException: com.norriria.gswz.NoSuchGame").size());
        // No intent was recorded, so the launcher never tried to open the game.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(launcher.isFinishing());
    }
}
