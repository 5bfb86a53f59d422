/*
 * Unwraps a JSON reply envelope: any stateCode other than 200, including a missing one (optInt
 * gives 0), is thrown as a JSONException carrying the whole reply.
 */
package com.cyrenix.axc.axc_api;

import android.text.TextUtils;

import com.zhixin.builder.InterceptorRep;
import com.zhixin.log.Lg;

import org.json.JSONException;
import org.json.JSONObject;

public class CommInterceptorRep implements InterceptorRep {

    private static final String TAG = "CommInterceptorRep";

    @Override
    public String proceed(String response) throws JSONException {

        Lg.d(TAG, ">>>>" + response);
        JSONObject jo = new JSONObject(response);
        int code = jo.optInt("stateCode");
        Object data = jo.opt("data");

        if (code != 200)
            throw new JSONException("" + response);

        // A JSON null prints as "null", so null, missing or empty data all return "". For
        // {"stateCode":200,"data":5} the result is "5".
        if (data != null && !TextUtils.isEmpty(data.toString()) && !data.toString().equals("null"))
            return data.toString();
        return "";
    }
}
