/*
 * Connects the activity's fields and click handlers to views in its layout. The constructor looks
 * up each view by id in source; Butter Knife's Utils fails if a view is missing or of the wrong
 * type. It then attaches debounced click listeners that call onBack, onPhone and shareArticle. The
 * three clickable views are kept in fields so unbind can detach their listeners. unbind must run
 * once, after the constructor, because a second call finds target cleared and throws.
 */
package com.fentalin.shanshang.ui.activity.shop;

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
import com.fentalin.shanshang.R;

public class ShopDetailsActivity_ViewBinding<T extends ShopDetailsActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Back button, held so unbind can clear its listener.
   */
  private View view2131296493;

  /**
   * Phone button, held so unbind can clear its listener.
   */
  private View view2131296874;

  /**
   * Share button, held so unbind can clear its listener.
   */
  private View view2131296520;

  @UiThread
  public ShopDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_9, "field 'tabLayout'", SegmentTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", TextView.class);
    target.tv_roomIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_roomIntroduce, "field 'tv_roomIntroduce'", TextView.class);
    target.tv_houseArea = Utils.findRequiredViewAsType(source, R.id.tv_houseArea, "field 'tv_houseArea'", TextView.class);
    target.tv_singlePrice = Utils.findRequiredViewAsType(source, R.id.tv_singlePrice, "field 'tv_singlePrice'", TextView.class);
    target.tv_toward = Utils.findRequiredViewAsType(source, R.id.tv_toward, "field 'tv_toward'", TextView.class);
    target.tv_infomation = Utils.findRequiredViewAsType(source, R.id.tv_infomation, "field 'tv_infomation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296493 = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onPhone'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'shareArticle'");
    view2131296520 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity drop its views; code that reads them after unbind gets
    // null.
    target.tabLayout = null;
    target.vp = null;
    target.v_loading = null;
    target.tv_title = null;
    target.tv_totalPrice = null;
    target.tv_roomIntroduce = null;
    target.tv_houseArea = null;
    target.tv_singlePrice = null;
    target.tv_toward = null;
    target.tv_infomation = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds target.
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;

    this.target = null;
  }
}
