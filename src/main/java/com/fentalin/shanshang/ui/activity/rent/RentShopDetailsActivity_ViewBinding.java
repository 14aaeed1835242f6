/*
 * Connects RentShopDetailsActivity to its layout. The constructor looks up each view field by id
 * in source, checks that it exists and has the expected type, and registers click listeners that
 * call onBack, onPhone and shareArticle on the target. The clickable views are kept in fields so
 * unbind can later detach their listeners. unbind clears every view field and listener, drops the
 * target, and may be called only once.
 */
package com.fentalin.shanshang.ui.activity.rent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.fentalin.shanshang.R;

public class RentShopDetailsActivity_ViewBinding<T extends RentShopDetailsActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views (back, phone, share), kept so unbind can remove their listeners.
   */
  private View view2131296493;

  private View view2131296874;

  private View view2131296520;

  @UiThread
  public RentShopDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type; the
    // quoted text names the field or method in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_9, "field 'tabLayout'", SegmentTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", TextView.class);
    target.tv_roomIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_roomIntroduce, "field 'tv_roomIntroduce'", TextView.class);
    target.tv_houseArea = Utils.findRequiredViewAsType(source, R.id.tv_houseArea, "field 'tv_houseArea'", TextView.class);
    target.tv_singlePrice = Utils.findRequiredViewAsType(source, R.id.tv_singlePrice, "field 'tv_singlePrice'", TextView.class);
    target.tv_toward = Utils.findRequiredViewAsType(source, R.id.tv_toward, "field 'tv_toward'", TextView.class);
    target.tv_payType = Utils.findRequiredViewAsType(source, R.id.tv_payType, "field 'tv_payType'", TextView.class);
    target.tv_infomation = Utils.findRequiredViewAsType(source, R.id.tv_infomation, "field 'tv_infomation'", TextView.class);
    target.rv_equipment = Utils.findRequiredViewAsType(source, R.id.rv_equipment, "field 'rv_equipment'", RecyclerView.class);
    view2131296493 = view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    // Debounced listeners ignore rapid repeat clicks, so a quick double tap does not finish, dial
    // or share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view2131296874 = view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhone();
      }
    });
    view2131296520 = view = Utils.findRequiredView(source, R.id.iv_share, "method 'shareArticle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareArticle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vp = null;
    target.v_loading = null;
    target.tv_title = null;
    target.tv_totalPrice = null;
    target.tv_roomIntroduce = null;
    target.tv_houseArea = null;
    target.tv_singlePrice = null;
    target.tv_toward = null;
    target.tv_payType = null;
    target.tv_infomation = null;
    target.rv_equipment = null;

    // Removing the listeners drops their captured reference to the target, so the views no longer
    // hold the activity.
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;

    this.target = null;
  }
}
