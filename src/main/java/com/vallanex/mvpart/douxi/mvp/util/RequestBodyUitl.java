package com.vallanex.mvpart.douxi.mvp.util;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the JSON request bodies the presenters send through Retrofit.
 */
public class RequestBodyUitl {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody createRequestBody(JSONObject jsonObject) {
        return RequestBody.create(JSON, jsonObject.toString());
    }
}
