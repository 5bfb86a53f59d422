package com.cyrenix.axc.utils;

import android.content.Context;
import android.widget.Toast;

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
}
