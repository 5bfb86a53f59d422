package com.cyrenix.axc;

/**
 * Server settings. The address is not fixed in code: the string resource base_url holds the
 * default, and the system property axc.base_url overrides it (tests and the start command point
 * it at the stand-in server).
 */
public class AppConfig {

    private static final String BASE_URL_PROPERTY = "axc.base_url";

    /**
     * 服务器地址
     */
    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url != null && !url.isEmpty()) {
            return url;
        }
        return AnXinChaApplication.getContext().getString(R.string.base_url);
    }
}
