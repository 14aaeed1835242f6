/*
 * Pairs onShowLong at subscribe with onHideLong on either terminal event, so the loading view is
 * hidden whether the request ends normally or fails; subclasses override onNext to use results.
 */
package com.fentalin.shanshang.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that shows the loading state while its request runs.
 */
public abstract class BaseLoadingViewObserver<T> implements Observer<T> {

    public abstract void onShowLong();

    public abstract void onHideLong();

    @Override
    public void onSubscribe(Disposable d) {
        onShowLong();
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        onHideLong();
    }

    @Override
    public void onComplete() {
        onHideLong();
    }
}
