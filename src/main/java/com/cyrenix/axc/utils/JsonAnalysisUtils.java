package com.cyrenix.axc.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads fields of the server's JSON replies.
 */
public class JsonAnalysisUtils {

    /**
     * 返回的stateCode, or -1 when the reply is not JSON or has no int stateCode
     */
    public static int jsoncode(String json) {
        try {
            return new JSONObject(json).getInt("stateCode");
        } catch (JSONException | NullPointerException e) {
            return -1;
        }
    }
}
