/*
 * Wires OfficeListActivity's five view fields by id and attaches click listeners that call
 * OnSearchBar, onBack and onRelease. The clicked views are kept in private fields so that unbind
 * can detach their listeners as well as null the activity's fields. Missing ids or wrong view
 * types fail at construction with a message naming the field or method. A second unbind throws
 * because target is already null.
 */
package com.fentalin.shanshang.ui.activity.office;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fentalin.shanshang.R;

public class OfficeListActivity_ViewBinding<T extends OfficeListActivity> implements Unbinder {
  protected T target;

  /**
   * These references exist only so unbind can remove the listeners set in the constructor.
   */
  private View viewSearchBar;
  private View viewBack;
  private View viewRelease;

  @UiThread
  public OfficeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    // rb_searchBar is found once and serves both as the field, after castView checks its type, and
    // as the view for the search click.
    view = Utils.findRequiredView(source, R.id.rb_searchBar, "field 'rb_searchBar' and method 'OnSearchBar'");
    target.rb_searchBar = Utils.castView(view, R.id.rb_searchBar, "field 'rb_searchBar'", QMUIRoundButton.class);
    viewSearchBar = view;
    // DebouncingOnClickListener skips a click that arrives while one is still being handled, so
    // rapid taps do not open SoSoActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSearchBar();
      }
    });
    // iv_back and iv_add_house are bound only for clicks and have no matching field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_house, "method 'onRelease'");
    viewRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelease();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.v_loading = null;
    target.refreshLayout = null;
    target.rv_all = null;
    target.dropDownMenu = null;
    target.rb_searchBar = null;

    // Removing each listener drops its reference to the activity through the captured target
    // before the view references are cleared.
    viewSearchBar.setOnClickListener(null);
    viewSearchBar = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRelease.setOnClickListener(null);
    viewRelease = null;

    this.target = null;
  }
}
