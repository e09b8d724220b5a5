// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge): one message between the app and the page, carried
// as JSON. Not the vendor's code.
package com.github.lzyzsd.jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Message {
    /** A call from the page: the handler's name, its data, and the id its answer must carry back (none when no answer is wanted). */
    String handlerName;
    String data;
    String callbackId;
    /** An answer to the page: the id of the call it answers, and its data. */
    String responseId;
    String responseData;

    String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("responseId", responseId);
            json.putOpt("responseData", responseData);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** The page sends its queue as a JSON array of messages; a malformed queue reads as empty. */
    static List<Message> listFromJson(String jsonArray) {
        List<Message> messages = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonArray);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                Message m = new Message();
                m.handlerName = optString(json, "handlerName");
                m.data = optString(json, "data");
                m.callbackId = optString(json, "callbackId");
                messages.add(m);
            }
        } catch (JSONException e) {
            messages.clear();
        }
        return messages;
    }

    private static String optString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
