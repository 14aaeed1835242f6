// Stand-in for Android-PickerView 4.x (not served): gets the custom layout inflated above an option picker's lists.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
