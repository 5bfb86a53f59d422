package com.cyrenix.axc;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application class named in the manifest. It keeps the application context for static code
 * (axc_api.api reads it when that class loads) and the WeChat API used for sharing.
 */
public class AnXinChaApplication extends Application {

    /**
     * Same app id string as LoginActivity and MySelfFragment pass to WXAPIFactory.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private static Context context;

    public static IWXAPI mWxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        //注册到微信
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        mWxApi.registerApp(WX_APP_ID);
    }

    /**
     * The application context. It is null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
