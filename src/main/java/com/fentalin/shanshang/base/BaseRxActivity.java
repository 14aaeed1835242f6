/*
 * Subclasses register each subscription with addDisposable. onDestroy clears the set, which
 * disposes all of them before the base class unregisters from the event bus.
 */
package com.fentalin.shanshang.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Disposes the requests it was handed when the screen closes.
 */
public abstract class BaseRxActivity extends BaseActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
