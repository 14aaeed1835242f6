/*
 * Only onError does any work; the other callbacks are empty, so a subclass overrides just onNext.
 */
package com.fentalin.shanshang.base;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.fentalin.shanshang.core.okgo.UnifiedErrorUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer whose error shows the unified error text as a toast.
 */
public class BaseObserver<T> implements Observer<T> {

    /**
     * Null with the no-argument constructor, and passed as is to UnifiedErrorUtil.
     */
    private Context context;

    public BaseObserver() {
    }

    public BaseObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShort(UnifiedErrorUtil.unifiedError(e, context).getMessage());
    }

    @Override
    public void onComplete() {
    }
}
