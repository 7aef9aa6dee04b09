/*
 * Holds one shared static value.
 */
package com.vallanex.mvpart.douxi.mvp.model;

/**
 * 功能：常量数据
 */
public class StaticBean {

    /**
     * It is public and not final, so any code can reassign it at runtime.
     */
    public static String IMG_DOMAIN = "http://api.sample.example"; //图片域名
}
