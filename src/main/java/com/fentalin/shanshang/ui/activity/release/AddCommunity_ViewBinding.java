/*
 * Wires AddCommunity's fields and its two click handlers into a view tree with ButterKnife's
 * lookup helpers. The constructor fills the fields and sets the listeners. unbind nulls the same
 * fields, detaches the listeners and then drops the target, so a second unbind throws.
 */
package com.fentalin.shanshang.ui.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;

/**
 * Binds AddCommunity's top bar, region, address and name fields and its submit button. Each view
 * is required, so a missing id makes construction throw.
 */
public class AddCommunity_ViewBinding<T extends AddCommunity> implements Unbinder {
  protected T target;

  private View tvAreaView;

  private View tvOkView;

  @UiThread
  public AddCommunity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // tv_area is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'showMenuDialog'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    tvAreaView = view;
    // The debouncing listener ignores a second click until the first has been handled, so a fast
    // double tap calls showMenuDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenuDialog();
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onAddok'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this stops the bindings from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.tv_area = null;
    target.et_address = null;
    target.et_name = null;

    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;

    this.target = null;
  }
}
