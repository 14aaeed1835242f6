/*
 * Phone-number sign-in screen: the code button checks the number, starts a 60-second on-screen
 * countdown and requests a code. The sign-in button checks the number and code and posts a login,
 * then stores the returned token on the accessToken field. It then fetches and saves the user
 * profile before opening the main screen. Every Rx subscription is handed to addDisposable from
 * the base activity, so it is released along with the screen. The loading dialog is built anew for
 * each sign-in attempt and shown and dismissed by the login observer's callbacks.
 */
package com.fentalin.shanshang.ui.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.fentalin.shanshang.MainActivity;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseObserver;
import com.fentalin.shanshang.base.BaseRxActivity;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.AccessToken;
import com.fentalin.shanshang.model.UserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

public class SignInActivity extends BaseRxActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_xy2)
    TextView tv_xy2;

    /**
     * Filled in from the login response before the profile request is made; in this class it is
     * only written, never read.
     */
    AccessToken accessToken = new AccessToken();
    /**
     * Rebuilt on every onSignIn call, and the observer callbacks use whichever dialog the latest
     * attempt created.
     */
    QMUITipDialog tipDialog;

    @Override
    public int intiLayout() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initView() {
        // Underlines the agreement link text so it reads as tappable.
        tv_xy2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initData() {

    }

    /**
     * Both checks return early with a toast, so for an empty or malformed number neither the
     * countdown nor the code request starts.
     */
    @OnClick(R.id.tv_code)
    public void onSendCode(){
        String phone = et_phone.getText().toString();
        if(ObjectUtils.isEmpty(phone)){
            ToastUtils.showShort("请输入手机号码！");
            return;
        }
        if(!RegexUtils.isMobileSimple(phone)){
            ToastUtils.showShort("请输入正确的手机号码！");
            return;
        }

        // interval(0, 1s) emits 0 at once and then once a second; take(61) stops after 0..60, so
        // the label counts 60 down to 0 and onComplete fires about 60 seconds after the tap.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long increaseTime) throws Exception {
                        // Example: the tenth tick has increaseTime 9, so the label shows 51.
                        return 60 - increaseTime;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        // 开始计时,倒计时60过程,不可点击获取验证码按钮
                        tv_code.setEnabled(false);
                        tv_code.setTextColor(0xff999999);
                    }
                })
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposed with the screen, so the countdown stops when it closes.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tv_code.setText("剩余" + aLong + "秒");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Restores the enabled black button with its original label once the 60
                        // seconds have run out.
                        tv_code.setEnabled(true);
                        tv_code.setTextColor(0xff000000);
                        tv_code.setText("发送验证码");
                    }
                });

        // The raw LzyResponse type tells ServerApi how to parse the reply; the reply is handled
        // only by BaseObserver's own callbacks.
        Type type = new TypeToken<LzyResponse>() {
        }.getType();
        // Runs alongside the countdown; the countdown has already started whatever this request
        // returns.
        ServerApi.getCode(type, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                    }
                });

    }

    /**
     * Checks run in order (empty number, malformed number, empty code), and each returns early
     * with its own toast.
     */
    @OnClick(R.id.rb_ok)
    public void onSignIn(){
        String phone = et_phone.getText().toString();
        String code = et_code.getText().toString();
        if(ObjectUtils.isEmpty(phone)){
            ToastUtils.showShort("请输入手机号码！");
            return;
        }
        if(!RegexUtils.isMobileSimple(phone)){
            ToastUtils.showShort("请输入正确的手机号码！");
            return;
        }
        if(ObjectUtils.isEmpty(code)){
            ToastUtils.showShort("请输入验证码！");
            return;
        }
        // Only created here; it is shown when the login chain is subscribed.
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("登录中...")
                .create(false);
        // Two type tokens: the login reply carries a String token in obj, and the profile reply
        // carries a UserInfo.
        Type type = new TypeToken<LzyResponse<String>>() {
        }.getType();

        Type users = new TypeToken<LzyResponse<UserInfo>>() {
        }.getType();
        // The login runs on the io thread, and its result is delivered on the main thread where
        // the token is stored.
        ServerApi.postLogin(type,phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<LzyResponse<String>>() {
                    @Override
                    public void accept(LzyResponse<String> response) throws Exception {
                        accessToken.setAccess_token(response.obj);
                        accessToken.setVisitor(false);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<LzyResponse<String>, ObservableSource<LzyResponse<UserInfo>>>() {
                    @Override
                    public ObservableSource<LzyResponse<UserInfo>> apply(LzyResponse<String> lzyResponse) throws Exception {
                        // The login reply is used only for the token stored above; the profile
                        // request takes just the type token.
                        return ServerApi.getUserInfo(users);
                    }
                }).map(new Function<LzyResponse<UserInfo>, UserInfo>() {
                    @Override
                    public UserInfo apply(LzyResponse<UserInfo> response) throws Exception {
                        // Unwraps the profile from the response envelope so the observer receives
                        // a UserInfo directly.
                        return response.obj;
                    }
                })
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    public void onNext(UserInfo user) {
                        super.onNext(user);
                        // Saves the profile first, then opens the main screen and finishes this
                        // one, so going back does not return to sign-in.
                        user.saveUser();
                        skipToActivity(MainActivity.class,null);
                        finish();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        super.onSubscribe(d);
                        // The dialog is shown only after the disposable has been registered.
                        tipDialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Dismissed on error as well as on completion, so the dialog closes
                        // whichever way the chain ends.
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        tipDialog.dismiss();
                    }
                });
    }

    @OnClick(R.id.iv_close_sing)
    public void closeSing(){
        finish();
    }

    @OnClick(R.id.tv_xy2)
    public void onXy(){
        Bundle bundle = new Bundle();
        // The web screen receives its address and page title under the keys "url" and "title".
        bundle.putSerializable("url","http://www.app-site.example/privacy_policy.html");
        bundle.putSerializable("title","用户协议");
        skipToActivity(WebActivity.class,bundle);
    }

}
