package com.cyrenix.axc.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the soft keyboard through the visible height of the activity's window.
 */
public class KeyboardUtil {

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeybardHeight, boolean visible);
    }

    /**
     * 监听软键盘: reports when the visible height of the window shrinks (keyboard up) or grows back
     * (keyboard down).
     *
     * @return the listener added, to pass to removeSoftKeyboardObserver
     */
    public static ViewTreeObserver.OnGlobalLayoutListener observeSoftKeyboard(Activity activity, final OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            /**
             * Visible height at the last layout; 0 before the first one.
             */
            int previousDisplayHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.bottom - rect.top;
                int height = decorView.getHeight();
                int keyboardHeight = height - rect.bottom;
                if (previousDisplayHeight != 0 && previousDisplayHeight != displayHeight) {
                    // The keyboard counts as shown when it covers more than a quarter of the
                    // window.
                    boolean visible = keyboardHeight > height / 4;
                    listener.onSoftKeyBoardChange(visible ? keyboardHeight : 0, visible);
                }
                previousDisplayHeight = displayHeight;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        return onGlobalLayoutListener;
    }

    /**
     * 移除软键盘监听
     */
    public static void removeSoftKeyboardObserver(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
