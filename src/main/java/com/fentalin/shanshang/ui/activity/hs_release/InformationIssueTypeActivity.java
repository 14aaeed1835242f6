/*
 * Lets the user pick one of ten publish categories. Each cl_type click handler checks
 * userInfo.isLogin(). When that returns true, it opens the next screen with a Bundle carrying the
 * chosen classificationId; otherwise it shows a toast and opens SignInActivity. Ids 1, 2 and 4
 * through 10 go to AddInfoActivity, while id 3 goes to MatrimonialActivity. The layout comes from
 * intiLayout(), and initView() sets the top bar title and a back button that closes the screen.
 */
package com.fentalin.shanshang.ui.activity.hs_release;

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

public class InformationIssueTypeActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    /**
     * Created once per activity instance; isLogin() is called on it again on every category tap.
     */
    UserInfo userInfo = new UserInfo();

    @Override
    public int intiLayout() {
        return R.layout.activity_information_issue_type;
    }

    @Override
    public void initView() {
        mTopBar.setTitle("选择发布类型");
        // addLeftBackImageButton returns the button, so its listener can be attached in place.
        // Calling overridePendingTransition right after finish() applies slide_still as the enter
        // animation and slide_out_right as the exit animation for this close.
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
    }

    @Override
    public void initData() {


    }
    @OnClick(R.id.cl_type1)
    public void onType1() {
        // The Bundle is built before the login check but is only filled and passed when the user
        // is logged in. On the other branch it is discarded.
        Bundle bundle = new Bundle();
        if(userInfo.isLogin()) {
            bundle.putInt("classificationId",1);
            skipToActivity(AddInfoActivity.class, bundle);
        }else{
            isLogin();
        }
    }

    @OnClick(R.id.cl_type2)
    public void onType2() {
        Bundle bundle = new Bundle();
        if(userInfo.isLogin()) {
            bundle.putInt("classificationId",2);
            skipToActivity(AddInfoActivity.class, bundle);
        }else{
            isLogin();
        }
    }

    @OnClick(R.id.cl_type3)
    public void onType3() {
        Bundle bundle = new Bundle();
        if(userInfo.isLogin()) {
            bundle.putInt("classificationId",3);
            // Category 3 is the only one sent to MatrimonialActivity; that screen still receives
            // the same classificationId key.
            skipToActivity(MatrimonialActivity.class, bundle);
        }else{
            isLogin();
        }
    }

    @OnClick(R.id.cl_type4)
    public void onType4() {
        Bundle bundle = new Bundle();
        if(userInfo.isLogin()) {
            bundle.putInt("classificationId",4);
            skipToActivity(AddInfoActivity.class, bundle);
        }else{
            isLogin();
        }
    }

    @OnClick(R.id.cl_type5)
    public void onType5() {
        Bundle bundle = new Bundle();
        if(userInfo.isLogin()) {
            bundle.putInt("classificationId",5);
            skipToActivity(AddInfoActivity.class, bundle);
        }else{
            isLogin();
        }
    }

    @OnClick(R.id.cl_type6)
    public void onType6() {
        Bundle bundle = new Bundle();
        if(userInfo.isLogin()) {
            bundle.putInt("classificationId",6);
            skipToActivity(AddInfoActivity.class, bundle);
        }else{
            isLogin();
        }
    }

    @OnClick(R.id.cl_type7)
    public void onType7() {
        Bundle bundle = new Bundle();
        if(userInfo.isLogin()) {
            bundle.putInt("classificationId",7);
            skipToActivity(AddInfoActivity.class, bundle);
        }else{
            isLogin();
        }
    }

    @OnClick(R.id.cl_type8)
    public void onType8() {
        Bundle bundle = new Bundle();
        if(userInfo.isLogin()) {
            bundle.putInt("classificationId",8);
            skipToActivity(AddInfoActivity.class, bundle);
        }else{
            isLogin();
        }
    }

    @OnClick(R.id.cl_type9)
    public void onType9() {
        Bundle bundle = new Bundle();
        if(userInfo.isLogin()) {
            bundle.putInt("classificationId",9);
            skipToActivity(AddInfoActivity.class, bundle);
        }else{
            isLogin();
        }
    }

    @OnClick(R.id.cl_type10)
    public void onType10() {
        Bundle bundle = new Bundle();
        if(userInfo.isLogin()) {
            bundle.putInt("classificationId",10);
            skipToActivity(AddInfoActivity.class, bundle);
        }else{
            isLogin();
        }
    }

    /**
     * Despite its name, this returns nothing and checks nothing. It only shows the toast and opens
     * SignInActivity with a null bundle, and every onType handler calls it on its logged-out
     * branch.
     */
    public void isLogin(){
        ToastUtils.showShort("请先登录！");
        skipToActivity(SignInActivity.class, null);
    }
}
