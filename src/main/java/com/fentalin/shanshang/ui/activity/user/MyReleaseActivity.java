/*
 * Frames MyReleaseFragment under a top bar with a back button; the list itself lives in the
 * fragment.
 */
package com.fentalin.shanshang.ui.activity.user;

import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.base.BaseActivity;
import com.fentalin.shanshang.ui.fragment.user.MyReleaseFragment;

/**
 * 我的发布: the signed-in user's own listings, shown by MyReleaseFragment.
 */
public class MyReleaseActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @Override
    public int intiLayout() {
        return R.layout.activity_my_release;
    }

    @Override
    public void initView() {
        mTopBar.setTitle("我的发布");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
    }

    @Override
    public void initData() {
        // replace is used and not add, so running initData again still leaves one fragment in
        // fl_my_release and not two stacked. commit schedules the change; it does not apply it at
        // once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_my_release, new MyReleaseFragment())
                .commit();
    }
}
