package com.cyrenix.axc.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps activities under a name so that another screen can close them (login, logout and
 * TokenHandler close "loginactivity" and "mainactivity").
 */
public class DestroyActivityUtil {

    private static Map<String, Activity> destoryMap = new HashMap<>();

    /**
     * 添加到销毁队列. A later activity under the same name replaces the earlier one.
     */
    public static void addDestoryActivityToMap(Activity activity, String activityName) {
        destoryMap.put(activityName, activity);
    }

    /**
     * 销毁指定Activity and forget it; an unknown name does nothing
     */
    public static void destoryActivity(String activityName) {
        Activity activity = destoryMap.remove(activityName);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
