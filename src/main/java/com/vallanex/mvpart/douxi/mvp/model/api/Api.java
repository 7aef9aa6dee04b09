/*
 * Shared constants for the API host and the success status string.
 */
package com.vallanex.mvpart.douxi.mvp.model.api;

public interface Api {
    String APP_DOMAIN = "https://api.app.example";
    /** 请求成功 */
    String RequestSuccess = "200";
}
