/*
 * Connects AddOfficeActivity's fields and the clicks of its two rows through ButterKnife helpers.
 * unbind reverses every step: it sets the fields to null, removes the listeners, and drops the
 * target last so that a repeated unbind throws.
 */
package com.fentalin.shanshang.ui.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;

/**
 * Binds AddOfficeActivity's top bar, two labels and two click targets. Each view is required, so
 * a missing id makes construction throw.
 */
public class AddOfficeActivity_ViewBinding<T extends AddOfficeActivity> implements Unbinder {
  protected T target;

  private View llType1View;

  private View llType2View;

  @UiThread
  public AddOfficeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tv_my_release = Utils.findRequiredViewAsType(source, R.id.tv_my_release, "field 'tv_my_release'", TextView.class);
    target.tv_my_release2 = Utils.findRequiredViewAsType(source, R.id.tv_my_release2, "field 'tv_my_release2'", TextView.class);
    // The rows are only click targets, not fields of the activity, so their views are kept here
    // just to remove the listeners in unbind.
    view = Utils.findRequiredView(source, R.id.ll_type1, "method 'onType'");
    llType1View = view;
    // The debouncing listener swallows a second tap until the first is handled, so a quick double
    // tap opens OfficeActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type2, "method 'onType2'");
    llType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means an earlier call has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.tv_my_release = null;
    target.tv_my_release2 = null;

    llType1View.setOnClickListener(null);
    llType1View = null;
    llType2View.setOnClickListener(null);
    llType2View = null;

    this.target = null;
  }
}
