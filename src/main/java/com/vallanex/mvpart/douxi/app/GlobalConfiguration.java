package com.vallanex.mvpart.douxi.app;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.vallanex.mvpart.douxi.mvp.model.api.Api;
import com.vallanex.mvpart.douxi.mvp.model.entity.DouxiAuthSession;
import com.vallanex.mvpart.douxi.mvp.util.LoginUserInfoUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.art.di.module.GlobalConfigModule;
import me.jessyan.art.integration.ConfigModule;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.HttpException;

/**
 * The app's MVPArt configuration, declared in the manifest as meta-data with the value "ConfigModule":
 * the base URL, a failed request shown to the user, and the login session.
 * <p>
 * The session travels in the {@link #SESSION_HEADER} header: a login reply ("auth", "/auth/codeLogin")
 * carries it, it is kept with {@link LoginUserInfoUtil#saveDouxiAuthSession}, and every request sends the
 * stored value back.
 */
public class GlobalConfiguration implements ConfigModule {
    /** Request and reply header of the login session. */
    public static final String SESSION_HEADER = "douxiauthsession";
    /** JVM system property naming the backend, e.g. http://127.0.0.1:8080. */
    public static final String SERVER_PROPERTY = "douxi.server";

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(serverUrl(Api.APP_DOMAIN))
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        ArtUtils.snackbarText(errorText(t));
                    }
                })
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String session = LoginUserInfoUtil.getDouxiAuthSession().getDouxiauthsession();
                    if (!TextUtils.isEmpty(session)) {
                        request = request.newBuilder().header(SESSION_HEADER, session).build();
                    }
                    Response response = chain.proceed(request);
                    String path = request.url().encodedPath();
                    String replySession = response.header(SESSION_HEADER);
                    if ((path.endsWith("/auth") || path.endsWith("/auth/codeLogin")) && !TextUtils.isEmpty(replySession)) {
                        DouxiAuthSession douxiAuthSession = new DouxiAuthSession();
                        douxiAuthSession.setDouxiauthsession(replySession);
                        LoginUserInfoUtil.saveDouxiAuthSession(douxiAuthSession);
                    }
                    return response;
                });
    }

    /**
     * The url with its scheme, host and port replaced by those of the system property {@value #SERVER_PROPERTY}
     * (a URL such as http://127.0.0.1:8080) when it is set; unset, the url as it is.
     * Example: with douxi.server=http://127.0.0.1:8080, "https://api.app.example/api/x?a=1" gives
     * "http://127.0.0.1:8080/api/x?a=1".
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null || !url.contains("://")) {
            return url;
        }
        return origin(server) + url.substring(origin(url).length());
    }

    /** scheme://host[:port] of a URL. */
    private static String origin(String url) {
        int start = url.indexOf("://") + 3;
        int end = url.length();
        for (char c : new char[]{'/', '?', '#'}) {
            int i = url.indexOf(c, start);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        return url.substring(0, end);
    }

    private static String errorText(Throwable t) {
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            return "网络不可用，请检查网络";
        } else if (t instanceof SocketTimeoutException) {
            return "请求网络超时";
        } else if (t instanceof HttpException) {
            return "服务器错误（" + ((HttpException) t).code() + "）";
        } else if (t instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "请求失败，请稍后重试";
    }
}
