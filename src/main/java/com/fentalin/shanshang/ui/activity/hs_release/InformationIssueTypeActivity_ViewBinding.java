/*
 * Attaches InformationIssueTypeActivity's top bar to mTopBar and routes taps on the ten cl_type
 * views to onType1 through onType10, one handler per view. Those views are not stored in the
 * activity; they are kept only in the private typeNClick fields so unbind() can remove their
 * listeners. The constructor runs on the UI thread with the inflated layout as source. unbind()
 * must be called at most once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.fentalin.shanshang.ui.activity.hs_release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;

public class InformationIssueTypeActivity_ViewBinding<T extends InformationIssueTypeActivity> implements Unbinder {
  /**
   * Activity that receives the top bar and the clicks; unbind() nulls it at the end.
   */
  protected T target;

  /**
   * The only references to the ten clickable views; the number N matches the cl_typeN id and the
   * onTypeN method.
   */
  private View type1Click;
  private View type2Click;
  private View type3Click;
  private View type4Click;
  private View type5Click;
  private View type6Click;
  private View type7Click;
  private View type8Click;
  private View type9Click;
  private View type10Click;

  @UiThread
  public InformationIssueTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // mTopBar is the only field set on the activity. findRequiredViewAsType both finds and casts
    // the view, and throws if topbar is missing or is not a QMUITopBar.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // This description appears in the exception thrown when cl_type1 is absent, naming the method
    // whose binding failed.
    view = Utils.findRequiredView(source, R.id.cl_type1, "method 'onType1'");
    type1Click = view;
    // The debouncing listener drops a second tap that arrives before its posted re-enable runs. A
    // fast double tap therefore makes one onType1 call, and so opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType1();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_type2, "method 'onType2'");
    type2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType2();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_type3, "method 'onType3'");
    type3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType3();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_type4, "method 'onType4'");
    type4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType4();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_type5, "method 'onType5'");
    type5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType5();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_type6, "method 'onType6'");
    type6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType6();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_type7, "method 'onType7'");
    type7Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType7();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_type8, "method 'onType8'");
    type8Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType8();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_type9, "method 'onType9'");
    type9Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType9();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_type10, "method 'onType10'");
    type10Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onType10();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran and the click views were already cleared, so going
    // on would fail at type1Click.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopBar = null;

    // Each listener captures target, so removing it stops a view that is still referenced
    // elsewhere from holding on to the activity after unbinding.
    type1Click.setOnClickListener(null);
    type1Click = null;
    type2Click.setOnClickListener(null);
    type2Click = null;
    type3Click.setOnClickListener(null);
    type3Click = null;
    type4Click.setOnClickListener(null);
    type4Click = null;
    type5Click.setOnClickListener(null);
    type5Click = null;
    type6Click.setOnClickListener(null);
    type6Click = null;
    type7Click.setOnClickListener(null);
    type7Click = null;
    type8Click.setOnClickListener(null);
    type8Click = null;
    type9Click.setOnClickListener(null);
    type9Click = null;
    type10Click.setOnClickListener(null);
    type10Click = null;

    this.target = null;
  }
}
