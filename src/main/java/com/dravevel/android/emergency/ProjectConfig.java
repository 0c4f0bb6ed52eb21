/*
 * Holds constant server endpoints and identifiers for the app. BASE_URL and VERSION_URL can be
 * overridden through JVM system properties and otherwise fall back to their literal defaults.
 * RetrofitHelper builds its two API clients from BASE_URL and WEATHER_URL.
 */
package com.dravevel.android.emergency;

/**
 * 项目配置
 */

public class ProjectConfig {
    //  ---------------------------------------------请开发人员自行修改--------------------------------------------------------------------
    //服务器地址
    public static final String BASE_URL = System.getProperty("base.url", "http://203.0.113.10:83/sem-app/");   //IP
    public static final String WEATHER_URL = "http://weather.vendor.example";    //天气
    //  ---------------------------------------------------------------------------------------------------------------------
    public static final String STATISTIC_ANALYSIS ="";   //统计分析 ID
    /**
     * TabMainActivity compares this value against fixed IDs to decide which fragments and bottom
     * tabs to build, so changing it changes the tab layout.
     */
    public static final String APPID = "56878";   //应用程序ID

    /**
     * 项目的统计分析ID，出通用模块这里为空
     */
    public static final String COMMON = "";   //项目的通用ID

    /**
     * 服务更新地址
     */
    public static final String VERSION_URL = System.getProperty("version.url", "http://app.vendor.example/appserives/Services.aspx");   //更新APP



    /**
     * FileProvider authority
     */
    public static final String AUTHORITIED ="com.dravevel.common.emergency.kaizhou.fileprovider";

    /**
     * 应急服务器地址
     */
    public static final String EMERGENCY_BASE_URL = "http://emer.cloud.vendor.example";
}
