/*
 * Shows the user's name and avatar on a personal page and sends taps on its entries to sign-in or
 * to user screens. getInstance hands out one shared instance. Every method reads the userInfo
 * field: upUserUI reloads it and paints the label and avatar. getUserInfo runs from initData and
 * again on each onResume; when the user is logged in it fetches fresh data from the server, saves
 * it and repaints. signIn and onMyRelease open SignInActivity instead of their target when no
 * phone number is stored, while onSetting checks isLogin and only shows a toast.
 */
package com.fentalin.shanshang.ui.fragment.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseFragment;
import com.fentalin.shanshang.base.BaseObserver;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.UserInfo;
import com.fentalin.shanshang.ui.activity.SignInActivity;
import com.fentalin.shanshang.ui.activity.user.MyInfoActivity;
import com.fentalin.shanshang.ui.activity.user.MyReleaseActivity;
import com.fentalin.shanshang.ui.activity.user.SetUpActivity;
import com.fentalin.shanshang.ui.activity.user.UserInfoActivity;
import com.fentalin.shanshang.utils.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

/**
 * - My
 */
public class MyFragment extends BaseFragment {

    /**
     * Returns the same instance on every call; the holder's static field is created when
     * FragmentHolder is first loaded.
     */
    public static MyFragment getInstance() {
        return MyFragment.FragmentHolder.instance;
    }

    @BindView(R.id.iv_userPic)
    QMUIRadiusImageView iv_userPic;

    @BindView(R.id.tv_sing_in)
    TextView tv_sing_in;


    /**
     * Starts empty; it gets its contents from the loadUser call in upUserUI.
     */
    UserInfo userInfo = new UserInfo();

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {
        getUserInfo();
    }

    @Override
    public void doBusiness(Context mContext) {
        upUserUI();
    }

    /**
     * Reloads userInfo before reading it. When the user is not logged in nothing changes, so the
     * label and avatar keep what the layout or an earlier call set.
     */
    public void upUserUI() {
        userInfo.loadUser();
        if (userInfo.isLogin()) {
            try {
                // An empty real name shows a prompt to complete the profile instead. Any exception
                // thrown while reading or setting the name is swallowed.
                if (StringUtils.isEmpty(userInfo.getRealName())) {
                    tv_sing_in.setText("完善个人信息");
                } else {
                    tv_sing_in.setText(userInfo.getRealName());
                }
            } catch (Exception e) {

            }

            //设置头像
            if (ObjectUtils.isNotEmpty(userInfo.getLogoPath())) {
                // With no logo path the previous image stays in place; otherwise the avatar is
                // loaded at 70 by 70.
                ImageLoader.loadImageWH(iv_userPic, userInfo.getLogoPath(), 70, 70);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    // 获取最新的用户信息
    public void getUserInfo() {
        // When the user is not logged in this method does nothing: it makes no request and does
        // not repaint.
        if (userInfo.isLogin()) {
            // The anonymous TypeToken subclass keeps the generic LzyResponse<UserInfo> type, which
            // a plain class literal would lose to erasure.
            Type type = new TypeToken<LzyResponse<UserInfo>>() {
            }.getType();
            // The request runs on an io thread. Because map comes after observeOn, both unwrapping
            // obj and onNext run on the main thread, which upUserUI needs because it touches
            // views.
            ServerApi.getUserInfo(type).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<LzyResponse<UserInfo>, UserInfo>() {
                        @Override
                        public UserInfo apply(LzyResponse<UserInfo> userInfoLzyResponse) throws Exception {
                            return userInfoLzyResponse.obj;
                        }
                    }).subscribe(new BaseObserver<UserInfo>(mContext) {
                @Override
                public void onNext(UserInfo userInfo) {
                    // This userInfo parameter shadows the field. saveUser is called on the server
                    // copy, and the field changes only through the loadUser call inside upUserUI.
                    super.onNext(userInfo);
                    userInfo.saveUser();
                    upUserUI();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }
            });
        }
    }

    @OnClick({R.id.iv_userPic, R.id.tv_sing_in})
    public void signIn() {
        // This handler judges login by an empty phone number, not by isLogin.
        if (StringUtils.isEmpty(userInfo.getPhone())) {
            skipToActivity(SignInActivity.class, null);
        } else {
            skipToActivity(UserInfoActivity.class, null);
        }
    }


    //我的发布
    @OnClick(R.id.tv_my_release)
    public void onMyRelease() {
        if (StringUtils.isEmpty(userInfo.getPhone())) {
            skipToActivity(SignInActivity.class, null);
        } else {
            skipToActivity(MyReleaseActivity.class, null);
        }
    }

    @OnClick(R.id.tv_setting)
    public void onSetting() {
        if (userInfo.isLogin()) {
            skipToActivity(SetUpActivity.class, null);
        } else {
            ToastUtils.showShort("请先登录！");
        }
    }

    @OnClick(R.id.tv_about_us)
    public void onAbout() {
        skipToActivity(MyInfoActivity.class, null);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_my;
    }

    public static class FragmentHolder {
        private static MyFragment instance = new MyFragment();
    }
}
