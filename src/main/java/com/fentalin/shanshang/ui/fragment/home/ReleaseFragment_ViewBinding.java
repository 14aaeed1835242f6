/*
 * Wires ReleaseFragment's top bar field and two click targets from a layout view, then undoes all
 * of it in unbind. Each click view is kept in a private field so unbind can detach its listener.
 * The listeners call back into the fragment's onRealEstate and onInformationIssue.
 */
package com.fentalin.shanshang.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;

public class ReleaseFragment_ViewBinding<T extends ReleaseFragment> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View typeOneView;

  private View typeTwoView;

  @UiThread
  public ReleaseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cl_type1, "method 'onRealEstate'");
    typeOneView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the main thread
    // re-enables clicks, so a quick double tap calls onRealEstate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRealEstate();
      }
    });
    // The local variable is reused, which is safe because the first view is already saved in
    // typeOneView.
    view = Utils.findRequiredView(source, R.id.cl_type2, "method 'onInformationIssue'");
    typeTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInformationIssue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;

    // Detaching the listeners keeps later clicks from calling into a fragment whose bound fields
    // are now null.
    typeOneView.setOnClickListener(null);
    typeOneView = null;
    typeTwoView.setOnClickListener(null);
    typeTwoView = null;

    this.target = null;
  }
}
