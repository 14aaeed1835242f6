/*
 * Butter Knife view binding for HsDetailsActivity. The constructor looks up each view by id,
 * assigns it to the matching activity field and wires the phone view's click to onPhone. unbind
 * reverses this: it clears the fields, removes the listener and forgets the target.
 */
package com.fentalin.shanshang.ui.activity.homemaking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;

public class HsDetailsActivity_ViewBinding<T extends HsDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the listener it set.
   */
  private View phoneView;

  @UiThread
  public HsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_body = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tv_body'", TextView.class);
    target.rv_new_houses = Utils.findRequiredViewAsType(source, R.id.rv_new_houses, "field 'rv_new_houses'", RecyclerView.class);
    target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onPhone'");
    phoneView = view;
    // Clicks are debounced, so a fast double tap calls onPhone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.tv_title = null;
    target.tv_count = null;
    target.tv_body = null;
    target.rv_new_houses = null;
    target.v_loading = null;

    phoneView.setOnClickListener(null);
    phoneView = null;

    this.target = null;
  }
}
