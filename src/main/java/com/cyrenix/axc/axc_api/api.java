/*
 * Supplies the base request builders that every API call starts from. At class load the static
 * fields are filled once: from is fixed, qudaohao comes from AnalyticsConfig.getChannel, version
 * from getVersionName and macNum from getOnlyPhoneNum. version stays null if getVersionName
 * throws. Each builder copies those four values in as parameters. post and postFile also send the
 * stored "sessionid" as a SESSION cookie, get and postForm send an empty one, and getIndex and
 * postApk send none. Only getIndex, get, post and postFile set a TokenHandler.
 */
package com.cyrenix.axc.axc_api;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.analytics.AnalyticsConfig;
import com.zhixin.Http;
import com.zhixin.builder.GetBuilder;
import com.zhixin.builder.PostFormBuilder;
import com.cyrenix.axc.AnXinChaApplication;
import com.cyrenix.axc.sp.SPUtils;

public class api {

    private static final String TAG = "CommApi";
    public static String from = "Android";
    public static String version;// 保存版本号
    public static String macNum;// 保存mac


    /**
     * Field initialisers run in textual order before the static block, so this is read first. Like
     * the other fields it is computed once per process.
     */
    public static String qudaohao = AnalyticsConfig.getChannel(
            AnXinChaApplication.getContext());// 渠道号

    static {
        try {
            version = getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Because the value is computed once, granting the phone permission later has no
            // effect until the process restarts. getOnlyPhoneNum already catches its own
            // exceptions, so this catch only repeats its fixed fallback.
            macNum = getOnlyPhoneNum();
        } catch (Exception e) {
            e.printStackTrace();
            macNum="35:00:00:00:00:00";
        }
    }


    public static GetBuilder getIndex() {
        return Http.get()
                .addParams("from", from)
                .addParams("qudaohao", qudaohao)
                .addParams("mac", macNum)
                .addParams("version", version)
                .setTokenHandler(new TokenHandler());
    }


    public static GetBuilder get() {
        return Http.get()
                .addParams("from", from)
                .addParams("qudaohao", qudaohao)
                .addParams("mac", macNum)
                .addParams("version", version)
                .addHeader("Cookie", String.format("SESSION=%s", ""))
                .setTokenHandler(new TokenHandler());
    }

    /**
     * The session id is read from SPUtils on every call, so a newly saved value applies to the
     * next request built. The request already in flight keeps the cookie it was built with.
     */
    public static PostFormBuilder post() {
        final String sessionId = (String) SPUtils.get(AnXinChaApplication.getContext(), "sessionid", "");
        Log.i("xxxx",from + "       "+qudaohao+"       "+macNum+"       "+version);
        return Http.post()
                .addParams("from", from)
                .addParams("qudaohao", qudaohao)
                .addParams("mac", macNum)
                .addParams("version", version)
                .addHeader("Cookie", String.format("SESSION=%s", sessionId))
                .setTokenHandler(new TokenHandler());

    }

    /**
     * Adds the shared fields and an empty SESSION cookie but no TokenHandler, so stateCode 400 or
     * 600 replies are not routed to TokenHandler.
     */
    public static PostFormBuilder postForm() {
        return Http.buildPostForm()
                .addParams("from", from)
                .addParams("mac", macNum)
                .addParams("version", version)
                .addParams("qudaohao", qudaohao)
                .addHeader("Cookie", String.format("SESSION=%s", ""));
    }

    /**
     * Carries the shared fields only, with no Cookie header and no TokenHandler.
     */
    public static GetBuilder postApk() {
        return Http.get()
                .addParams("from", from)
                .addParams("mac", macNum)
                .addParams("version", version)
                .addParams("qudaohao", qudaohao);
    }


    /**
     * Matches post() apart from the order of the shared parameters and the omitted log line, and
     * is used here for multipart uploads.
     */
    public static PostFormBuilder postFile() {
        final String sessionId = (String) SPUtils.get(AnXinChaApplication.getContext(), "sessionid", "");
        return Http.post()
                .addParams("from", from)
                .addParams("qudaohao", qudaohao)
                .addParams("version", version)
                .addParams("mac", macNum)
                .addHeader("Cookie", String.format("SESSION=%s", sessionId))
                .setTokenHandler(new TokenHandler());
    }
    
    /**
     * Returns null when ctx is null, when the package is not found or when there is no meta-data.
     * If meta-data exists without "UMENG_CHANNEL", String.valueOf of the null value gives the text
     * "null".
     */
    public static String getChannelName(Context ctx)  
    {  
        if (ctx == null)  
        {  
            return null;  
        }  
        String channelName = null;  
        try  
        {  
            PackageManager packageManager = ctx.getPackageManager();  
            if (packageManager != null)  
            {  
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);  
                if (applicationInfo != null)  
                {  
                    if (applicationInfo.metaData != null)  
                    {  
                        channelName = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));  
                    }  
                }  
  
            }  
        }  
        catch (PackageManager.NameNotFoundException e)  
        {  
            e.printStackTrace();  
        }  
        return channelName;  
    }  

    public static String getVersionName() throws Exception {
        PackageManager packageManager = AnXinChaApplication.getContext().getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(AnXinChaApplication.getContext().getPackageName(), 0);
        return packInfo.versionName;
    }

    /**
     * Tries the device id from TelephonyManager first, and only when the permission is granted and
     * the id is non-empty. Otherwise it derives a digit string from Build fields, and uses the
     * fixed string at the end if that step throws.
     */
    public static String getOnlyPhoneNum() {

        try {
            if (ActivityCompat.checkSelfPermission(AnXinChaApplication.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) AnXinChaApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                String imei = tm.getDeviceId();
                if (TextUtils.isEmpty(imei) == false) {
                    Log.i("CommApi:MAC", "IMEI:" + imei);
                    return imei;
                }
            }
        } catch (Exception e) {
            Log.i("CommApi:MAC", ":IMEI" + e.getMessage());
        }
        // Each of the thirteen Build fields adds its length modulo 10, giving "35" plus thirteen
        // digits. A BRAND of "google" has length 6 and adds the digit 6. If any field is null,
        // length() throws and control reaches the fixed fallback.
        try {
            // 无 IMEI 时由设备信息长度拼出的标识
            String uuid = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);
            Log.i("CommApi:MAC", "IMEI:" + uuid);
            return uuid;
        } catch (Exception e) {
            Log.i("CommApi:MAC", e.getMessage());
        }

        Log.i("CommApi:MAC", "IMEI:" + "35:00:00:00:00:00");
        return "35:00:00:00:00:00";

    }

}
