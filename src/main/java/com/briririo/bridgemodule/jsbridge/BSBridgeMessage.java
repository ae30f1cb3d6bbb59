/*
 * Converts bridge messages to and from JSON. toJson writes one message for the page, and
 * toArrayList reads the array the page returns from its queue into messages.
 */
package com.briririo.bridgemodule.jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One message of the bridge, as JSON between the page's WebViewJavascriptBridge and the app:
 * a call (handlerName, data, callbackId) or the answer to one (responseId, responseData).
 */
class BSBridgeMessage {
    String callbackId;
    String responseId;
    String responseData;
    String data;
    String handlerName;

    String toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so a field that was never set is missing from the JSON
            // rather than null.
            json.putOpt("callbackId", callbackId);
            json.putOpt("responseId", responseId);
            json.putOpt("responseData", responseData);
            json.putOpt("data", data);
            json.putOpt("handlerName", handlerName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    static List<BSBridgeMessage> toArrayList(String jsonArray) throws JSONException {
        List<BSBridgeMessage> messages = new ArrayList<>();
        // Text that is not a JSON array, or an element that is not an object, throws
        // JSONException, which handlerReturnData logs.
        JSONArray array = new JSONArray(jsonArray);
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            BSBridgeMessage message = new BSBridgeMessage();
            // A missing key reads as null. handlerReturnData relies on this to tell answers from
            // calls, and named calls from unnamed ones.
            message.callbackId = json.optString("callbackId", null);
            message.responseId = json.optString("responseId", null);
            message.responseData = json.optString("responseData", null);
            message.data = json.optString("data", null);
            message.handlerName = json.optString("handlerName", null);
            messages.add(message);
        }
        return messages;
    }
}
