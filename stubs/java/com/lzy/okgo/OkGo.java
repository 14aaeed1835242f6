// Stand-in for OkGo 3 (not served): holds one OkHttpClient and makes the requests RxUtils builds.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.request.base.Request;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    /**
     * This is a plain client with OkHttp's default 10-second timeouts, where OkGo's own default
     * client waits 60 seconds.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** The app's call at start; this stand-in needs nothing from the application. */
    public OkGo init(Application app) {
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static <T> Request<T> get(String url) {
        return new Request<>(HttpMethod.GET, url);
    }

    public static <T> Request<T> post(String url) {
        return new Request<>(HttpMethod.POST, url);
    }

    public static <T> Request<T> put(String url) {
        return new Request<>(HttpMethod.PUT, url);
    }

    public static <T> Request<T> delete(String url) {
        return new Request<>(HttpMethod.DELETE, url);
    }

    public static <T> Request<T> head(String url) {
        return new Request<>(HttpMethod.HEAD, url);
    }

    public static <T> Request<T> patch(String url) {
        return new Request<>(HttpMethod.PATCH, url);
    }

    public static <T> Request<T> options(String url) {
        return new Request<>(HttpMethod.OPTIONS, url);
    }

    public static <T> Request<T> trace(String url) {
        return new Request<>(HttpMethod.TRACE, url);
    }
}
