/*
 * Tests of AAR mode. Before each test, @Before sets u8_use_aar and u8_show_help_service in the U8
 * parameters, ahead of app.start, and the rule clears them afterwards. Each test sends engine
 * heads through app.send and counts the host method lines logged under GameActivity as "name
 * [arguments]". The pay test also starts the local U8 server, because an order must be fetched
 * before SDKPay runs.
 */
package com.obbetor.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.u8.sdk.U8SDK;
import com.u8.sdk.UserInfo;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AAR mode: the U8 layer is hosted by the game activity, and AARProxyXY calls its host methods.
 */
@RunWith(RobolectricTestRunner.class)
public class AarModeTest {

    /**
     * A JSON fragment with no braces, spliced after a leading dataType or id field to make a full
     * role object.
     */
    private static final String ROLE = "\"roleID\":\"r9\",\"roleName\":\"hero\",\"serverID\":\"s2\","
            + "\"serverName\":\"Two\",\"roleLevel\":\"30\",\"vip\":\"3\",\"moneyNum\":120";

    @Rule
    public GameApp app = new GameApp();

    @Before
    public void useAar() {
        U8SDK.getInstance().getSDKParams().put("u8_use_aar", "true");
        U8SDK.getInstance().getSDKParams().put("u8_show_help_service", "true");
    }

    @Test
    public void headsReachTheHostMethods() throws Exception {
        app.start();
        assertEquals(1, app.logged("GameActivity", "SDKInit []").size());

        app.send("Login", "");
        app.send("SwitchLogin", "");
        app.send("Custom", "{\"Head\":\"login\",\"loginType\":\"guest\"}");
        // Login, SwitchLogin and a Custom message with Head "login" each call SDKLogin, giving
        // three.
        assertEquals(3, app.logged("GameActivity", "SDKLogin []").size());
        app.send("Logout", "");
        assertEquals(1, app.logged("GameActivity", "SDKLogout []").size());

        String[] reports = {"SDKCreateStage", "SDKCreateRole", "SDKLoginGame", "SDKPlayerInfo"};
        // Types 0 to 3 map in order to the four report names. Type 4 must not add a second line
        // for any of them, since each count below must be exactly 1.
        for (int type = 0; type <= 4; type++) {
            app.send("SubmitExtraData", "{\"dataType\":" + type + "," + ROLE + "}");
        }
        for (String report : reports) {
            // No login has happened, so the first argument, the uid, is null. Fields that ROLE
            // does not send show as empty places; moneyNum 120 and vip 3 sit between them.
            assertEquals(report, 1, app.logged("GameActivity", report + " [null, s2, r9, hero, Two, 30, 120, , 3, , ]").size());
        }

        app.send("HelpService", "{\"id\":\"u7\"," + ROLE + "}");
        // helpService receives the id, the serverID, the roleName and the roleID, in that order.
        assertEquals(1, app.logged("GameActivity", "helpService [u7, s2, hero, r9]").size());
        // In AAR mode the channel comes from the host, unlike the "661" that GameBridgeTest
        // expects without AAR.
        assertEquals("host-com.yw661.gswz", new JSONObject(app.send("GetSDKChannel", "")).getString("channel"));
        app.send("CancelAccount", "");
        assertEquals(1, app.logged("GameActivity", "SDKShowCancelAccount []").size());
        app.send("Agreement", "");
        assertEquals(1, app.logged("GameActivity", "showUserAgrement []").size());
        app.send("Custom", "{\"Head\":\"registerCustom\",\"name\":\"neo\"}");
        // registerCustom passes the whole message to SDKRegister unchanged.
        assertEquals(1, app.logged("GameActivity", "SDKRegister [{\"Head\":\"registerCustom\",\"name\":\"neo\"}]").size());
    }

    @Test
    public void helpServiceNeedsItsFlag() {
        // Overrides the @Before value. It must come before app.start, which reads the flag.
        U8SDK.getInstance().getSDKParams().put("u8_show_help_service", "false");
        app.start();
        app.send("HelpService", "{\"id\":\"u7\"," + ROLE + "}");

        assertTrue(app.logged("GameActivity", "helpService").isEmpty());
    }

    @Test
    public void hostLoginReachesTheEngine() throws Exception {
        app.start();
        UserInfo info = new UserInfo();
        info.setUid("host-1");
        info.setToken("t-1");
        // Calls the proxy directly, as the host would after its own login screen.
        U8SDK.getInstance().getAARProxy().onLoginSuccess(info);

        List<String> login = app.toEngine("Login");
        assertEquals(1, login.size());
        JSONObject user = new JSONObject(login.get(0));
        assertEquals("host-1", user.getString("uid"));
        // The uid is also sent as roleid.
        assertEquals("host-1", user.getString("roleid"));
        assertEquals("t-1", user.getString("autoToken"));

        // later role reports carry the uid of that login
        app.send("SubmitExtraData", "{\"dataType\":2," + ROLE + "}");
        // The uid from that login becomes the first report argument, where it was null in
        // headsReachTheHostMethods.
        assertTrue(app.logged("GameActivity", "SDKLoginGame [host-1, s2").size() == 1);
    }

    @Test
    public void payReachesTheHostWithHundredfoldAmounts() throws Exception {
        // Must come before app.start, so the U8 layer sees the local server's sdk_domain.
        app.startServer();
        app.start();
        app.send("Pay", "{\"productId\":\"gem60\",\"productName\":\"60 gems\",\"price\":6,\"coins\":60,"
                + "\"origin_money\":8,\"uid\":\"u7\",\"roleId\":\"r9\",\"roleName\":\"hero\",\"serverId\":\"s2\","
                + "\"serverName\":\"Two\",\"roleLevel\":30,\"loginToken\":\"tk\",\"product_num\":\"1\"}");

        // The order is fetched over HTTP off the main thread, so this polls until SDKPay is
        // logged.
        List<String> pay = app.await("GameActivity", "SDKPay", 1);
        assertEquals(1, pay.size());
        // The eighth argument is the order id that the server issued. It changes from run to run,
        // so it is read back rather than fixed.
        String orderId = pay.get(0).split(", ")[7];
        assertTrue(orderId, orderId.startsWith("661-"));
        // Amounts are multiplied by 100: price 6 becomes 600, coins 60 become 6000 and
        // origin_money 8 becomes 800. roleLevel 30, loginToken tk and product_num 1 pass through
        // unchanged.
        assertEquals("SDKPay [600, u7, hero, gem60, 60 gems, r9, s2, " + orderId + ", , , , Two, 30, tk, 1, 6000, 800]",
                pay.get(0));
    }
}
