/*
 * Looks up ShopListActivity's refresh layout, drop-down menu, list, loading view and search bar.
 * It also attaches debounced click handlers for searching, going back and adding a listing. The
 * refreshLayout field is bound to the view with id mFilterContentView, so that view in the layout
 * must be a SmartRefreshLayout. unbind clears the fields, then the listeners, then the target.
 */
package com.fentalin.shanshang.ui.activity.shop;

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

/**
 * Binds ShopListActivity's views and click handlers on activity_shop_list. unbind() reverses this
 * and may be called only once.
 */
public class ShopListActivity_ViewBinding<T extends ShopListActivity> implements Unbinder {
  protected T target;

  /**
   * These three View fields hold the click targets, set in the order search bar, back icon and add
   * icon, so that unbind can detach their listeners.
   */
  private View view2131296673;

  private View view2131296493;

  private View view2131296489;

  @UiThread
  public ShopListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an error naming the quoted field if the id is absent or the
    // view is of another class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", LinearLayout.class);
    // rb_searchBar is both a field and a click target: it is found once, cast for the field, and
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.rb_searchBar, "field 'rb_searchBar' and method 'OnSearchBar'");
    target.rb_searchBar = Utils.castView(view, R.id.rb_searchBar, "field 'rb_searchBar'", QMUIRoundButton.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSearchBar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // iv_add_house only triggers onRelease; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_add_house, "method 'onRelease'");
    view2131296489 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.dropDownMenu = null;
    target.rv_all = null;
    target.v_loading = null;
    target.rb_searchBar = null;

    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;

    this.target = null;
  }
}
