/*
 * Inflates list-row layouts through DataBindingUtil under Robolectric, binds models that Gson
 * builds, and flushes the pending bindings before reading the views. The second test binds the
 * same row twice to check that the label views are replaced rather than added to.
 */
package com.fentalin.shanshang;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.fentalin.shanshang.databinding.ItemNewHouseBinding;
import com.fentalin.shanshang.databinding.ItemSellHomeBinding;
import com.fentalin.shanshang.model.House;
import com.fentalin.shanshang.model.NewHousesModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A row inflated through DataBindingUtil finds its binding class by the layout's tag and shows its model. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void inflatedRowShowsItsModel() {
        House house = new Gson().fromJson("{\"id\":7,\"title\":\"南北通透两居\",\"totalPrice\":\"86\",\"address\":\"和平路1号\","
                + "\"logoCommonFile\":{\"reqPath\":\"http://storage.example/file/x\",\"fileType\":2}}", House.class);
        ItemSellHomeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.item_sell_home, null, false);
        binding.setData(house);
        // Binding updates are deferred, so without this flush the asserts would still read the
        // layout's initial text.
        binding.executePendingBindings();

        assertEquals("南北通透两居", binding.tvTitle.getText().toString());
        // The raw totalPrice "86" is shown with a unit appended, so the binding formats the value
        // and does not copy it as is.
        assertEquals("86万", binding.tvPrice.getText().toString());
    }

    @Test
    public void reboundProjectRowShowsOnlyTheNewLabels() {
        ItemNewHouseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()),
                R.layout.item_new_house, null, false);
        binding.setData(new Gson().fromJson("{\"labelList\":[{\"name\":\"地铁\"},{\"name\":\"学区\"}]}", NewHousesModel.class));
        binding.executePendingBindings();
        // The first model had two labels; this one has one.
        binding.setData(new Gson().fromJson("{\"labelList\":[{\"name\":\"现房\"}]}", NewHousesModel.class));
        binding.executePendingBindings();

        // One child means the old labels were removed before the new one was added. Appending
        // would give three.
        assertEquals(1, binding.qmuidemoFloatlayout.getChildCount());
    }
}
