package com.vallanex.mvpart.douxi.mvp.util;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.vallanex.mvpart.douxi.app.GlobalConfiguration;
import com.vallanex.mvpart.douxi.mvp.model.entity.DouxiAuthSession;

/**
 * Form POSTs through OkGo, for the calls made outside Retrofit (ads, comments, complaints, ...).
 */
public class HttpUtil {

    /**
     * Posts the params as a form to the url (its host replaced by the douxi.server setting when
     * that is set), tagged with tag so OkGo can cancel it, with the login session header when
     * logged in. The reply comes to callback.
     */
    public static void post(Context context, String tag, String url, HttpParams params, StringCallback callback) {
        PostRequest request = OkGo.post(GlobalConfiguration.serverUrl(url)).tag(tag);
        DouxiAuthSession session = LoginUserInfoUtil.getDouxiAuthSession();
        if (session != null && !TextUtils.isEmpty(session.getDouxiauthsession())) {
            request.headers(GlobalConfiguration.SESSION_HEADER, session.getDouxiauthsession());
        }
        request.params(params).execute(callback);
    }
}
