/*
 * Looks up the five views ZhListActivity uses by id in source and assigns them to its fields.
 * unbind sets those fields back to null and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.fentalin.shanshang.ui.activity.homemaking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fentalin.shanshang.R;

public class ZhListActivity_ViewBinding<T extends ZhListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ZhListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // type, so a layout change shows up at bind time.
    target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.v_loading = null;
    target.refreshLayout = null;
    target.mTopBar = null;
    target.rv_all = null;
    target.dropDownMenu = null;

    // Clearing target is what makes the null check above reject later calls.
    this.target = null;
  }
}
