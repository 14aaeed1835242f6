package com.fentalin.shanshang.ui.fragment.user;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.base.BaseRxFragment;

/**
 * Des:我的发布
 */
public class MyReleaseFragment extends BaseRxFragment {

    @BindView(R.id.v_loading)
    LinearLayout v_loading;


    /**
     * Hands the base class the ButterKnife-bound loading container. It is null until binding has
     * run.
     */
    @Override
    public View bindLoadingView() {
        return v_loading;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my_release;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {

    }
}
