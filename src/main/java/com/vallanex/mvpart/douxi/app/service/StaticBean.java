/*
 * Shared mutable settings for the instant-messaging SDK id, sharing links and the search-history
 * key; the non-final values can be reassigned at runtime.
 */
package com.vallanex.mvpart.douxi.app.service;

public class StaticBean {

    public static int TENCENT_CLOUD_SDK_APPID = 0;//腾讯im云的appid

    //    分享的信息
    public static String SHARE_URL = "http://www.share.example";//分享时候跳的网页url
    public static final String SHARE_INFO = "share_info";
    public static String SHARE_LOGO_IMG = "http://img.share.example/resources/site/3eef2a1f16bf4abebd8e18264f48f25f.png";//分享小图标
    public static final String HISTORY_SEARCH = "history_search"; //搜索记录

    /**
     * Not final and starts empty, so whatever reads it gets the value last assigned by other code.
     */
    public static String IMG_DOMAIN = "";


}
