/*
 * Gives NewHouseActivity its views by id and connects the search bar and back views to OnSearchBar
 * and onBack. findRequiredView throws when an id is missing. The two clickable views are held in
 * fields so unbind can remove their listeners.
 */
package com.fentalin.shanshang.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fentalin.shanshang.R;

public class NewHouseActivity_ViewBinding<T extends NewHouseActivity> implements Unbinder {
  protected T target;

  private View rbSearchBarView;

  private View ivBackView;

  @UiThread
  public NewHouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.iv_add_house = Utils.findRequiredViewAsType(source, R.id.iv_add_house, "field 'iv_add_house'", ImageView.class);
    // The search bar is both a field and a click target, so it is found once and then cast to
    // QMUIRoundButton.
    view = Utils.findRequiredView(source, R.id.rb_searchBar, "field 'rb_searchBar' and method 'OnSearchBar'");
    target.rb_searchBar = Utils.castView(view, R.id.rb_searchBar, "field 'rb_searchBar'", QMUIRoundButton.class);
    rbSearchBarView = view;
    // DebouncingOnClickListener drops a click that follows another one too quickly, so a double
    // tap opens the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSearchBar();
      }
    });
    // The back view has no field in the activity, only the onBack click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.v_loading = null;
    target.refreshLayout = null;
    target.rv_all = null;
    target.dropDownMenu = null;
    target.iv_add_house = null;
    target.rb_searchBar = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    rbSearchBarView.setOnClickListener(null);
    rbSearchBarView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
