/*
 * Wires ZhDetailsActivity to its layout. The constructor looks up each annotated view in source by
 * id, assigns it to the matching field and routes clicks on tv_phone to onPhone. unbind reverses
 * this and can run only once.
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

public class ZhDetailsActivity_ViewBinding<T extends ZhDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_phone view so unbind can detach its click listener.
   */
  private View view2131296874;

  @UiThread
  public ZhDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and names the field in the message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_body = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tv_body'", TextView.class);
    target.tv_yq = Utils.findRequiredViewAsType(source, R.id.tv_yq, "field 'tv_yq'", TextView.class);
    target.rv_new_houses = Utils.findRequiredViewAsType(source, R.id.rv_new_houses, "field 'rv_new_houses'", RecyclerView.class);
    target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onPhone'");
    view2131296874 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onPhone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhone();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBar = null;
    target.tv_title = null;
    target.tv_count = null;
    target.tv_body = null;
    target.tv_yq = null;
    target.rv_new_houses = null;
    target.v_loading = null;

    view2131296874.setOnClickListener(null);
    view2131296874 = null;

    this.target = null;
  }
}
