/*
 * Stand-in, not the real library: replaces com.zhy.http.okhttp.OkHttpUtils from okhttputils, which
 * is not served. Written from this app's callers (http/CInterface and manager/RequestManager):
 * postString().content(..), postJson().json(..) and postFile().file(..), each followed by
 * .url(..).build().execute(callback). Requests go out through OkHttp 3 and the callbacks are
 * delivered on the Android main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds POST requests and runs them asynchronously on one shared OkHttpClient.
 */
public class OkHttpUtils {

    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private static OkHttpClient sClient;
    private static Handler sMainHandler;

    private OkHttpUtils() {
    }

    /**
     * A POST whose body is the given text, sent as text/plain.
     */
    public static PostStringBuilder postString() {
        return new PostStringBuilder(MEDIA_TYPE_PLAIN);
    }

    /**
     * A POST whose body is the given JSON text, sent as application/json.
     */
    public static PostStringBuilder postJson() {
        return new PostStringBuilder(MEDIA_TYPE_JSON);
    }

    /**
     * A POST whose body is the raw bytes of the given file, sent as application/octet-stream.
     */
    public static PostFileBuilder postFile() {
        return new PostFileBuilder();
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    private static synchronized Handler mainHandler() {
        if (sMainHandler == null) {
            sMainHandler = new Handler(Looper.getMainLooper());
        }
        return sMainHandler;
    }

    /** A POST with a text body, sent with the media type it was made for. */
    public static class PostStringBuilder {
        private final MediaType mediaType;
        private String content;
        private String url;

        PostStringBuilder(MediaType mediaType) {
            this.mediaType = mediaType;
        }

        public PostStringBuilder content(String content) {
            this.content = content;
            return this;
        }

        public PostStringBuilder json(String json) {
            return content(json);
        }

        public PostStringBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            String text = content == null ? "" : content;
            return new RequestCall(url, RequestBody.create(mediaType, text));
        }
    }

    public static class PostFileBuilder {
        private File file;
        private String url;

        public PostFileBuilder file(File file) {
            this.file = file;
            return this;
        }

        public PostFileBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            if (file == null) {
                throw new IllegalArgumentException("the file can not be null !");
            }
            return new RequestCall(url, RequestBody.create(MEDIA_TYPE_STREAM, file));
        }
    }

    /**
     * One built request, ready to run.
     */
    public static class RequestCall {
        private final String url;
        private final RequestBody body;

        RequestCall(String url, RequestBody body) {
            if (url == null) {
                throw new IllegalArgumentException("url can not be null.");
            }
            this.url = url;
            this.body = body;
        }

        /**
         * Sends the request in the background. A network failure, a non-2xx status or a failure
         * to parse the body reaches callback.onError; otherwise the parsed body reaches
         * callback.onResponse. Either is followed by callback.onAfter, all on the main thread.
         * The callback may be null, in which case the reply is read and dropped.
         */
        public <T> void execute(final Callback<T> callback) {
            Request request;
            try {
                request = new Request.Builder().url(url).post(body).build();
            } catch (IllegalArgumentException e) {
                // A malformed url fails like a network error, still on the main thread.
                sendError(null, e, callback);
                return;
            }
            client().newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendError(call, e, callback);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (call.isCanceled()) {
                            sendError(call, new IOException("Canceled!"), callback);
                            return;
                        }
                        if (!response.isSuccessful()) {
                            sendError(call, new IOException("request failed , response's code is : "
                                    + response.code()), callback);
                            return;
                        }
                        if (callback == null) {
                            return;
                        }
                        T result = callback.parseNetworkResponse(response);
                        sendSuccess(result, callback);
                    } catch (Exception e) {
                        sendError(call, e, callback);
                    } finally {
                        if (response.body() != null) {
                            response.body().close();
                        }
                    }
                }
            });
        }

        private static void sendError(final Call call, final Exception e, final Callback<?> callback) {
            if (callback == null) {
                return;
            }
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e);
                    callback.onAfter();
                }
            });
        }

        private static <T> void sendSuccess(final T result, final Callback<T> callback) {
            mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onResponse(result);
                    callback.onAfter();
                }
            });
        }
    }
}
