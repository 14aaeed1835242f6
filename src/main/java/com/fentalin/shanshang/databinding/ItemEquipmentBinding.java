/*
 * Abstract binding for the item_equipment layout that exposes its ImageView ivPic and one bindable
 * Equipment variable. The subclass supplies setData, which stores the model and schedules a
 * rebind, while getData returns the stored field. The static inflate and bind overloads create or
 * wrap an instance through DataBindingUtil with R.layout.item_equipment and, unless one is given,
 * the default binding component.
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
import com.fentalin.shanshang.model.Equipment;

public abstract class ItemEquipmentBinding extends ViewDataBinding {
  /**
   * Null until setData runs; the subclass then reads its name and request path when binding.
   */
  @Bindable
  protected Equipment mData;

  @NonNull
  public final ImageView ivPic;

  protected ItemEquipmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
  }

  public abstract void setData(@Nullable Equipment data);

  @Nullable
  public Equipment getData() {
    return mData;
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemEquipmentBinding>inflate(inflater, R.layout.item_equipment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Parentless form: null root and attachToRoot false, so nothing is attached.
    return DataBindingUtil.<ItemEquipmentBinding>inflate(inflater, R.layout.item_equipment, null, false, bindingComponent);
  }

  public static ItemEquipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEquipmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view passed in must have been inflated from item_equipment.
    return (ItemEquipmentBinding)bind(bindingComponent, view, R.layout.item_equipment);
  }
}
