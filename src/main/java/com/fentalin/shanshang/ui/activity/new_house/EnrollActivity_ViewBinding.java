/*
 * Connects an EnrollActivity to its layout. The constructor finds the six views the activity holds
 * as fields and attaches click listeners that forward to onXy, onSexClick, onSubmit and closeSing.
 * unbind reverses both steps. Each clickable view is also kept in a private field here so unbind
 * can remove its listener; this includes rb_ok and iv_close_sing, which the activity has no field
 * for. Call unbind at most once; afterwards the activity's view fields are null.
 */
package com.fentalin.shanshang.ui.activity.new_house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.shanshang.R;

public class EnrollActivity_ViewBinding<T extends EnrollActivity> implements Unbinder {
    protected T target;

    private View tvXy2View;
    private View tvMrView;
    private View tvMsView;
    private View rbOkView;
    private View ivCloseSingView;

    /**
     * target is final so the anonymous listeners below can call back into it.
     */
    @UiThread
    public EnrollActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        View view;
        // findRequiredView throws if the id is missing, and castView then checks that the view is
        // a TextView; the description names both the field and the method for that error.
        view = Utils.findRequiredView(source, R.id.tv_xy2, "field 'tv_xy2' and method 'onXy'");
        target.tv_xy2 = Utils.castView(view, R.id.tv_xy2, "field 'tv_xy2'", TextView.class);
        tvXy2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onXy();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mr, "field 'tv_mr' and method 'onSexClick'");
        target.tv_mr = Utils.castView(view, R.id.tv_mr, "field 'tv_mr'", TextView.class);
        tvMrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both sex tabs share onSexClick and pass the clicked view p0, whose id the
                // activity switches on.
                target.onSexClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ms, "field 'tv_ms' and method 'onSexClick'");
        target.tv_ms = Utils.castView(view, R.id.tv_ms, "field 'tv_ms'", TextView.class);
        tvMsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSexClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_ok, "method 'onSubmit'");
        rbOkView = view;
        // The debouncing listener ignores clicks that arrive before the main thread has handled
        // the previous one, so a quick double tap starts one submission, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_sing, "method 'closeSing'");
        ivCloseSingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeSing();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_phone = null;
        target.et_code = null;
        target.tv_code = null;
        target.tv_xy2 = null;
        target.tv_mr = null;
        target.tv_ms = null;

        // Each listener is cleared before its stored view is dropped, so the views no longer hold
        // listeners that reach the activity.
        tvXy2View.setOnClickListener(null);
        tvXy2View = null;
        tvMrView.setOnClickListener(null);
        tvMrView = null;
        tvMsView.setOnClickListener(null);
        tvMsView = null;
        rbOkView.setOnClickListener(null);
        rbOkView = null;
        ivCloseSingView.setOnClickListener(null);
        ivCloseSingView = null;

        this.target = null;
    }
}
