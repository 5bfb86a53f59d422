package com.cyrenix.axc.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Status bar helpers.
 */
public class StatusBarUtil {

    /**
     * 设置状态栏颜色 from a color resource. Only from API 21, which has Window.setStatusBarColor.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }
}
