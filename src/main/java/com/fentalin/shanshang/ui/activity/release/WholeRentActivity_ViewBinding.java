/*
 * Butter Knife view binding for WholeRentActivity. The constructor finds each view by id in the
 * source hierarchy, casts it to the type of the matching activity field and stores it there.
 * Clickable views also get a DebouncingOnClickListener that calls a handler method on the
 * activity, and they are kept in the private View fields below. unbind() undoes all of this and
 * clears target, so a binder can be unbound once; a second call throws.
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
 * T is bounded by WholeRentActivity, so the same binder can fill the fields of that activity or of
 * any subclass of it.
 */
public class WholeRentActivity_ViewBinding<T extends WholeRentActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind(); unbind() uses a null value here to
   * detect a repeated call.
   */
  protected T target;

  /**
   * These View fields hold only views that got a click listener, so unbind() can detach it. Views
   * bound without a handler (tv_ok, hsView, et_introduction, viewPager, mTopBar) have no entry
   * here.
   */
  private View tvAreaView;

  private View tvTitleView;

  private View tvPriceView;

  private View tvAcreageView;

  private View ivUploadPicView;

  private View ivUploadVideoView;

  private View llSelectDlgView;

  private View tvSeveralHomesView;

  private View tvOrientedView;

  private View tvFloorView;

  private View tvHeatingView;

  private View tvElevatorView;

  private View tvFirstNameView;

  private View tvPhoneView;

  private View tvNameView;

  private View tvMrView;

  private View tvMsView;

  private View tvEquipmentIdsView;

  /**
   * Must run on the UI thread. Every lookup is "required": a missing id or a view of the wrong
   * class makes Utils throw, and the quoted description names the field and method in that error.
   */
  @UiThread
  public WholeRentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType does lookup and cast in one call, which is enough for views that need
    // no listener.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // One local reused for every view that needs both a typed field and a listener.
    View view;
    // Lookup and cast are split here because the untyped View is needed twice: once for the cast
    // into the field and once as the listener host.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'showMenuDialog'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    tvAreaView = view;
    // Repeated clicks in quick succession are collapsed, so a double tap on the area field opens
    // the menu dialog once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by the listener. This handler takes
        // no view argument.
        target.showMenuDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'showNumerousMultiChoiceDialog'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNumerousMultiChoiceDialog();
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
    // tv_ok is bound without a handler, so no View is kept for it and unbind() only nulls the
    // field.
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_b_upload_pic, "field 'iv_b_upload_pic' and method 'onAddPic'");
    target.iv_b_upload_pic = Utils.castView(view, R.id.iv_b_upload_pic, "field 'iv_b_upload_pic'", ImageView.class);
    ivUploadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_b_upload_video, "field 'iv_b_upload_video' and method 'onVideo'");
    target.iv_b_upload_video = Utils.castView(view, R.id.iv_b_upload_video, "field 'iv_b_upload_video'", ImageView.class);
    ivUploadVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideo();
      }
    });
    // llSelectDlg and the five room-attribute text views below all call the same onClick(View).
    // The activity must therefore tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_select_dlg, "field 'llSelectDlg' and method 'onClick'");
    target.llSelectDlg = Utils.castView(view, R.id.ll_select_dlg, "field 'llSelectDlg'", LinearLayout.class);
    llSelectDlgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed through so the shared handler can switch on its id.
        target.onClick(p0);
      }
    });
    target.hsView = Utils.findRequiredViewAsType(source, R.id.hsv_view, "field 'hsView'", CustomTabLayout.class);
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
    view = Utils.findRequiredView(source, R.id.tv_floor, "field 'tv_floor' and method 'onClick'");
    target.tv_floor = Utils.castView(view, R.id.tv_floor, "field 'tv_floor'", TextView.class);
    tvFloorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_heating, "field 'tv_heating' and method 'onClick'");
    target.tv_heating = Utils.castView(view, R.id.tv_heating, "field 'tv_heating'", TextView.class);
    tvHeatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_elevator, "field 'tv_elevator' and method 'onClick'");
    target.tv_elevator = Utils.castView(view, R.id.tv_elevator, "field 'tv_elevator'", TextView.class);
    tvElevatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onPropertySearch'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPropertySearch();
      }
    });
    // tv_mr and tv_ms both call onSexClick with the clicked view, so one handler serves both
    // options.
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
    view = Utils.findRequiredView(source, R.id.tv_equipmentIds, "field 'tv_equipmentIds' and method 'showEquipmentIdsDialog'");
    target.tv_equipmentIds = Utils.castView(view, R.id.tv_equipmentIds, "field 'tv_equipmentIds'", TextView.class);
    tvEquipmentIdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEquipmentIdsDialog();
      }
    });
    // The last two views have no listeners and are only found and cast.
    target.et_introduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'et_introduction'", EditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run, so the second call fails here before touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to the views in the same set that
    // the constructor filled.
    target.mTopBar = null;
    target.tv_area = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_acreage = null;
    target.tv_ok = null;
    target.iv_b_upload_pic = null;
    target.iv_b_upload_video = null;
    target.llSelectDlg = null;
    target.hsView = null;
    target.tv_several_homes = null;
    target.tv_oriented = null;
    target.tv_floor = null;
    target.tv_heating = null;
    target.tv_elevator = null;
    target.tv_first_name = null;
    target.tv_phone = null;
    target.tv_name = null;
    target.tv_mr = null;
    target.tv_ms = null;
    target.tv_equipmentIds = null;
    target.et_introduction = null;
    target.viewPager = null;

    // Each listener is an anonymous class that captures target. Removing it stops the view from
    // keeping the activity reachable, and the stored View reference is then dropped as well.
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
    ivUploadVideoView.setOnClickListener(null);
    ivUploadVideoView = null;
    llSelectDlgView.setOnClickListener(null);
    llSelectDlgView = null;
    tvSeveralHomesView.setOnClickListener(null);
    tvSeveralHomesView = null;
    tvOrientedView.setOnClickListener(null);
    tvOrientedView = null;
    tvFloorView.setOnClickListener(null);
    tvFloorView = null;
    tvHeatingView.setOnClickListener(null);
    tvHeatingView = null;
    tvElevatorView.setOnClickListener(null);
    tvElevatorView = null;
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
    tvEquipmentIdsView.setOnClickListener(null);
    tvEquipmentIdsView = null;

    // Cleared last; the next unbind() call then hits the check at the top and throws.
    this.target = null;
  }
}
