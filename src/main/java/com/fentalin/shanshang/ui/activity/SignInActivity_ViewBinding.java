/*
 * Connects SignInActivity to its layout. The constructor finds the required views by id, assigns
 * them to the activity's fields and attaches debounced click listeners that call onSendCode, onXy,
 * onSignIn and closeSing. The four private View fields keep the clicked views so unbind can remove
 * their listeners. unbind clears the activity's fields and the listeners and may run only once; a
 * second call throws IllegalStateException.
 */
package com.fentalin.shanshang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.shanshang.R;

public class SignInActivity_ViewBinding<T extends SignInActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the code button so unbind can detach its listener; the next three fields do the same for
   * the agreement link, the sign-in button and the close icon.
   */
  private View view2131296819;

  private View view2131296933;

  private View view2131296672;

  private View view2131296494;

  @UiThread
  public SignInActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // One lookup serves both the tv_code field and its click handler, and the description names
    // both for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onSendCode'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy2, "field 'tv_xy2' and method 'onXy'");
    target.tv_xy2 = Utils.castView(view, R.id.tv_xy2, "field 'tv_xy2'", TextView.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXy();
      }
    });
    // rb_ok and iv_close_sing are looked up only for their clicks, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.rb_ok, "method 'onSignIn'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_sing, "method 'closeSing'");
    view2131296494 = view;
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
    // target is nulled at the end of unbind, so a repeated call fails here instead of
    // dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.et_phone = null;
    target.et_code = null;
    target.tv_code = null;
    target.tv_xy2 = null;

    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;

    this.target = null;
  }
}
