// Stand-in for Android-PickerView 4.x (not served): receives the confirmed choice of an option picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index in each column (0 for unused columns); v is the picker's view. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
