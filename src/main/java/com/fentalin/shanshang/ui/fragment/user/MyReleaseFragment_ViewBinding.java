package com.fentalin.shanshang.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fentalin.shanshang.R;

/**
 * Binds the loading container, the list and its refresh layout onto the fragment's fields. Each
 * lookup throws if its id is missing or the view has another type.
 */
public class MyReleaseFragment_ViewBinding<T extends MyReleaseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyReleaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", LinearLayout.class);
    target.rv_release = Utils.findRequiredViewAsType(source, R.id.rv_release, "field 'rv_release'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.v_loading = null;
    target.rv_release = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
