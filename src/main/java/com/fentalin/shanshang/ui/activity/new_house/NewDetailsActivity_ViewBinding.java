/*
 * Connects NewDetailsActivity's annotated fields to views in the inflated layout and routes four
 * click targets to its handler methods. The constructor looks up each view by resource id and
 * casts it to the field's type. It also keeps each clickable view so unbind can later detach that
 * view's listener. unbind then clears every field and listener, so the binding no longer reaches
 * the activity's views.
 */
package com.fentalin.shanshang.ui.activity.new_house;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.fentalin.shanshang.R;

public class NewDetailsActivity_ViewBinding<T extends NewDetailsActivity> implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296493;

  private View view2131296874;

  private View view2131296912;

  private View view2131296520;

  @UiThread
  public NewDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the given description, if the id is missing from source
    // or the view is of another class. A layout change therefore fails here instead of later
    // through a null field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_9, "field 'tabLayout'", SegmentTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", LinearLayout.class);
    target.tv_opening_time = Utils.findRequiredViewAsType(source, R.id.tv_opening_time, "field 'tv_opening_time'", TextView.class);
    target.tv_planning_info = Utils.findRequiredViewAsType(source, R.id.tv_planning_info, "field 'tv_planning_info'", TextView.class);
    target.tv_property_info = Utils.findRequiredViewAsType(source, R.id.tv_property_info, "field 'tv_property_info'", TextView.class);
    target.tv_license_info = Utils.findRequiredViewAsType(source, R.id.tv_license_info, "field 'tv_license_info'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.qmuidemo_floatlayout = Utils.findRequiredViewAsType(source, R.id.qmuidemo_floatlayout, "field 'qmuidemo_floatlayout'", QMUIFloatLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296493 = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled after the
    // previous one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onPhone'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tuangou, "method 'onEnroll'");
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEnroll();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'shareArticle'");
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.shareArticle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails immediately, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vp = null;
    target.v_loading = null;
    target.tv_opening_time = null;
    target.tv_planning_info = null;
    target.tv_property_info = null;
    target.tv_license_info = null;
    target.tv_title = null;
    target.tv_address = null;
    target.tv_price = null;
    target.qmuidemo_floatlayout = null;

    // Removing the listeners releases the anonymous classes that reference target, so the views no
    // longer hold on to the activity.
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;

    this.target = null;
  }
}
