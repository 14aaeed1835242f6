/*
 * Binds the SampleCoverVideo with id detail_player into DetailsVideoFragment.videoPlayer and
 * clears it in unbind. No click handlers are set here; the fragment wires the player's buttons
 * itself in initView.
 */
package com.fentalin.shanshang.ui.fragment.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.view.SampleCoverVideo;

public class DetailsVideoFragment_ViewBinding<T extends DetailsVideoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DetailsVideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'videoPlayer'", SampleCoverVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoPlayer = null;

    this.target = null;
  }
}
