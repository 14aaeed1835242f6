/*
 * Connects SellListActivity's view fields and click handlers to views found under the given source
 * view, and undoes that in unbind. The constructor fills five activity fields and puts a click
 * listener on three views; rb_searchBar is both a field and a click source. The three clicked
 * views are also kept in this object's own fields so that unbind can remove their listeners.
 * unbind may run only once: after it, the activity's fields are null and a second call throws.
 */
package com.fentalin.shanshang.ui.activity.sell;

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

public class SellListActivity_ViewBinding<T extends SellListActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  private View view2131296673;

  private View view2131296493;

  private View view2131296489;

  @UiThread
  public SellListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the quoted field if the id is absent or
    // the view has another type, so a layout missing any of these ids stops construction.
    target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", LinearLayout.class);
    // The refreshLayout field is looked up under the mFilterContentView id, not under an id of its
    // own name.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_searchBar, "field 'rb_searchBar' and method 'OnSearchBar'");
    target.rb_searchBar = Utils.castView(view, R.id.rb_searchBar, "field 'rb_searchBar'", QMUIRoundButton.class);
    view2131296673 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs OnSearchBar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSearchBar();
      }
    });
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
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
    // Calling unbind again after the bindings were cleared throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.v_loading = null;
    target.refreshLayout = null;
    target.rv_all = null;
    target.rb_searchBar = null;
    target.dropDownMenu = null;

    // Each held view loses its listener before its reference is dropped, so those views no longer
    // call back into the activity.
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;

    this.target = null;
  }
}
