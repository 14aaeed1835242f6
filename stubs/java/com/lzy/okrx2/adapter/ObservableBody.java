// Stand-in for OkRx2's ObservableBody (not served): an Observable that runs the request when
// subscribed and emits what the request's converter made of the response, or the error.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import okhttp3.Response;

public class ObservableBody<T> {

    public Observable<T> adapt(Request<T> request) {
        return Observable.fromCallable(() -> {
            Response response = request.execute();
            try {
                return request.getConverter().convertResponse(response);
            } catch (Exception e) {
                throw e;
            } catch (Throwable t) {
                throw new RuntimeException(t);
            } finally {
                response.close();
            }
        });
    }
}
