/*
 * Builds the rent filter's drop-down panels by column position: the area view at 0, a single list
 * of rent names at 1, and a single list of room types for every later position. Each call builds a
 * fresh view from current data, so nothing is cached between opens.
 */
package com.fentalin.shanshang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.fentalin.shanshang.model.RentingScreen;

/**
 * 租房筛选 {区域, 租金, 户型}: rents from renting_screen.json, room types from the cached SearchTag.
 */
public class DropMenuRentAdapter extends BaseDropMenuAdapter {

    public DropMenuRentAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        super(context, titles, onFilterDoneListener);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // Any position past 1 falls to the default branch, so a titles array longer than three
        // would show the room-type list again.
        switch (position) {
            case 0:
                return createAreaView(position);
            case 1:
                // A new RentingScreen is created and filled by getData only when the rent column
                // opens; the other positions never read the file.
                RentingScreen screen = new RentingScreen();
                screen.getData(mContext);
                return createSingleListView(position, keyValueStringNames(screen.price));
            default:
                return createSingleListView(position, withAll(searchTagModelNames()));
        }
    }
}
