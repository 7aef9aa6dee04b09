// Stand-in for OkGo 2.x (com.lzy.okgo.request.PostRequest): a form-encoded POST, built up by chained
// calls and sent by execute() over OkGo's one OkHttpClient; the callback runs on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Only the form body, headers and tag set here are sent: the stub never calls the callback's
 * onBefore or onAfter and adds none of the common headers or params registered on OkGo, whereas
 * OkGo itself applies both to every request.
 */
public class PostRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private final HttpParams params = new HttpParams();
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    /** OkGo.getInstance().cancelTag(tag) cancels the request. */
    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest headers(String key, String value) {
        headers.set(key, value);
        return this;
    }

    /** Adds these form fields (a key already set is replaced). */
    public PostRequest params(HttpParams httpParams) {
        if (httpParams != null) {
            for (Map.Entry<String, List<String>> entry : httpParams.urlParamsMap.entrySet()) {
                boolean first = true;
                for (String value : entry.getValue()) {
                    params.put(entry.getKey(), value, first);
                    first = false;
                }
            }
        }
        return this;
    }

    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** Sends the request; the outcome goes to callback.onSuccess or onError on the main thread. */
    public <T> void execute(final AbsCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        Request request = new Request.Builder()
                .url(url)
                .headers(headers.build())
                .tag(tag)
                .post(form.build())
                .build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    deliverError(callback, call, null, e);
                }
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(callback, call, response, new IllegalStateException("HTTP " + response.code()));
                    return;
                }
                final T result;
                try {
                    result = callback.convertSuccess(response);
                } catch (Exception e) {
                    deliverError(callback, call, response, e);
                    return;
                } finally {
                    response.close();
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result, call, response);
                    }
                });
            }
        });
    }

    private static void deliverError(final AbsCallback<?> callback, final Call call, final Response response,
                                     final Exception e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }
}
