package com.vallanex.mvpart.douxi.mvp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallanex.mvpart.douxi.app.MyApplication;
import com.vallanex.mvpart.douxi.app.service.StaticBean;
import com.vallanex.mvpart.douxi.mvp.model.entity.DouxiAuthSession;
import com.vallanex.mvpart.douxi.mvp.model.entity.LoginBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user, the login session and the search history, kept across restarts in the
 * SharedPreferences of the application (objects as Gson JSON).
 */
public class LoginUserInfoUtil {
    private static final String PREFS_NAME = "login_user_info";
    private static final String KEY_LOGIN_BEAN = "login_bean";
    private static final String KEY_AUTH_SESSION = "douxi_auth_session";
    private static final Gson GSON = new Gson();

    /**
     * The stored user; an empty LoginBean (empty user id) when logged out, never null.
     */
    public static LoginBean getLoginUserInfoBean() {
        LoginBean loginBean = GSON.fromJson(prefs(MyApplication.mInstance).getString(KEY_LOGIN_BEAN, null), LoginBean.class);
        return loginBean == null ? new LoginBean() : loginBean;
    }

    public static void setLoginUserInfoBean(LoginBean loginBean) {
        prefs(MyApplication.mInstance).edit().putString(KEY_LOGIN_BEAN, GSON.toJson(loginBean)).apply();
    }

    /**
     * The stored login session; one with a null value when there is none, never null.
     */
    public static DouxiAuthSession getDouxiAuthSession() {
        DouxiAuthSession session = GSON.fromJson(prefs(MyApplication.mInstance).getString(KEY_AUTH_SESSION, null), DouxiAuthSession.class);
        return session == null ? new DouxiAuthSession() : session;
    }

    /** Stores the session; an empty one logs the session out. */
    public static void saveDouxiAuthSession(DouxiAuthSession douxiAuthSession) {
        prefs(MyApplication.mInstance).edit().putString(KEY_AUTH_SESSION, GSON.toJson(douxiAuthSession)).apply();
    }

    /** The stored search history, newest first; empty when there is none, never null. */
    public static List<String> getHistoryList(Context context) {
        List<String> list = GSON.fromJson(prefs(context).getString(StaticBean.HISTORY_SEARCH, null),
                new TypeToken<List<String>>() {
                }.getType());
        return list == null ? new ArrayList<String>() : list;
    }

    public static void setHistoryList(Context context, List<String> list) {
        prefs(context).edit().putString(StaticBean.HISTORY_SEARCH, GSON.toJson(list)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
