package com.obbetor.platform;

import org.json.JSONObject;

/**
 * Handles the messages for one head. A null result reaches native code as an empty string.
 */
public interface IGPlatform {
    JSONObject receiveMessage(JSONObject message);
}
