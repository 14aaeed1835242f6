/*
 * Declares the binding type for the item_zh_pic layout: it holds the ivPic view, the bound
 * CommonFile and a ZhDetailsActivity.RecyclerBindPresenter, and leaves both setters to a subclass
 * that tracks changes. Every static inflate and bind method ends in DataBindingUtil with
 * R.layout.item_zh_pic, using the default component when none is given.
 */
package com.fentalin.shanshang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.CommonFile;
import com.fentalin.shanshang.ui.activity.homemaking.ZhDetailsActivity;

public abstract class ItemZhPicBinding extends ViewDataBinding {
  // Generic Interface Methods and Fields
  @NonNull
  public final ImageView ivPic;
  /**
   * These fields are written only by the subclass setters; the getters return whatever was last
   * set, null included.
   */
  @Bindable
  protected CommonFile mData;
  @Bindable
  protected ZhDetailsActivity.RecyclerBindPresenter mItemPresenter;
  // Constructor
  protected ItemZhPicBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount
      , ImageView ivPic
      ) {
    // _localFieldCount is the number of observable fields the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
  }

  //getters / setters
  public abstract void setData(@Nullable CommonFile Data);
  @Nullable
  public CommonFile getData() {
    return mData;
  }
  public abstract void setItemPresenter(@Nullable ZhDetailsActivity.RecyclerBindPresenter ItemPresenter);
  @Nullable
  public ZhDetailsActivity.RecyclerBindPresenter getItemPresenter() {
    return mItemPresenter;
  }

  //region Inflate Methods
  @NonNull
  public static ItemZhPicBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemZhPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
      // No parent is passed, so the inflated root is not attached and receives no layout params
      // from a parent.
      return DataBindingUtil.<ItemZhPicBinding>inflate(inflater, R.layout.item_zh_pic, null, false, bindingComponent);
  }
  @NonNull
  public static ItemZhPicBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemZhPicBinding inflate(@NonNull LayoutInflater inflater, 
      @Nullable ViewGroup root, boolean attachToRoot, 
      @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<ItemZhPicBinding>inflate(inflater, R.layout.item_zh_pic, root, attachToRoot, bindingComponent);
  }
  public static ItemZhPicBinding bind(@NonNull View  view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemZhPicBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an item_zh_pic layout, since the result is cast to
    // this type.
    return (ItemZhPicBinding) bind(bindingComponent, view, R.layout.item_zh_pic);
  }
  //endregion Inflate Methods

}
