/*
 * Looks up the top bar and six tappable layouts in the activity's view hierarchy, stores the top
 * bar on the activity, and wires each layout's tap to its own no-argument handler there. The
 * constructor does all lookups and wiring at once. unbind reverses this and may run only once per
 * instance.
 */
package com.fentalin.shanshang.ui.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;

/**
 * T accepts subclasses of the activity too; target stays non-null from construction until unbind
 * finishes.
 */
public class ReleaseTypeActivity_ViewBinding<T extends ReleaseTypeActivity> implements Unbinder {
  protected T target;

  private View type3View;

  private View type1View;

  private View type2View;

  private View type4View;

  private View type5View;

  private View type6View;

  @UiThread
  public ReleaseTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a QMUITopBar; the quoted text names the field
    // in that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // Layouts are kept as plain View because only their click is used; each is also saved in a
    // field so unbind can later detach the listener.
    view = Utils.findRequiredView(source, R.id.cl_type3, "method 'onSecondHandSale'");
    type3View = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been dispatched, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSecondHandSale();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_type1, "method 'onWholeRent'");
    type1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWholeRent();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_type2, "method 'onSharedRent'");
    type2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSharedRent();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_type4, "method 'onShops'");
    type4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShops();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_type5, "method 'onFactory'");
    type5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFactory();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_type6, "method 'onOffice'");
    type6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOffice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;

    // Each anonymous listener captures target, so removing them drops those references to the
    // activity along with the views.
    type3View.setOnClickListener(null);
    type3View = null;
    type1View.setOnClickListener(null);
    type1View = null;
    type2View.setOnClickListener(null);
    type2View = null;
    type4View.setOnClickListener(null);
    type4View = null;
    type5View.setOnClickListener(null);
    type5View = null;
    type6View.setOnClickListener(null);
    type6View = null;

    this.target = null;
  }
}
