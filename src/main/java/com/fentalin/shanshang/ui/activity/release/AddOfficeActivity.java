/*
 * Offers two rows for an office listing, and each row opens OfficeActivity with its own
 * classificationId extra. initView builds both row labels and the bar title from the name field,
 * so all three stay in step if that one string changes.
 */
package com.fentalin.shanshang.ui.activity.release;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.base.BaseActivity;

/**
 * Lets the user pick sale or rent of an office, then opens OfficeActivity with classification id
 * 13 (写字楼出售) or 12 (写字楼出租).
 */
public class AddOfficeActivity extends BaseActivity {
    @Override
    public int intiLayout() {
        return R.layout.activity_add_office;
    }

    @BindView(R.id.tv_my_release)
    TextView tv_my_release;
    @BindView(R.id.tv_my_release2)
    TextView tv_my_release2;

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    /**
     * Shared stem of the bar title and both row labels; the rows append the sale and rent words to
     * it.
     */
    String name = "写字楼";

    @Override
    public void initView() {
        tv_my_release.setText(name + "出售");
        tv_my_release2.setText(name + "出租");
        initTopBar();
    }

    @Override
    public void initData() {

    }

    private void initTopBar() {
        mTopBar.setTitle(name);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
    }

    @OnClick({R.id.ll_type1})
    public void onType() {
        // Each row builds a fresh bundle that holds only its id under the key classificationId.
        Bundle bundle = new Bundle();
        bundle.putInt("classificationId", 13);
        skipToActivity(OfficeActivity.class, bundle);
    }

    @OnClick({R.id.ll_type2})
    public void onType2() {
        Bundle bundle = new Bundle();
        bundle.putInt("classificationId", 12);
        skipToActivity(OfficeActivity.class, bundle);
    }
}
