// Stand-in for com.blankj:utilcode (ToastUtils), which registries serve only built on AndroidX: a
// short Toast shown with the application context, found through the framework's
// ActivityThread.currentApplication() so this stays free of the app's own classes.
package com.blankj.utilcode.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShort(String text) {
        Toast.makeText(applicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    private static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
