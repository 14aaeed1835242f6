// Stand-in for Android-PickerView 4.x (not served): up to three linked option lists under a custom layout, shown in a given view group.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Column 1 lists the first-level items; column 2 the second-level list of the item chosen in
 * column 1; column 3 the third-level list of the items chosen in columns 1 and 2. Items show
 * their toString(). A tap makes an item the current choice, which goes to the change listener;
 * returnData hands the current choice to the select listener.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final ViewGroup decorView;
    private final int textSizeSp;
    private final LinearLayout root;
    private final ListView[] columns = new ListView[3];
    private final List<Column> adapters = new ArrayList<>();
    private final int[] selected = new int[3];
    private final int[] initial = new int[3];
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener, int layoutRes,
                             CustomListener customListener, ViewGroup decorView, int textSizeSp,
                             int[] selectOptions) {
        this.context = context;
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.decorView = decorView;
        this.textSizeSp = textSizeSp;
        System.arraycopy(selectOptions, 0, initial, 0, 3);

        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // With no layout the library shows its own bar with cancel and confirm buttons, which call
        // returnData and dismiss. This stub puts nothing above the columns in that case, so a
        // choice is reported only when the caller calls returnData itself.
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int height = (int) (220 * context.getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            adapters.add(new Column(i));
            columns[i] = new ListView(context);
            columns[i].setAdapter(adapters.get(i));
            // A tap makes the choice here, where the library's wheels choose by scrolling. The
            // change listener therefore fires once per tap, including a tap on the item that is
            // already chosen.
            columns[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    choose(column, position);
                }
            });
            row.addView(columns[i], new LinearLayout.LayoutParams(0, height, 1f));
        }
        root.addView(row);
        refresh(true);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1 == null ? Collections.<T>emptyList() : options1;
        items2 = options2;
        items3 = options3;
        System.arraycopy(initial, 0, selected, 0, 3);
        refresh(true);
    }

    /** Accepted and ignored: the picker is not a dialog, so the back key has nothing to cancel. */
    public void setKeyBackCancelable(boolean cancelable) {
    }

    /** Adds the picker to the decor view given to the builder (once); withAnim is ignored. */
    public void show(boolean withAnim) {
        // Unlike the library, nothing in this class removes root from its parent again. After one
        // show the picker stays in place, and later calls do nothing.
        if (root.getParent() != null) {
            return;
        }
        ViewGroup parent = decorView != null ? decorView
                : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        parent.addView(root);
    }

    /** Hands the current choice to the select listener. */
    public void returnData() {
        if (selectListener != null) {
            selectListener.onOptionsSelect(selected[0], selected[1], selected[2], root);
        }
    }

    private void choose(int column, int position) {
        selected[column] = position;
        refresh(false);
        if (changeListener != null) {
            changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
        }
    }

    /** Fills each column from the choices to its left, keeping every index inside its list. */
    private void refresh(boolean scrollToChoice) {
        for (int i = 0; i < 3; i++) {
            List<T> items = itemsOf(i);
            selected[i] = items == null || items.isEmpty() ? 0 : Math.max(0, Math.min(selected[i], items.size() - 1));
            adapters.get(i).items = items == null ? Collections.<T>emptyList() : items;
            adapters.get(i).notifyDataSetChanged();
            columns[i].setVisibility(items == null ? View.GONE : View.VISIBLE);
            if (scrollToChoice) {
                columns[i].setSelection(selected[i]);
            }
        }
    }

    private List<T> itemsOf(int column) {
        if (column == 0) {
            return items1;
        }
        if (column == 1) {
            return items2 == null || selected[0] >= items2.size() ? null : items2.get(selected[0]);
        }
        if (items3 == null || selected[0] >= items3.size() || selected[1] >= items3.get(selected[0]).size()) {
            return null;
        }
        return items3.get(selected[0]).get(selected[1]);
    }

    private class Column extends BaseAdapter {
        private final int column;
        private List<T> items = Collections.emptyList();

        Column(int column) {
            this.column = column;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(textSizeSp);
                int pad = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
                view.setPadding(0, pad, 0, pad);
            }
            // The library shows getPickerViewText() for items that implement its IPickerViewData.
            // This stub always shows String.valueOf(item).
            view.setText(String.valueOf(items.get(position)));
            boolean chosen = position == selected[column];
            view.setTextColor(chosen ? Color.BLACK : Color.GRAY);
            view.setBackgroundColor(chosen ? 0x1A000000 : Color.TRANSPARENT);
            return view;
        }
    }
}
