/*
 * Binds DetailsImageFragment's iv_pic field and makes the same view call onPicBig when clicked,
 * then clears both in unbind. The view is looked up once, cast to ImageView for the field, and
 * kept untyped in ivPicView so its listener can be removed later.
 */
package com.fentalin.shanshang.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentalin.shanshang.R;

public class DetailsImageFragment_ViewBinding<T extends DetailsImageFragment> implements Unbinder {
  protected T target;

  private View ivPicView;

  @UiThread
  public DetailsImageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onPicBig'");
    // castView throws if the view with this id is not an ImageView.
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicBig();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_pic = null;

    // Removing the listener first keeps a late click from reaching onPicBig after the field is
    // cleared.
    ivPicView.setOnClickListener(null);
    ivPicView = null;

    this.target = null;
  }
}
