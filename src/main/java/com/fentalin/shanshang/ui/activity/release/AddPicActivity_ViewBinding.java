/*
 * Assigns the activity's view fields from views found by id in the given root, and routes clicks
 * on tv_ok to onOk through a debouncing listener; unbind undoes both.
 */
package com.fentalin.shanshang.ui.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;

public class AddPicActivity_ViewBinding<T extends AddPicActivity> implements Unbinder {
  protected T target;

  private View tvOkView;

  @UiThread
  public AddPicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or its view has another type, naming the
    // field or method in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recyclerView2'", RecyclerView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.tv_zw1 = Utils.findRequiredViewAsType(source, R.id.tv_zw1, "field 'tv_zw1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onOk'");
    // The OK view is kept so that unbind can remove its listener.
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target on its last line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.recyclerView2 = null;
    target.mTopBar = null;
    target.group = null;
    target.tv_zw1 = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;

    this.target = null;
  }
}
