/*
 * Collects a phone number, a name and a sex choice for an enrollment form and submits them through
 * ServerApi.getEnrollAdd. The two sex tabs update the shared sex field. onSubmit validates the
 * text fields, then subscribes to the request with a loading dialog that is shown on subscribe and
 * dismissed on error or completion; a result closes the screen. Other taps close the screen or
 * open WebActivity with the agreement page. Views and click handlers are attached by
 * EnrollActivity_ViewBinding.
 */
package com.fentalin.shanshang.ui.activity.new_house;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseObserver;
import com.fentalin.shanshang.base.BaseRxActivity;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.AccessToken;
import com.fentalin.shanshang.ui.activity.WebActivity;

import java.lang.reflect.Type;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 报名
 */
public class EnrollActivity extends BaseRxActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.tv_xy2)
    TextView tv_xy2;
    @BindView(R.id.tv_mr)
    TextView tv_mr;
    @BindView(R.id.tv_ms)
    TextView tv_ms;

    /**
     * 1 is sent for the tv_mr choice and 2 for tv_ms; the default of 1 matches tv_mr before any
     * tap.
     */
    int sex = 1;
    AccessToken accessToken = new AccessToken();
    QMUITipDialog tipDialog;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // setFlags replaces the whole flag set of the link text's paint with the underline flag
        // alone.
        tv_xy2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(R.id.rb_ok)
    public void onSubmit() {
        String phone = et_phone.getText().toString();
        String code = et_code.getText().toString();

        // Checks run in order and stop at the first failure with a toast: empty phone, then a
        // phone rejected by RegexUtils.isMobileSimple, then an empty et_code, whose prompt asks
        // for the user's name.
        if (ObjectUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码！");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("请输入正确的手机号码！");
            return;
        }
        if (ObjectUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入您的姓名！");
            return;
        }

        // The dialog is built before the request so that the onSubscribe callback below can show
        // it.
        tipDialog = new QMUITipDialog.Builder(mContext).
                setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("提交中...")
                .create(false);

        // The anonymous TypeToken subclass keeps the full generic type LzyResponse<Integer>, which
        // erasure would otherwise drop, and passes it to the request.
        Type type = new TypeToken<LzyResponse<Integer>>() {
        }.getType();

        // The call is subscribed on the io scheduler. Everything after observeOn, including map
        // and the observer, runs on the main thread, so the dialog and finish() are touched on the
        // UI thread.
        ServerApi.getEnrollAdd(type, sex, phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<Integer>, Integer>() {
                    @Override
                    public Integer apply(LzyResponse<Integer> response) throws Exception {
                        // Only the obj payload is passed on, and its value is never inspected, so
                        // any response that reaches onNext closes the screen.
                        return response.obj;
                    }
                })
                .subscribe(new BaseObserver<Integer>(mContext) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        tipDialog.show();
                    }

                    @Override
                    public void onNext(Integer s) {
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first; then the dialog is hidden and
                        // the screen stays open so the user can submit again.
                        super.onError(e);
                        tipDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // This runs after onNext, so the dialog is dismissed while the activity is
                        // already finishing.
                        tipDialog.dismiss();
                    }
                });
    }

    @OnClick(R.id.iv_close_sing)
    public void closeSing() {
        finish();
    }

    @OnClick(R.id.tv_xy2)
    public void onXy() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", "http://www.estate-portal.example/privacy_policy.html");
        bundle.putSerializable("title", "用户协议");
        skipToActivity(WebActivity.class, bundle);
    }

    @OnClick({R.id.tv_mr, R.id.tv_ms})
    public void onSexClick(View v) {
        // Example: tapping tv_ms sets its text to opaque dark 0xff333333, greys tv_mr to
        // 0xffcccccc and sets sex to 2, which the next onSubmit sends.
        switch (v.getId()) {
            case R.id.tv_mr:
                tv_mr.setTextColor(0xff333333);
                tv_ms.setTextColor(0xffcccccc);
                sex = 1;
                break;
            case R.id.tv_ms:
                tv_ms.setTextColor(0xff333333);
                tv_mr.setTextColor(0xffcccccc);
                sex = 2;
                break;
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_enroll;
    }
}
