/*
 * Shows buttons for choosing what kind of listing to publish, and each opens its form only when
 * the user is logged in. Every handler checks userInfo.isLogin(), and when that is false it calls
 * isLogin(), which shows a toast and opens SignInActivity instead. Some buttons pass an int extra
 * so that one target activity serves two buttons: classificationId 1 or 2 for WholeRentActivity,
 * and type 1 or 2 for AddShopsActivity.
 */
package com.fentalin.shanshang.ui.activity.release;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.base.BaseActivity;
import com.fentalin.shanshang.model.UserInfo;
import com.fentalin.shanshang.ui.activity.SignInActivity;

public class ReleaseTypeActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    UserInfo userInfo;
    /**
     * One UserInfo exists per activity instance, and each button asks it whether the user is
     * logged in at the moment of the click.
     */
    public ReleaseTypeActivity() {
        userInfo = new UserInfo();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_release_type;
    }

    @Override
    public void initView() {
        initTopBar();
    }

    @Override
    public void initData() {

    }

    private void initTopBar() {
        mTopBar.setTitle("房产");
        // overridePendingTransition is called right after finish() so the slide-out animation
        // replaces the default exit transition.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);

            }
        });
    }

    @OnClick(R.id.btn_1)
    public void onSecondHandSale() {
        if (userInfo.isLogin()) {
            skipToActivity(SecondHandHouseActivity.class, null);
        } else {
            isLogin();
        }
    }

    @OnClick(R.id.btn_3)
    public void onWholeRent() {
        if (userInfo.isLogin()) {
            Bundle bundle = new Bundle();
            // classificationId is 1 here and 2 in onSharedRent, which lets WholeRentActivity tell
            // the two buttons apart.
            bundle.putInt("classificationId", 1);
            skipToActivity(WholeRentActivity.class, bundle);
        } else {
            isLogin();
        }
    }

    @OnClick(R.id.btn_4)
    public void onSharedRent() {
        if (userInfo.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("classificationId", 2);
            skipToActivity(WholeRentActivity.class, bundle);
        } else {
            isLogin();
        }
    }

    @OnClick(R.id.btn_5)
    public void onShops() {
        if (userInfo.isLogin()) {
            Bundle bundle = new Bundle();
            // type is 1 here and 2 in onFactory, so AddShopsActivity can tell which button opened
            // it.
            bundle.putInt("type", 1);
            skipToActivity(AddShopsActivity.class, bundle);
        } else {
            isLogin();
        }
    }


    @OnClick(R.id.btn_6)
    public void onFactory() {
        if (userInfo.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            skipToActivity(AddShopsActivity.class, bundle);
        } else {
            isLogin();
        }
    }

    @OnClick(R.id.btn_7)
    public void onOffice() {
        if (userInfo.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            skipToActivity(AddOfficeActivity.class, null);
        } else {
            isLogin();
        }
    }
    /**
     * Runs from every button when the login check fails. It shows a short toast and then opens
     * SignInActivity with no extras.
     */
    public void isLogin(){
        ToastUtils.showShort("请先登录！");
        skipToActivity(SignInActivity.class, null);
    }
}
