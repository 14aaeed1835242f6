/*
 * Shows a screen for choosing a release type: the top bar gets a fixed title, and two clickable
 * areas each open a different activity. ButterKnife wires the view field and both click handlers
 * through ReleaseFragment_ViewBinding, and bindLayout supplies the layout to inflate.
 */
package com.fentalin.shanshang.ui.fragment.home;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.base.BaseFragment;
import com.fentalin.shanshang.ui.activity.hs_release.InformationIssueTypeActivity;
import com.fentalin.shanshang.ui.activity.release.ReleaseTypeActivity;

public class ReleaseFragment extends BaseFragment {

    /**
     * Every call returns the same instance, created when ReleaseFragmentHolder is first loaded, so
     * the fragment is built lazily and only once.
     */
    public static ReleaseFragment getInstance() {
        return ReleaseFragmentHolder.instance;
    }

    public static class ReleaseFragmentHolder {
        private static ReleaseFragment instance = new ReleaseFragment();
    }

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @Override
    public int bindLayout() {
        return R.layout.fragment_release;
    }

    @Override
    public void initData() {

    }

    @Override
    public void doBusiness(Context context) {
    }

    @Override
    public void initView(View view) {
        // mTopBar must already be bound when this runs, or this line throws a
        // NullPointerException.
        mTopBar.setTitle("选择发布类型");
    }

    @OnClick(R.id.cl_type1)
    public void onRealEstate() {
        // Both handlers pass null as the second argument, so neither target activity gets anything
        // beyond its class.
        skipToActivity(ReleaseTypeActivity.class, null);
    }

    @OnClick(R.id.cl_type2)
    public void onInformationIssue() {
        skipToActivity(InformationIssueTypeActivity.class, null);
    }
}
