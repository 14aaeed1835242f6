/*
 * Binds a RentListActivity's views and click handlers to a layout, and later undoes that binding.
 * The constructor looks up each required view in the source hierarchy by id, stores it in the
 * activity's fields, and attaches debounced listeners that call OnSearchBar, onBack and onRelease.
 * unbind detaches those listeners, nulls the fields and the target, and throws if it is called a
 * second time.
 */
package com.fentalin.shanshang.ui.activity.rent;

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

public class RentListActivity_ViewBinding<T extends RentListActivity> implements Unbinder {
  /**
   * Held until unbind so the listeners and the cleanup can reach the activity.
   */
  protected T target;

  /**
   * Keeps the search bar view so unbind can remove its listener; the next two fields do the same
   * for the back and add-house views.
   */
  private View view2131296673;

  private View view2131296493;

  private View view2131296489;

  /**
   * Each lookup throws, naming the field or method, if source lacks the id or the view has another
   * type, so the layout must contain all of these ids.
   */
  @UiThread
  public RentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    // The search bar is both a field and a click target: it is found once, cast into rb_searchBar,
    // and then given its listener.
    view2131296673 = Utils.findRequiredView(source, R.id.rb_searchBar, "field 'rb_searchBar' and method 'OnSearchBar'");
    target.rb_searchBar = Utils.castView(view2131296673, R.id.rb_searchBar, "field 'rb_searchBar'", QMUIRoundButton.class);
    view2131296673.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSearchBar();
      }
    });
    view2131296493 = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296493.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view2131296489 = Utils.findRequiredView(source, R.id.iv_add_house, "method 'onRelease'");
    view2131296489.setOnClickListener(new DebouncingOnClickListener() {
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

    target.v_loading = null;
    target.refreshLayout = null;
    target.rv_all = null;
    target.dropDownMenu = null;
    target.rb_searchBar = null;

    // Listeners are removed before the fields are dropped, so the views no longer hold references
    // back to the activity.
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;

    this.target = null;
  }
}
