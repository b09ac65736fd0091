/*
 * Stand-in, not the real library: replaces com.zhy.http.okhttp.callback.StringCallback from
 * okhttputils, which is not served. Written from this app's caller (activity/SplashActivity, which
 * overrides onError and onResponse).
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/**
 * A Callback whose result is the response body read as a string.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
