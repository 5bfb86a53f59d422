package com.cyrenix.axc.utils;

import com.cyrenix.axc.AnXinChaApplication;

/**
 * dp/px conversion with the application context's density.
 */
public class DPSP2PXUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        final float scale = AnXinChaApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
