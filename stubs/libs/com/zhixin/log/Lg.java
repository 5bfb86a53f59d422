// Stand-in for the com.zhixin HTTP helper library, which no registry serves: its log helper,
// here passing straight to android.util.Log.
package com.zhixin.log;

import android.util.Log;

public class Lg {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
