/*
 * Tests of the calls that reach the U8 server over HTTP: orders for pay, the update URL and the
 * token check. Most of them call startServer before app.start so that sdk_domain points at a local
 * server on a free port. One test serves its own fixed order answer instead. Because the requests
 * run on background threads, the tests poll with await before reading the logs.
 */
package com.obbetor.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.obbetor.platform.GPlatform;
import com.sun.net.httpserver.HttpServer;
import com.u8.sdk.U8SDK;
import com.u8.sdk.verify.U8Verify;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The calls that go through the U8 server stand-in: pay, update URL and token check.
 */
@RunWith(RobolectricTestRunner.class)
public class U8ServerTest {

    /**
     * A minimal pay request with no coins or amounts in hundredths; roleType 2 selects a different
     * profession text from the one in GameBridgeTest.
     */
    private static final String PAY = "{\"productId\":\"gem60\",\"productName\":\"60 gems\",\"price\":6,"
            + "\"roleId\":\"r9\",\"roleName\":\"hero\",\"serverId\":\"s2\",\"roleType\":2}";

    @Rule
    public GameApp app = new GameApp();

    @Test
    public void payOpensTheRechargeWithTheServersOrder() throws Exception {
        app.startServer();
        app.start();
        app.send("Pay", PAY);
        // Waits for the first recharge before sending the second, so the order logs and the
        // recharge logs line up by index below.
        app.await("NorriRia", "SdkShowRecharge", 1);
        app.send("Pay", PAY);

        List<String> recharges = app.await("NorriRia", "SdkShowRecharge", 2);
        List<String> orders = app.logged("U8SDK", "RetrieveOrderRet");
        assertEquals(2, recharges.size());
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            // The RetrieveOrderRet log line holds JSON whose data field is itself a JSON string,
            // so it is parsed twice.
            JSONObject order = new JSONObject(new JSONObject(orders.get(i).substring("RetrieveOrderRet: ".length())).getString("data"));
            ids[i] = order.getString("orderId");
            // Compares only the part before goodsDesc; amount 6.0 comes from price 6.
            assertEquals("SdkShowRecharge {cpOrderID=" + ids[i] + ", amount=6.0, count=1, goodsID=gem60, goodsName=60 gems",
                    recharges.get(i).substring(0, recharges.get(i).indexOf(", goodsDesc")));
            assertTrue(recharges.get(i).contains("profession=道士"));
            // The recharge ends with the time and sign of the server's order.
            assertTrue(recharges.get(i).endsWith("timestamp " + order.getLong("time") + " sign " + order.getString("sign")));
        }
        assertNotEquals(ids[0], ids[1]);
        app.idle();
        // Running the looper once more lets the recharge's cancel toast appear.
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payKeepsItsPriceWhenTheOrderHasNone() throws Exception {
        // An order answer with no price, to check that the amount from the request is kept.
        byte[] answer = new JSONObject().put("code", 0).put("data", new JSONObject().put("orderId", "o1")
                .put("product_id", "gem60").put("sign", "s1").toString()).toString().getBytes(StandardCharsets.UTF_8);
        // Port 0 on the loopback address lets the system choose a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/order/generate", exchange -> {
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            U8SDK.getInstance().getSDKParams().put("sdk_domain", "http://127.0.0.1:" + server.getAddress().getPort());
            app.start();
            app.send("Pay", PAY);

            List<String> recharges = app.await("NorriRia", "SdkShowRecharge", 1);
            assertEquals(1, recharges.size());
            assertTrue(recharges.get(0), recharges.get(0).startsWith("SdkShowRecharge {cpOrderID=o1, amount=6.0,"));
        } finally {
            // This server is not known to GameApp, so it must be stopped here.
            server.stop(0);
        }
    }

    @Test
    public void payWithoutProductOrServerIsRefused() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Collects exceptions from any thread instead of letting them go unseen. The handler
        // before it is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            app.startServer();
            app.start();
            // With no productId and no serverId, the server answers with code 1.
            app.send("Pay", "{\"price\":6}");

            assertEquals(1, app.await("U8SDK", "RetrieveOrderRet: {\"code\":1", 1).size());
            // Nothing listens on port 1 of the loopback address, so the next order request fails
            // to connect.
            U8SDK.getInstance().getSDKParams().put("sdk_domain", "http://127.0.0.1:1");
            app.send("Pay", PAY);
            // Two error lines are expected: one for the refused order and one for the failed
            // connection.
            assertEquals(2, app.await("U8SDK", "RetrieveOrder.Err", 2).size());
            // Gives late background callbacks time to post before checking that no recharge was
            // opened.
            Thread.sleep(200);
            app.idle();
            assertTrue(app.logged("NorriRia", "SdkShowRecharge").isEmpty());
            assertEquals("[]", crashes.toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void updateSendsTheServersUrl() throws Exception {
        app.startServer();
        app.start();
        // Update replies with an empty string; the URL reaches the engine later, in an Update
        // message.
        assertEquals("", app.send("Update", ""));

        app.await(GPlatform.TAG, "head = Update", 1);
        List<String> update = app.toEngine("Update");
        assertEquals(1, update.size());
        assertTrue(new JSONObject(update.get(0)).getString("Url").endsWith("/download/661_661.apk"));
    }

    @Test
    public void authAnswersForTheExtension() throws Exception {
        app.startServer();
        app.start();
        // Calls U8Verify directly with a uid containing +, / and =.
        JSONObject answer = new JSONObject(U8Verify.auth("661+a/b=="));

        assertEquals(0, answer.getInt("code"));
        assertEquals("661+a/b==", answer.getJSONObject("data").getString("uid"));
        // The uid is echoed exactly, and the token is 32 characters long.
        assertEquals(32, answer.getJSONObject("data").getString("token").length());
    }
}
