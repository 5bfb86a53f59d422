/*
 * Holds the string keys screens share for Intent extras and SharedPreferences entries, so the
 * writer and reader of a value use the same name.
 */
package com.cyrenix.axc;

/**
 * HOME_VIEW_SHOW and USER_INFO_KEY are read and written by LauncherActivity through SPUtils rather
 * than carried in Intents.
 */
public class ExtrasKey {


    /**
     * 登录后保存的sessionid
     */
    public static final String USER_SESSIONID_KEY = "sessionid";
    /**
     * 登录保存的用户信息
     */
    public static final String USER_INFO_KEY = "user_info";
    /**
     * 微信绑定登录
     */
    public static final String BANG_DING_WX = "wx";



    /**
     * 订单KEy
     */
    public static final String BAOMU_INFO ="baomu_info";

    /**
     * 订单 是否是雇主传递过来
     */
    public static final  String BAOMU_IS_GUZHU ="baomu_is_guzhu";
    /**
     * 学生证书KEy
     */
    public static final String ZHENGSHU ="zhengshu_id";

    /**
     * 保姆的健康教育的ID
     */
    public static final String STUDY_HEALTH ="study_health_id";


    /**
     * 是否是工主的标志
     */
    public static final String HOME_VIEW_SHOW ="home_view_show";

    /**
     * 判断是否是雇主进入
     */
    public static final String GUZHU ="guzhu";



}
