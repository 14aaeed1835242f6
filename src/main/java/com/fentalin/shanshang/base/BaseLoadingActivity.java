package com.fentalin.shanshang.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fentalin.shanshang.core.okgo.UnifiedErrorUtil;
import com.fentalin.shanshang.widget.loadingview.XLoadingView;

/**
 * A screen that loads its data: the view from bindLoadingView shows the loading, empty and error
 * states over the content.
 */
public abstract class BaseLoadingActivity extends BaseActivity {

    protected XLoadingView xLoadingView;

    public abstract View bindLoadingView();

    @Override
    public void initView() {
        xLoadingView = XLoadingView.wrap(bindLoadingView());
    }

    /**
     * Shows why a request failed in the error state.
     */
    public void allError(Throwable e) {
        xLoadingView.showError(UnifiedErrorUtil.unifiedError(e, this).getMessage());
    }

    public void onCallByPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
