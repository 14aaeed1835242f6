package com.fentalin.shanshang.base;

import android.view.View;

import com.fentalin.shanshang.core.okgo.UnifiedErrorUtil;
import com.fentalin.shanshang.widget.loadingview.XLoadingView;

/**
 * A tab that loads its data, with the loading, empty and error states over the view from
 * bindLoadingView.
 */
public abstract class BaseRxFragment extends BaseFragment {

    protected XLoadingView xLoadingView;

    public abstract View bindLoadingView();

    @Override
    public void initView(View view) {
        xLoadingView = XLoadingView.wrap(bindLoadingView());
    }

    public void allError(Throwable e) {
        xLoadingView.showError(UnifiedErrorUtil.unifiedError(e, mContext).getMessage());
    }
}
