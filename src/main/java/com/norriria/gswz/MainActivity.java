/*
 * Launcher activity that logs the SDK parameters, then looks up the game activity class named in
 * metadata and hands control to it.
 */
package com.norriria.gswz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.u8.sdk.SDKTools;
import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.Logger;

public class MainActivity extends Activity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startGameActivity();
    }

    private void startGameActivity() {
        Logger.w(
                "appid: " + U8SDK.getInstance().getSDKParams().getAppId() + " channel: " + U8SDK.getInstance()
                .getSDKParams()
                .getChannel() + " channelsub: " + U8SDK.getInstance().getSDKParams().getChannelSub());
        Logger.w("SdkUpdateStatus: " + SDKTools.getSdkUpdateStatus() + " isUserAgreement: " + SDKTools.isUserAgreement());
        try {
            // The class name comes from the metadata key U8_GAME_ACTIVITY; a missing key or an
            // unknown class throws, the exception is logged below, and this activity stays open.
            String activityName = U8SDK.getInstance().getMetaData().getString("U8_GAME_ACTIVITY");
            Class aclass = Class.forName(activityName);
            Logger.w("Prepare start: " + activityName);
            Intent intent = new Intent(this, aclass);
            startActivity(intent);
            // Finishing removes this launcher from the back stack, so pressing Back in the game
            // does not return here.
            finish();
        } catch (Exception e) {
            Logger.e(e);
        }
    }
}
