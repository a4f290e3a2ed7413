/*
 * Wraps blocking OkHttp calls that return the response body as text. The GET with a parameter map
 * builds a query string and hands the full URL to the plain GET. The POST sends the JSON object's
 * entries as a form body. Each call builds a new client and blocks the calling thread until the
 * response arrives.
 */
package com.u8.sdk.utils;

import android.net.Uri;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class U8HttpUtils {

    public static String get(String url) {
        String data;
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(url).get().build();
            Response respond = client.newCall(request).execute();
            data = respond.body().string();
        } catch (Exception e) {
            // Any failure, network or otherwise, is logged and turns into null.
            e.printStackTrace();
            Logger.e("U8GET.Err:" + e.getCause());
            data = null;
        }
        return data;
    }

    /**
     * @param url    请求地址
     * @param params 请求参数
     * @return String
     */
    public static String get(String url, HashMap<String, String> params) {
        String ret = "";

        if (null != params) {
            StringBuilder sBuilder = new StringBuilder();
            Set<String> keys = params.keySet();
            // Values are percent-encoded, keys are appended as they are, and the order follows the
            // HashMap. For example, base "/a" with {q: "a b"} gives "/a?q=a%20b", and an empty map
            // still yields the base URL plus a bare "?".
            for (String k : keys) {
                if (sBuilder.length() > 0) {
                    sBuilder.append("&");
                }
                sBuilder.append(k);
                sBuilder.append('=');
                sBuilder.append(Uri.encode(params.get(k)));
            }
            sBuilder.insert(0, "?");
            sBuilder.insert(0, url);

            Logger.w("GetData: " + sBuilder.toString());
            ret = get(sBuilder.toString());
        } else {
            Logger.w("U8Http.paramsNull");
            ret = get(url);
        }

        return ret;
    }

    public static String post(String url, JSONObject params) {
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder postBody = new FormBody.Builder();
        try {
            if (params != null) {
                Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // A JSONException stops adding entries, and the request still goes out with
                    // those added so far.
                    String val = params.getString(key);
                    postBody.add(key, val);
                }
            }
        } catch (JSONException ignored) {
        }

        RequestBody body = postBody.build();
        Request request = new Request.Builder().url(url).post(body).build();
        try {
            Response execute = client.newCall(request).execute();
            return execute.body().string();
        } catch (IOException e) {
            Logger.e(e.toString());
            e.printStackTrace();
            return "";
        }
    }

}
