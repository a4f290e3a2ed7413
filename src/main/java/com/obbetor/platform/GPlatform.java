/*
 * Routes string messages between native code and Java handlers keyed by a head string, with this
 * singleton map as the registry. Incoming calls arrive through nativeJNIC2Java and are dispatched
 * by receiveMessage. Outgoing messages leave through sendMessage, which calls the native method.
 */
package com.obbetor.platform;

import android.util.Log;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GPlatform extends HashMap<String,IGPlatform>{
    public static final String TAG = "GPlatform";
    protected static GPlatform instance;
    public static GPlatform getInstance() {
        if (instance == null) {
            instance = new GPlatform();
        }

        return instance;
    }

    private  GPlatform() {
    }



    public static native void nativeJNIJava2C(String Head, String Message);

    public static String nativeJNIC2Java(String Head, String Message) {
        return getInstance().receiveMessage(Head, Message);
    }

    /**
     * Replies with the handler's JSON as text, or "" when the head is unknown, the handler returns
     * null, or the message is not valid JSON. For example, head "Device" with "{}" parses to an
     * empty object and returns the handler's result serialized.
     */
    String receiveMessage(String Head, String Message) {
        Log.i(TAG, "receiveMessage: Head = " + Head + " Message = " + Message);
        IGPlatform platform = get(Head);
        if (platform != null) {
            // An empty message is not parsed; the handler receives null instead.
            if (!Message.equals("")) {
                try {
                    JSONObject object = new JSONObject(Message);
                    JSONObject resultObj = platform.receiveMessage(object);
                    if (resultObj == null) {
                        return "";
                    } else {
                        return resultObj.toString();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                JSONObject resultObj = platform.receiveMessage(null);
                if (resultObj != null)
                    return resultObj.toString();
            }
        }
        return "";
    }

    /**
     * A null message is sent as an empty string, which receiveMessage on the other side treats as
     * a null payload.
     */
    public void sendMessage(String Head, JSONObject message) {
        if (message == null) {
            nativeJNIJava2C(Head, "");
            Log.i(TAG, "sendMessage: head = " + Head);
        } else {
            nativeJNIJava2C(Head, message.toString());
            Log.i(TAG, "sendMessage: head = " + Head + " message = " + message);
        }
    }

    public void sendMessage(String Head) {
        sendMessage(Head, null);
    }

}
