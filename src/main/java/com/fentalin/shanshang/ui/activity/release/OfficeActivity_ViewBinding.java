/*
 * Binds an OfficeActivity's layout to its fields and click handlers. The constructor looks up each
 * view by resource id inside the given root, casts it to the field's type and stores it on the
 * target. For clickable views it also keeps a private reference and installs a debouncing listener
 * that forwards to a handler on the target. unbind() undoes that work in one pass: it nulls every
 * target field, detaches each stored listener, and finally clears the target, so a second call
 * fails. The constructor is marked for the UI thread.
 */
package com.fentalin.shanshang.ui.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.widget.CustomTabLayout;
import com.fentalin.shanshang.widget.NoScrollViewPager;

/**
 * Generic over T so the same bindings apply to OfficeActivity and to any subclass of it.
 */
public class OfficeActivity_ViewBinding<T extends OfficeActivity> implements Unbinder {
  /**
   * Holds the activity until unbind() sets it to null, and that null is what makes a repeated
   * unbind() throw.
   */
  protected T target;

  /**
   * Each private View field keeps one clickable view whose listener the constructor installed, so
   * unbind() can remove that listener without searching the layout again.
   */
  private View tvAreaView;

  private View tvTitleView;

  private View tvPriceView;

  private View tvAcreageView;

  private View ivUploadPicView;

  private View llSelectDlgView;

  private View tvDecorationView;

  private View tvSeveralHomesView;

  private View tvOrientedView;

  private View tvHeatingView;

  private View tvFirstNameView;

  private View tvPhoneView;

  private View tvNameView;

  private View tvMrView;

  private View tvMsView;

  private View tvAssortView;

  private View ivUploadVideoView;

  /**
   * If a required id is missing from source, or a view has the wrong class, Utils throws and uses
   * the description string to name the field or method, so the layout must contain every id used
   * here.
   */
  @UiThread
  public OfficeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found once, cast into the target field, saved in
    // its private field and then given its listener.
    View view;
    // mTopBar needs no click handler, so it is found and cast in one call and no private View is
    // kept for it.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'showMenuDialog'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    tvAreaView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it re-enables
    // itself on the main thread after the previous one, so a rapid double tap runs showMenuDialog
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenuDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'showEditTextDialog'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEditTextDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tv_price' and method 'showPriceEditTextDialog'");
    target.tv_price = Utils.castView(view, R.id.tv_price, "field 'tv_price'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPriceEditTextDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_acreage, "field 'tv_acreage' and method 'showAcreageEditTextDialog'");
    target.tv_acreage = Utils.castView(view, R.id.tv_acreage, "field 'tv_acreage'", TextView.class);
    tvAcreageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAcreageEditTextDialog();
      }
    });
    // onAddPic takes no argument, so the tapped view passed to doClick is dropped.
    view = Utils.findRequiredView(source, R.id.iv_b_upload_pic, "field 'iv_b_upload_pic' and method 'onAddPic'");
    target.iv_b_upload_pic = Utils.castView(view, R.id.iv_b_upload_pic, "field 'iv_b_upload_pic'", ImageView.class);
    ivUploadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPic();
      }
    });
    // llSelectDlg, tv_decoration, tv_several_homes, tv_oriented and tv_heating all forward to the
    // same onClick(View) and pass the tapped view, which is what lets the handler tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_select_dlg, "field 'llSelectDlg' and method 'onClick'");
    target.llSelectDlg = Utils.castView(view, R.id.ll_select_dlg, "field 'llSelectDlg'", LinearLayout.class);
    llSelectDlgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with no listener, such as hsView, tv_floor and tv_elevator, are fetched and cast
    // in one call and get no private field, because unbind() has no listener to remove from them.
    target.hsView = Utils.findRequiredViewAsType(source, R.id.hsv_view, "field 'hsView'", CustomTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_decoration, "field 'tv_decoration' and method 'onClick'");
    target.tv_decoration = Utils.castView(view, R.id.tv_decoration, "field 'tv_decoration'", TextView.class);
    tvDecorationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_several_homes, "field 'tv_several_homes' and method 'onClick'");
    target.tv_several_homes = Utils.castView(view, R.id.tv_several_homes, "field 'tv_several_homes'", TextView.class);
    tvSeveralHomesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oriented, "field 'tv_oriented' and method 'onClick'");
    target.tv_oriented = Utils.castView(view, R.id.tv_oriented, "field 'tv_oriented'", TextView.class);
    tvOrientedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_floor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_heating, "field 'tv_heating' and method 'onClick'");
    target.tv_heating = Utils.castView(view, R.id.tv_heating, "field 'tv_heating'", TextView.class);
    tvHeatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_elevator = Utils.findRequiredViewAsType(source, R.id.tv_elevator, "field 'tv_elevator'", TextView.class);
    target.tv_type_property = Utils.findRequiredViewAsType(source, R.id.tv_type_property, "field 'tv_type_property'", TextView.class);
    target.tv_years = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tv_years'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_first_name, "field 'tv_first_name' and method 'showFirstNameDialog'");
    target.tv_first_name = Utils.castView(view, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
    tvFirstNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFirstNameDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'showPhoneDialog'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPhoneDialog();
      }
    });
    target.tv_house_type = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tv_house_type'", TextView.class);
    // Tapping tv_name calls onPropertySearch, the only handler bound to that view.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onPropertySearch'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPropertySearch();
      }
    });
    // tv_mr and tv_ms share onSexClick(View), which receives whichever of the two was tapped.
    view = Utils.findRequiredView(source, R.id.tv_mr, "field 'tv_mr' and method 'onSexClick'");
    target.tv_mr = Utils.castView(view, R.id.tv_mr, "field 'tv_mr'", TextView.class);
    tvMrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ms, "field 'tv_ms' and method 'onSexClick'");
    target.tv_ms = Utils.castView(view, R.id.tv_ms, "field 'tv_ms'", TextView.class);
    tvMsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSexClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assort, "field 'tv_assort' and method 'showEquipmentIdsDialog'");
    target.tv_assort = Utils.castView(view, R.id.tv_assort, "field 'tv_assort'", TextView.class);
    tvAssortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEquipmentIdsDialog();
      }
    });
    // tv_zw_type12, et_introduction, viewPager and tv_ok are bound as plain fields, and this
    // binding installs no click listener on any of them.
    target.tv_zw_type12 = Utils.findRequiredViewAsType(source, R.id.tv_zw_type12, "field 'tv_zw_type12'", TextView.class);
    target.et_introduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'et_introduction'", EditText.class);
    // viewPager is stored as a NoScrollViewPager, so if the layout declares a different class at
    // view_pager the cast inside Utils throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_b_upload_video, "field 'iv_b_upload_video' and method 'onVideo'");
    target.iv_b_upload_video = Utils.castView(view, R.id.iv_b_upload_video, "field 'iv_b_upload_video'", ImageView.class);
    ivUploadVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideo();
      }
    });
  }

  /**
   * Clears the target's fields first and then detaches listeners. Both lists must stay in step
   * with the constructor, because a field or listener left out here keeps its reference after
   * unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of silently succeeding, so each binding
    // can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;
    target.tv_area = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_acreage = null;
    target.iv_b_upload_pic = null;
    target.llSelectDlg = null;
    target.hsView = null;
    target.tv_decoration = null;
    target.tv_several_homes = null;
    target.tv_oriented = null;
    target.tv_floor = null;
    target.tv_heating = null;
    target.tv_elevator = null;
    target.tv_type_property = null;
    target.tv_years = null;
    target.tv_first_name = null;
    target.tv_phone = null;
    target.tv_house_type = null;
    target.tv_name = null;
    target.tv_mr = null;
    target.tv_ms = null;
    target.tv_assort = null;
    target.tv_zw_type12 = null;
    target.et_introduction = null;
    target.viewPager = null;
    target.tv_ok = null;
    target.iv_b_upload_video = null;

    // Setting each listener to null drops the anonymous listener, which holds a reference to the
    // target, from its view.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvAcreageView.setOnClickListener(null);
    tvAcreageView = null;
    ivUploadPicView.setOnClickListener(null);
    ivUploadPicView = null;
    llSelectDlgView.setOnClickListener(null);
    llSelectDlgView = null;
    tvDecorationView.setOnClickListener(null);
    tvDecorationView = null;
    tvSeveralHomesView.setOnClickListener(null);
    tvSeveralHomesView = null;
    tvOrientedView.setOnClickListener(null);
    tvOrientedView = null;
    tvHeatingView.setOnClickListener(null);
    tvHeatingView = null;
    tvFirstNameView.setOnClickListener(null);
    tvFirstNameView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvMrView.setOnClickListener(null);
    tvMrView = null;
    tvMsView.setOnClickListener(null);
    tvMsView = null;
    tvAssortView.setOnClickListener(null);
    tvAssortView = null;
    ivUploadVideoView.setOnClickListener(null);
    ivUploadVideoView = null;

    // Cleared last so the guard at the top fires on any later call.
    this.target = null;
  }
}
