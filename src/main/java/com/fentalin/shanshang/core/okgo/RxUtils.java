/*
 * Builds OkGo requests and exposes their JSON-converted bodies as RxJava Observables. Every
 * overload forwards to the six-argument request, filling missing arguments with null. That method
 * picks the OkGo factory for the HTTP method, attaches headers and params, installs a JsonConvert
 * and adapts the call with ObservableBody. Overloads taking a Type leave clazz null and those
 * taking a Class leave type null, so at most one target reaches the converter.
 */
package com.fentalin.shanshang.core.okgo;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;
import com.fentalin.shanshang.core.okgo.callback.JsonConvert;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class RxUtils {

    /**
     * 通过{@code Type}获取对象，{@link Type} 支持嵌套类型
     *
     * @param type type 支持嵌套类型，比如 new
     *             com.lzy.demo.model.OkGoVersion&lt;com.lzy.demo.model.CityDetailData&gt;(){}.getType()
     * @return 返回类型转换的对象
     */
    public static <T> Observable<T> request(
            HttpMethod method,
            String path,
            Type type
    ) {
        return request(method, path, type, (HttpParams) null);
    }

    public static <T> Observable<T> request(
            HttpMethod method,
            String path,
            Type type,
            HttpParams params
    ) {
        return request(method, path, type, params, (HttpHeaders) null);
    }

    public static <T> Observable<T> request(
            HttpMethod method,
            String path,
            Type type,
            HttpParams params,
            HttpHeaders headers
    ) {
        // Type path: clazz is passed as null, so the six-argument method builds JsonConvert(type);
        // a null type here falls through to the no-argument converter.
        return request(method, path, type, null, params, headers);
    }

    public static <T> Observable<T> request(
            HttpMethod method,
            String path,
            Class<T> clazz
    ) {
        return request(method, path, clazz, (HttpParams) null);
    }

    public static <T> Observable<T> request(
            HttpMethod method,
            String path,
            Class<T> clazz,
            HttpParams params
    ) {
        return request(method, path, clazz, params, (HttpHeaders) null);
    }

    public static <T> Observable<T> request(
            HttpMethod method,
            String path,
            Class<T> clazz,
            HttpParams params,
            HttpHeaders headers
    ) {
        // Class path: type is passed as null, so JsonConvert(Class) is chosen and convertResponse
        // goes straight to parseClass.
        return request(method, path, null, clazz, params, headers);
    }

    /**
     * 按请求方法构造{@link OkGo}请求，并设置对应的类型转换器
     */
    public static <T> Observable<T> request(
            HttpMethod method,
            String path,
            Type type,
            Class<T> clazz,
            HttpParams params,
            HttpHeaders headers
    ) {
        Request request;
        // Identity checks on the HttpMethod enum; a null or unlisted method falls to the final
        // else and is sent as GET.
        if (method == HttpMethod.GET) {
            request = OkGo.get(path);
        } else if (method == HttpMethod.POST) {
            request = OkGo.post(path);
        } else if (method == HttpMethod.PUT) {
            request = OkGo.put(path);
        } else if (method == HttpMethod.DELETE) {
            request = OkGo.delete(path);
        } else if (method == HttpMethod.HEAD) {
            request = OkGo.head(path);
        } else if (method == HttpMethod.PATCH) {
            request = OkGo.patch(path);
        } else if (method == HttpMethod.OPTIONS) {
            request = OkGo.options(path);
        } else if (method == HttpMethod.TRACE) {
            request = OkGo.trace(path);
        } else {
            request = OkGo.get(path);
        }
        request.headers(headers);
        request.params(params);
        // An explicit Type wins over clazz; a Type that is really a plain Class still builds
        // JsonConvert(Type), whose convertResponse then routes it to parseClass.
        if (type != null)
            request.converter(new JsonConvert<>(type));
        else if (clazz != null)
            request.converter(new JsonConvert<>(clazz));
        else
            request.converter(new JsonConvert<>());
        // ObservableBody makes the Observable emit only the converted body; the cast is unchecked,
        // so T must match what the converter produces.
        return (Observable<T>) request.adapt(new ObservableBody<T>());
    }
}
