// Stand-in for Android-PickerView 4.x (not served): collects the settings of an option picker and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private OnOptionsSelectChangeListener changeListener;
    private int layoutRes;
    private CustomListener customListener;
    private ViewGroup decorView;
    private int contentTextSize = 18;
    private final int[] selectOptions = new int[3];

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    /** The layout is inflated above the option lists and handed to customListener. */
    public OptionsPickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        return this;
    }

    /** Initial index of the first column. */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        return setSelectOptions(option1, 0, 0);
    }

    /** Initial indexes of the first two columns. */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        return setSelectOptions(option1, option2, 0);
    }

    /** Initial indexes of the three columns. */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        selectOptions[0] = option1;
        selectOptions[1] = option2;
        selectOptions[2] = option3;
        return this;
    }

    /** Accepted and ignored: the picker is shown inside the decor view, with nothing outside it to tap. */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        return this;
    }

    /** Text size of the options, in sp. */
    public OptionsPickerBuilder setContentTextSize(int sizeSp) {
        this.contentTextSize = sizeSp;
        return this;
    }

    /** The view group the picker is added to by show(); without one, the activity's content view. */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, selectListener, changeListener, layoutRes, customListener,
                decorView, contentTextSize, selectOptions);
    }
}
