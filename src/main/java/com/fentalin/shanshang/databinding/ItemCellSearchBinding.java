/*
 * Abstract binding for the item_cell_search layout that holds the title and introduction TextViews
 * and two bindable variables, a NewHousesModel and a PropertySearchActivity.RecyclerBindPresenter.
 * Subclasses implement the setters so that storing a variable also schedules a rebind, while the
 * getters return the stored fields. The static inflate and bind methods create or attach an
 * instance through DataBindingUtil, defaulting the binding component to
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.model.NewHousesModel;
import com.fentalin.shanshang.ui.activity.release.PropertySearchActivity;

public abstract class ItemCellSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until setData runs; the subclass reads it when filling the text views and passes it to
   * the presenter on click.
   */
  @Bindable
  protected NewHousesModel mData;

  @Bindable
  protected PropertySearchActivity.RecyclerBindPresenter mItemPresenter;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * must be the title and introduction views of item_cell_search.
   */
  protected ItemCellSearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvIntroduction, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIntroduction = tvIntroduction;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable NewHousesModel data);

  @Nullable
  public NewHousesModel getData() {
    return mData;
  }

  public abstract void setItemPresenter(
      @Nullable PropertySearchActivity.RecyclerBindPresenter itemPresenter);

  @Nullable
  public PropertySearchActivity.RecyclerBindPresenter getItemPresenter() {
    return mItemPresenter;
  }

  @NonNull
  public static ItemCellSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated row to root, while false
    // uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCellSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemCellSearchBinding>inflate(inflater, R.layout.item_cell_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCellSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCellSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Parentless form: inflates with a null root and attachToRoot false, so the row is attached
    // nowhere.
    return DataBindingUtil.<ItemCellSearchBinding>inflate(inflater, R.layout.item_cell_search, null, false, bindingComponent);
  }

  public static ItemCellSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCellSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view, which must have come from item_cell_search.
    return (ItemCellSearchBinding)bind(bindingComponent, view, R.layout.item_cell_search);
  }
}
