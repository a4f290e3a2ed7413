/*
 * Talks to the SDK server to check login tokens, create order ids and look up an update URL, each
 * a GET against the SDK domain plus a fixed path. auth and getUpdateApkUrl refill the static
 * params map. They sign each request with an MD5 of the app id, channel and sub-channel followed
 * by the app key. getOrderId adds the same three ids to the caller's map and adds no sign. Each
 * result is kept in a static field and returned. parseAuthResult turns an auth response into a
 * UToken, using GetGMSign for its signature.
 */
package com.u8.sdk.verify;

import com.u8.sdk.SDKTools;
import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.EncryptUtils;
import com.u8.sdk.utils.Logger;
import com.u8.sdk.utils.U8HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class U8Verify {

    private static String API_AUTH = "/api/user/token";
    private static String API_ORDER = "/api/order/generate";
    private static String UPDATE_APK_URL = "/api/game/updateApkUrl";
    
    /**
     * Reused by auth and getUpdateApkUrl; each clears it before filling it.
     */
    static HashMap<String, String> params = new HashMap<String, String>();

    private static String authResult;
    private static String orderResult;
    private static String updateApkUrl;

    public static String auth(String extension) {
        try {
            params.clear();
            params.put("appid", U8SDK.getInstance().getSDKParams().getAppId());
            params.put("channel", U8SDK.getInstance().getSDKParams().getChannel());
            params.put("channel_sub", U8SDK.getInstance().getSDKParams().getChannelSub());
            params.put("extension", extension);

            StringBuffer content = new StringBuffer();
            content.append("appid=").append(U8SDK.getInstance().getSDKParams().getAppId());
            content.append("&channel=").append(U8SDK.getInstance().getSDKParams().getChannel());
            content.append("&channel_sub=").append(U8SDK.getInstance().getSDKParams().getChannelSub());
            content.append("&extension=").append(extension);
            // The app key follows the extension with no separator: with appid 1, channel 2,
            // channel_sub 3, extension e and key K, the signed text is
            // "appid=1&channel=2&channel_sub=3&extension=eK".
            content.append(U8SDK.getInstance().getSDKParams().getAppKey());

            String md5 = EncryptUtils.md5(content.toString());
            md5 = md5.toLowerCase();
            params.put("sign", md5);

            authResult = U8HttpUtils.get(U8SDK.getInstance().getSDKParams().getSdkDomain() + API_AUTH, params);
        } catch (Exception e) {
            Logger.e("U8Auth.Err: " + e.getLocalizedMessage());
        } finally {
            // Returning from finally also returns after an exception, which gives the value stored
            // by an earlier call, or null if it was never set.
            return authResult;
        }
    }
    
    public static String getOrderId(HashMap<String, String> argsMap) {
        try {
            if (argsMap != null) {
                // These puts change the caller's map; a null map sends the request with no query
                // string at all.
                argsMap.put("appid", U8SDK.getInstance().getSDKParams().getAppId());
                argsMap.put("channel", U8SDK.getInstance().getSDKParams().getChannel());
                argsMap.put("channel_sub", U8SDK.getInstance().getSDKParams().getChannelSub());
            }

            orderResult = U8HttpUtils.get(U8SDK.getInstance().getSDKParams().getSdkDomain() + API_ORDER, argsMap);
            Logger.i("RetrieveOrderRet: " + orderResult);
        } catch (Exception e) {
            Logger.e(e.getLocalizedMessage());
        }

        return orderResult;
    }

    public static String getUpdateApkUrl() {
        try {
            params.clear();
            params.put("appid", U8SDK.getInstance().getSDKParams().getAppId());
            params.put("channel", U8SDK.getInstance().getSDKParams().getChannel());
            params.put("channel_sub", U8SDK.getInstance().getSDKParams().getChannelSub());
            params.put("vName", SDKTools.getVersionName(U8SDK.getInstance().getContext()));
            params.put("vCode", SDKTools.getVersionCode(U8SDK.getInstance().getContext()));
            params.put("buglyVer",  SDKTools.getMetaData(U8SDK.getInstance().getContext().getApplication(), "BUGLY_APP_VERSION"));
            params.put("gameVer",  SDKTools.getMetaData(U8SDK.getInstance().getContext().getApplication(), "GAME_VERSION"));

            StringBuffer content = new StringBuffer();
            content.append("appid=").append(U8SDK.getInstance().getSDKParams().getAppId());
            content.append("&channel=").append(U8SDK.getInstance().getSDKParams().getChannel());
            content.append("&channel_sub=").append(U8SDK.getInstance().getSDKParams().getChannelSub());
            // Only the three ids and the app key are signed; the version fields added above go
            // unsigned.
            content.append(U8SDK.getInstance().getSDKParams().getAppKey());

            String md5 = EncryptUtils.md5(content.toString());
            md5 = md5.toLowerCase();
            params.put("sign", md5);

            updateApkUrl = U8HttpUtils.get(U8SDK.getInstance().getSDKParams().getSdkDomain() + UPDATE_APK_URL, params);
        } catch (Exception e) {
            Logger.e(e.getLocalizedMessage());
            e.printStackTrace();
        } finally {
            // As in auth, an exception leaves the value from an earlier call, or null, as the
            // result.
            return updateApkUrl;
        }
    }
    
    private static UToken parseAuthResult(String responseText) {
        try {
            Logger.d("_parseAuthResult_" + responseText);
            JSONObject json = new JSONObject(responseText);

            int state = json.getInt("code");
            // Any nonzero code gives an empty token whose isSuc is false.
            if (state != 0) {
                Logger.d("auth failed. the state is " + state);
                return new UToken();
            }

            JSONObject result = json.getJSONObject("data");
            Logger.d("U8Token uid pid uname token, data:" + result.toString());
            // The signature is computed locally by GetGMSign, not taken from the response.
            UToken u8Token = new UToken(U8SDK.getInstance().getSDKParams().getAppId(), result.getString("uid"), result.getString("uname"), result.getString("token"), GetGMSign());

            return u8Token;
        } catch (JSONException e) {
            Logger.e(e.getLocalizedMessage());
        }

        // Also reached when the response is not valid JSON or lacks one of the fields read above.
        return new UToken();
    }

    private static String GetGMSign() {
        // Unlike the request signs, this text labels the key with "appkey=" and leaves out
        // channel_sub, e.g. "appid=1&channel=2&appkey=K", before MD5 and lowercasing.
        StringBuffer sb = new StringBuffer();
        sb.append("appid=").append(U8SDK.getInstance().getSDKParams().getAppId());
        sb.append("&channel=").append(U8SDK.getInstance().getSDKParams().getChannel());
        sb.append("&appkey=").append(U8SDK.getInstance().getSDKParams().getAppKey());
        String sign = sb.toString();
        return EncryptUtils.md5(sign).toLowerCase();
    }
}
