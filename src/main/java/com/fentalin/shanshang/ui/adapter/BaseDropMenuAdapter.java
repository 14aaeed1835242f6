/*
 * Builds the drop-down panels of a filter menu from label lists, and the subclasses choose which
 * panel each column gets. A list column turns a tap into writes on the shared FilterUrl singleton
 * followed by onFilterDone. The grid column hands the listener on to DoubleGridView. The label
 * helpers read the cached SearchTag or the given lists and return empty lists on null, so a panel
 * built before the tags are cached shows no choices, or only 不限. setArea has to run before
 * createAreaView, because the panel copies the area names when it is built.
 */
package com.fentalin.shanshang.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.fentalin.shanshang.AppConfig;
import com.fentalin.shanshang.model.Area;
import com.fentalin.shanshang.model.FilterUrl;
import com.fentalin.shanshang.model.KeyValue;
import com.fentalin.shanshang.model.KeyValueString;
import com.fentalin.shanshang.model.SearchTag;
import com.fentalin.shanshang.view.doubleGrid.DoubleGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * What the filter menus of the list screens share. A list column writes its index to
 * FilterUrl.position and the tapped label to positionTitle, then reports position 0; the combined
 * grid column ("筛选") writes the doubleGrid labels and reports position 3. The screens map the
 * labels back to request values by name, so each column offers exactly the names its screen looks
 * up.
 */
public abstract class BaseDropMenuAdapter implements MenuAdapter {
    /** Offered first where the screen's lookup turns an unknown name into "no filter". */
    static final String ALL = "不限";

    protected final Context mContext;
    protected final String[] titles;
    protected final OnFilterDoneListener onFilterDoneListener;
    /**
     * Starts empty and never becomes null, since setArea swaps a null for an empty list.
     */
    protected List<Area> areas = new ArrayList<>();

    public BaseDropMenuAdapter(Context context, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.mContext = context;
        this.titles = titles;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    public void setArea(List<Area> areas) {
        // The caller's list is kept by reference, not copied, so the caller's later changes show
        // up in area panels built afterwards.
        this.areas = areas == null ? new ArrayList<Area>() : areas;
    }

    @Override
    public int getMenuCount() {
        // One column per title; getMenuTitle indexes the same array, so positions run from 0 to
        // titles.length - 1.
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        return 0;
    }

    /** The area column: 不限 clears the region, since getAreaIdByName gives "" for it. */
    protected View createAreaView(int position) {
        // Labels are copied into a new list when the panel is built. Index 0 is always 不限, and
        // area i sits at index i + 1.
        List<String> labels = new ArrayList<>();
        labels.add(ALL);
        for (Area area : areas) {
            labels.add(area.getName());
        }
        return createSingleListView(position, labels);
    }

    /** A column of labels; a tap reports the label as the choice of column position. */
    protected View createSingleListView(final int position, final List<String> labels) {
        final ListView listView = new ListView(mContext);
        listView.setBackgroundColor(Color.WHITE);
        // Single choice mode makes isItemChecked true only for the last tapped row, which getView
        // colours orange.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return labels.size();
            }

            @Override
            public Object getItem(int i) {
                return labels.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                // A row passed back for reuse is kept when it is a TextView. Padding, height,
                // gravity, size, text and colour are all set again below, so it never keeps its
                // old label or colour.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
                int padding = dp(16);
                tv.setPadding(padding, 0, padding, 0);
                tv.setMinHeight(dp(44));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextSize(14);
                tv.setText(labels.get(i));
                // The colours are ARGB values: checked rows are orange and the others dark grey.
                tv.setTextColor(listView.isItemChecked(i) ? 0xFFFF6600 : 0xFF333333);
                return tv;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                // The adapter is refreshed first so that the newly checked row is repainted. The
                // column index and the label then go into FilterUrl before the listener fires, so
                // the listener can read them there.
                FilterUrl.instance().position = position;
                FilterUrl.instance().positionTitle = labels.get(i);
                if (onFilterDoneListener != null) {
                    onFilterDoneListener.onFilterDone(0, labels.get(i), "");
                }
            }
        });
        // The width fills the menu and the height wraps the rows, so a short list gives a short
        // panel.
        listView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return listView;
    }

    /** The combined column: up to three grids under their headings, and a confirm button. */
    protected View createDoubleGridView(String topTitle, List<String> top, String bottomTitle, List<String> bottom,
                                        String bottom2Title, List<String> bottom2) {
        // Each setter returns the view, so the grids and the listener are set in one chain.
        DoubleGridView view = new DoubleGridView(mContext)
                .setTopGridData(topTitle, top)
                .setBottomGridData(bottomTitle, bottom)
                .setBottomGrid2Data(bottom2Title, bottom2)
                .setOnFilterDoneListener(onFilterDoneListener);
        view.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * A null list gives an empty list, not an exception. Order is kept, so label i names list item
     * i.
     */
    static List<String> keyValueNames(List<KeyValue> list) {
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (KeyValue item : list) {
                names.add(item.getName());
            }
        }
        return names;
    }

    static List<String> keyValueStringNames(List<KeyValueString> list) {
        List<String> names = new ArrayList<>();
        if (list != null) {
            for (KeyValueString item : list) {
                names.add(item.getName());
            }
        }
        return names;
    }

    /** The label lists below are the names the screens' AppConfig lookups match. */
    static List<String> searchTagPriceNames() {
        List<String> names = new ArrayList<>();
        // Reads the cached tags on every call, so a panel built after a new cache sees the new
        // labels. A null tag or a null price list gives no labels.
        SearchTag tag = AppConfig.getSearchTagList();
        if (tag != null && tag.getPrice() != null) {
            for (SearchTag.PriceBean item : tag.getPrice()) {
                names.add(item.getName());
            }
        }
        return names;
    }

    static List<String> searchTagModelNames() {
        List<String> names = new ArrayList<>();
        SearchTag tag = AppConfig.getSearchTagList();
        if (tag != null && tag.getModel() != null) {
            for (SearchTag.ModelBean item : tag.getModel()) {
                names.add(item.getName());
            }
        }
        return names;
    }

    static List<String> searchTagPropertyNames() {
        List<String> names = new ArrayList<>();
        SearchTag tag = AppConfig.getSearchTagList();
        if (tag != null && tag.getProperty() != null) {
            for (SearchTag.PropertyBean item : tag.getProperty()) {
                names.add(item.getName());
            }
        }
        return names;
    }

    static List<String> searchTagAreaNames() {
        List<String> names = new ArrayList<>();
        SearchTag tag = AppConfig.getSearchTagList();
        if (tag != null && tag.getArea() != null) {
            for (SearchTag.AreaBean item : tag.getArea()) {
                names.add(item.getName());
            }
        }
        return names;
    }

    /** ALL followed by names. */
    static List<String> withAll(List<String> names) {
        // Builds a new list each time and leaves the caller's list unchanged; [A, B] becomes [不限,
        // A, B].
        List<String> list = new ArrayList<>();
        list.add(ALL);
        list.addAll(names);
        return list;
    }

    int dp(int value) {
        // Converts dp to pixels, rounding to the nearest pixel. At density 1.5, dp(44) is 44 * 1.5
        // + 0.5 = 66.5, which the cast makes 66; at 2.0, dp(16) gives 32.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
