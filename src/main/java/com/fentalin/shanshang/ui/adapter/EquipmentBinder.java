/*
 * Turns each Equipment item into a data-bound cell for a multitype list. onCreateViewHolder
 * inflates item_equipment and wraps the binding in a BaseViewHolder; onBindViewHolder hands the
 * item to that binding, which fills in the icon and name.
 */
package com.fentalin.shanshang.ui.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.base.BaseViewHolder;
import com.fentalin.shanshang.databinding.ItemEquipmentBinding;
import com.fentalin.shanshang.model.Equipment;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds a listing's facilities (icon and name) through item_equipment; the cells take no clicks.
 */
public class EquipmentBinder extends ItemViewBinder<Equipment, BaseViewHolder<ItemEquipmentBinding>> {

    @NonNull
    @Override
    protected BaseViewHolder<ItemEquipmentBinding> onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because the RecyclerView adds the item view to the parent
        // itself.
        ItemEquipmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_equipment, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder<ItemEquipmentBinding> holder, @NonNull Equipment equipment) {
        holder.getBinding().setData(equipment);
        // Applies the new data at once instead of on the next frame, so a recycled cell never
        // shows the previous item for a frame.
        holder.getBinding().executePendingBindings();
    }
}
