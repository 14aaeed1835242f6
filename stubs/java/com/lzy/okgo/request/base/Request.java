// Stand-in for OkGo 3's Request (not served): a method, URL, params and headers handed on to OkHttp.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okrx2.adapter.ObservableBody;

import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Request<T> {
    private final HttpMethod method;
    private final String url;
    private final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();
    private Converter<T> converter;

    /**
     * Unlike OkGo 3, whose requests also take the common headers and params set on OkGo, this stub
     * starts both empty and sends only what headers and params add.
     */
    public Request(HttpMethod method, String url) {
        this.method = method;
        this.url = url;
    }

    public Request<T> headers(HttpHeaders headers) {
        if (headers != null) this.headers.headersMap.putAll(headers.headersMap);
        return this;
    }

    public Request<T> params(HttpParams params) {
        if (params != null) this.params.urlParamsMap.putAll(params.urlParamsMap);
        return this;
    }

    public Request<T> converter(Converter<T> converter) {
        this.converter = converter;
        return this;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public Observable<T> adapt(ObservableBody<T> adapter) {
        return adapter.adapt(this);
    }

    /** Sends the request: GET-like methods carry the params as a query, the others as a form. */
    public Response execute() throws IOException {
        // Unlike OkGo 3, no cache mode or retry count applies here; each call goes straight to the
        // network once.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        RequestBody body = null;
        if (method.hasBody()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet())
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            body = form.build();
        } else {
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet())
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(urlBuilder.build()).method(method.name(), body);
        for (Map.Entry<String, String> e : headers.headersMap.entrySet())
            if (e.getValue() != null) builder.header(e.getKey(), e.getValue());
        return OkGo.getInstance().getOkHttpClient().newCall(builder.build()).execute();
    }
}
