/*
 * Data binding adapter for the float_data attribute that fills a QMUIFloatLayout with one small
 * styled TextView label per LabelListBean name.
 */
package com.fentalin.shanshang.utils;

import android.databinding.BindingAdapter;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.fentalin.shanshang.model.NewHousesModel;

import java.util.List;

public class FloatLayoutDataBinding {


    /**
     * The layout's current labels are removed first, so a rebind, such as a recycled row, shows
     * only the new item's labels.
     */
    @BindingAdapter("float_data")
    public static void setFloatLayoutData(QMUIFloatLayout layout, List<NewHousesModel.LabelListBean> strings) {
        layout.removeAllViews();
        // A null or empty list leaves the layout with no labels.
        if(ObjectUtils.isNotEmpty( strings)){
            for (int i = 0; i < strings.size(); i++) {
                addItemToFloatLayout(layout,strings.get(i).getName());
            }
        }
        // Limits the layout to a single row, so labels that don't fit on it are not shown.
        layout.setMaxLines(1);
    }
    private static void addItemToFloatLayout(QMUIFloatLayout layout,String  str){
        TextView label = new TextView(layout.getContext());
        // The 6dp horizontal and 3dp vertical padding is converted to pixels for the current
        // display, and the text size is given in sp so it follows the user's font scale.
        int paddingHor = QMUIDisplayHelper.dp2px(layout.getContext(), 6);
        int paddingVer = QMUIDisplayHelper.dp2px(layout.getContext(), 3);
        label.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        label.setTextColor(0xff748092);
        label.setText(str);
        label.setBackgroundColor(0xfff6f7f8);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(label, layoutParams);
    }

}
