package com.cyrenix.axc.utils;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;

/**
 * Toast helpers.
 */
public class ToastUtil {

    /**
     * 短时间显示Toast. Does nothing without a context (a fragment already detached).
     */
    public static void showShort(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Tells the user that a request failed. A refusal that the server answered (the JSONException
     * that CommInterceptorRep throws for a code other than 200) is left to TokenHandler's toast.
     */
    public static void showRequestFailed(Context context, Throwable throwable) {
        if (!(throwable instanceof JSONException)) {
            showShort(context, "请求失败，请稍后重试");
        }
    }
}
