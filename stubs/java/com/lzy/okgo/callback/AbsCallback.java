// Stand-in for OkGo 2.x (com.lzy.okgo.callback.AbsCallback): receives the result of a request on the
// main thread; convertSuccess turns the response into T on the network thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Runs on the network thread for a 2xx response. */
    public abstract T convertSuccess(Response response) throws Exception;

    /** The converted body of a 2xx response. */
    public abstract void onSuccess(T t, Call call, Response response);

    /** A failed request: no connection (response null), a non-2xx status, or a failed conversion. */
    public void onError(Call call, Response response, Exception e) {
    }
}
