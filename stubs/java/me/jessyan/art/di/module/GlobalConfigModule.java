/*
 * Stand-in for MVPArt 2.x (me.jessyan.art), not served by Maven Central.
 * Holds only the members the app calls.
 */
package me.jessyan.art.di.module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.art.utils.Preconditions;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Interceptor;

/** What the ConfigModules set: the base URL, the error listener, OkHttp interceptors. */
public class GlobalConfigModule {
    private final String mBaseUrl;
    private final ResponseErrorListener mErrorListener;
    private final List<Interceptor> mInterceptors;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = Preconditions.checkNotNull(builder.baseUrl, "baseurl is not set by any ConfigModule");
        this.mErrorListener = builder.responseErrorListener == null
                ? ResponseErrorListener.EMPTY : builder.responseErrorListener;
        this.mInterceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public ResponseErrorListener getResponseErrorListener() {
        return mErrorListener;
    }

    /** Application interceptors of the one OkHttpClient, in the order added. */
    public List<Interceptor> getInterceptors() {
        return mInterceptors;
    }

    public static final class Builder {
        private String baseUrl;
        private ResponseErrorListener responseErrorListener;
        private final List<Interceptor> interceptors = new ArrayList<>();

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
