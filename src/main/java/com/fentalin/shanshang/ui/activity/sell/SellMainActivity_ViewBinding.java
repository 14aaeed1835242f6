/*
 * Connects SellMainActivity's four view fields and its eleven click targets to views found under
 * the given source view, and undoes that in unbind. For each of the four type entries, both the
 * text view and the icon view call the same handler. The back, add-house and search-bar views each
 * call one handler of their own. Every clicked view is also kept in a field of this object so that
 * unbind can remove its listener; unbind may run only once.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fentalin.shanshang.R;
import com.youth.banner.Banner;

public class SellMainActivity_ViewBinding<T extends SellMainActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  private View view2131296892;

  private View view2131296516;

  private View view2131296893;

  private View view2131296517;

  private View view2131296894;

  private View view2131296518;

  private View view2131296895;

  private View view2131296519;

  private View view2131296493;

  private View view2131296489;

  private View view2131296673;

  @UiThread
  public SellMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the quoted field or method if the id is
    // absent or the view has another type, so a layout missing any id stops construction part way.
    target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The view local is reused for each click target; its value is copied into a dedicated field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_sell_type1, "method 'onSellList'");
    view2131296892 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // opens the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellList();
      }
    });
    // The icon for the first type is wired to onSellList as well, so the text and the icon act as
    // one button.
    view = Utils.findRequiredView(source, R.id.iv_sell_type1, "method 'onSellList'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSellList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell_type2, "method 'onShopList'");
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sell_type2, "method 'onShopList'");
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell_type3, "method 'onOfficeList'");
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfficeList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sell_type3, "method 'onOfficeList'");
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOfficeList();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell_type4, "method 'onFactoryList'");
    view2131296895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFactoryList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sell_type4, "method 'onFactoryList'");
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFactoryList();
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
    view = Utils.findRequiredView(source, R.id.iv_add_house, "method 'onRelease'");
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRelease();
      }
    });
    // The search bar is found only as a click source here, not stored in an activity field.
    view = Utils.findRequiredView(source, R.id.rb_searchBar, "method 'OnSearchBar'");
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSearchBar();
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

    // Only the four bound fields are cleared on the activity; the click-only views were never
    // stored there.
    target.v_loading = null;
    target.refreshLayout = null;
    target.rv_all = null;
    target.banner = null;

    // Each of the eleven held views loses its listener before its reference is dropped, so none of
    // them can call into the activity after unbind.
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;

    // Cleared last, so that the null check above fails on any later unbind call.
    this.target = null;
  }
}
