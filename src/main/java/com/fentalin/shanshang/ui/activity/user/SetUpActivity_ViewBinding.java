/*
 * Wires SetUpActivity's top bar field and the sign-out click. unbind removes both and nulls the
 * target last, so only the first unbind succeeds.
 */
package com.fentalin.shanshang.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;

/**
 * Binds the top bar and the sign-out button's click; the lookups throw if an id is missing or a
 * view has another type.
 */
public class SetUpActivity_ViewBinding<T extends SetUpActivity> implements Unbinder {
  protected T target;

  private View viewSignOut;

  @UiThread
  public SetUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // The button is not a field of the activity, so its view is kept here only so that unbind can
    // remove the listener.
    viewSignOut = Utils.findRequiredView(source, R.id.btn_sign_out, "method 'onSignOut'");
    // The debounced listener makes a quick double tap call onSignOut once.
    viewSignOut.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;

    viewSignOut.setOnClickListener(null);
    viewSignOut = null;

    this.target = null;
  }
}
