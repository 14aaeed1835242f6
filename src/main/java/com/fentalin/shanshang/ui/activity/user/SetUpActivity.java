/*
 * Settings screen whose only action is signing out; both the back button and the sign-out close
 * it.
 */
package com.fentalin.shanshang.ui.activity.user;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.base.BaseActivity;
import com.fentalin.shanshang.model.AccessToken;
import com.fentalin.shanshang.model.UserInfo;

/**
 * 设置: signs out, clearing the saved token and user.
 */
public class SetUpActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @Override
    public int intiLayout() {
        return R.layout.activity_set_up;
    }

    @Override
    public void initView() {
        mTopBar.setTitle("设置");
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

    }

    @OnClick(R.id.btn_sign_out)
    public void onSignOut() {
        // Runs before the user is cleared; UserInfo.isLogin treats an empty token as signed out.
        new AccessToken().setAccess_token("");
        // An empty user overwrites the saved one, so loadUser() then gives no name and no phone.
        new UserInfo().saveUser();
        // After the toast confirms the sign-out, finish closes the screen without the slide
        // animation that the back button uses.
        ToastUtils.showShort("已退出登录");
        finish();
    }
}
