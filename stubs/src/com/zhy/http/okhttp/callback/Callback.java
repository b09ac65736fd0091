/*
 * Stand-in, not the real library: replaces com.zhy.http.okhttp.callback.Callback from okhttputils,
 * which is not served. Written from this app's callers (http/RequestCallBack and the StringCallback
 * in activity/SplashActivity): only the members they override or call.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives the result of one request sent through OkHttpUtils. parseNetworkResponse runs on the
 * network thread; onResponse, onError and then onAfter run on the Android main thread.
 */
public abstract class Callback<T> {

    /**
     * Turns a successful (2xx) response into the value handed to onResponse. An exception thrown
     * here goes to onError instead.
     */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /**
     * A network failure, a non-2xx status, or a failure in parseNetworkResponse.
     */
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    /**
     * Called on the main thread after onResponse or onError.
     */
    public void onAfter() {
    }
}
