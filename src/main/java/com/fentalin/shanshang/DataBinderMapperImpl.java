/*
 * Maps layout resource ids and layout tags to the binding classes for fourteen item layouts.
 * getDataBinder translates a resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local number from
 * 1 to 14, checks the root view's tag against the expected "layout/<name>_0" string and constructs
 * the matching binding. getLayoutId runs the other direction, from tag to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns BR ids back into variable names. Layouts not
 * listed here give null or 0, and collectDependencies supplies one further mapper, from the data
 * binding base adapters library.
 */
package com.fentalin.shanshang;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.fentalin.shanshang.databinding.ItemCellSearchBindingImpl;
import com.fentalin.shanshang.databinding.ItemEquipmentBindingImpl;
import com.fentalin.shanshang.databinding.ItemHsBindingImpl;
import com.fentalin.shanshang.databinding.ItemJzPicBindingImpl;
import com.fentalin.shanshang.databinding.ItemMyReleaseBindingImpl;
import com.fentalin.shanshang.databinding.ItemNewHouseBindingImpl;
import com.fentalin.shanshang.databinding.ItemNewHousesfBindingImpl;
import com.fentalin.shanshang.databinding.ItemNewsBindingImpl;
import com.fentalin.shanshang.databinding.ItemRentHomeBindingImpl;
import com.fentalin.shanshang.databinding.ItemRentListBindingImpl;
import com.fentalin.shanshang.databinding.ItemSellHomeBindingImpl;
import com.fentalin.shanshang.databinding.ItemShopHomeBindingImpl;
import com.fentalin.shanshang.databinding.ItemZhBindingImpl;
import com.fentalin.shanshang.databinding.ItemZhPicBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0
   * test in getDataBinder reads 0 as a layout not handled here.
   */
  private static final int LAYOUT_ITEMCELLSEARCH = 1;

  private static final int LAYOUT_ITEMEQUIPMENT = 2;

  private static final int LAYOUT_ITEMHS = 3;

  private static final int LAYOUT_ITEMJZPIC = 4;

  private static final int LAYOUT_ITEMMYRELEASE = 5;

  private static final int LAYOUT_ITEMNEWHOUSE = 6;

  private static final int LAYOUT_ITEMNEWHOUSESF = 7;

  private static final int LAYOUT_ITEMNEWS = 8;

  private static final int LAYOUT_ITEMRENTHOME = 9;

  private static final int LAYOUT_ITEMRENTLIST = 10;

  private static final int LAYOUT_ITEMSELLHOME = 11;

  private static final int LAYOUT_ITEMSHOPHOME = 12;

  private static final int LAYOUT_ITEMZH = 13;

  private static final int LAYOUT_ITEMZHPIC = 14;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; a layout given a case
   * in the switch must also be put here, or the lookup yields 0 and getDataBinder returns null for
   * it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cell_search, LAYOUT_ITEMCELLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_equipment, LAYOUT_ITEMEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hs, LAYOUT_ITEMHS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jz_pic, LAYOUT_ITEMJZPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_release, LAYOUT_ITEMMYRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_house, LAYOUT_ITEMNEWHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_housesf, LAYOUT_ITEMNEWHOUSESF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rent_home, LAYOUT_ITEMRENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rent_list, LAYOUT_ITEMRENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sell_home, LAYOUT_ITEMSELLHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shop_home, LAYOUT_ITEMSHOPHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zh, LAYOUT_ITEMZH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zh_pic, LAYOUT_ITEMZHPIC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose view has no tag throws instead of falling through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern, so adding a layout takes a new local constant, an
      // entry in both lookup tables and a case here, all with matching tag strings.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCELLSEARCH: {
          // Only the "_0" tag is accepted for each layout; e.g. an item_hs view whose tag is
          // anything other than "layout/item_hs_0" throws IllegalArgumentException, with the
          // received tag in the message.
          if ("layout/item_cell_search_0".equals(tag)) {
            return new ItemCellSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cell_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQUIPMENT: {
          if ("layout/item_equipment_0".equals(tag)) {
            return new ItemEquipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_equipment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHS: {
          if ("layout/item_hs_0".equals(tag)) {
            return new ItemHsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hs is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJZPIC: {
          if ("layout/item_jz_pic_0".equals(tag)) {
            return new ItemJzPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jz_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYRELEASE: {
          if ("layout/item_my_release_0".equals(tag)) {
            return new ItemMyReleaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_release is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWHOUSE: {
          if ("layout/item_new_house_0".equals(tag)) {
            return new ItemNewHouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_house is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWHOUSESF: {
          if ("layout/item_new_housesf_0".equals(tag)) {
            return new ItemNewHousesfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_housesf is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRENTHOME: {
          if ("layout/item_rent_home_0".equals(tag)) {
            return new ItemRentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rent_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRENTLIST: {
          if ("layout/item_rent_list_0".equals(tag)) {
            return new ItemRentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rent_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELLHOME: {
          if ("layout/item_sell_home_0".equals(tag)) {
            return new ItemSellHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sell_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPHOME: {
          if ("layout/item_shop_home_0".equals(tag)) {
            return new ItemShopHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZH: {
          if ("layout/item_zh_0".equals(tag)) {
            return new ItemZhBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zh is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZHPIC: {
          if ("layout/item_zh_pic_0".equals(tag)) {
            return new ItemZhPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zh_pic is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every listed id
    // either returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the resource-id lookup: a tag such as "layout/item_news_0" gives
   * R.layout.item_news, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a BR id, e.g. 1 gives "data"; SparseArray.get returns null for an
   * id that InnerBrLookup does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding the base adapters library's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The ids and names here must stay equal to the constants in BR.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 4 is only an initial size; three ids are put in.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "itemPresenter");
    }
  }

  /**
   * Each tag here must equal the string that getDataBinder tests for the same layout, so that both
   * lookup directions agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/item_cell_search_0", R.layout.item_cell_search);
      sKeys.put("layout/item_equipment_0", R.layout.item_equipment);
      sKeys.put("layout/item_hs_0", R.layout.item_hs);
      sKeys.put("layout/item_jz_pic_0", R.layout.item_jz_pic);
      sKeys.put("layout/item_my_release_0", R.layout.item_my_release);
      sKeys.put("layout/item_new_house_0", R.layout.item_new_house);
      sKeys.put("layout/item_new_housesf_0", R.layout.item_new_housesf);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      sKeys.put("layout/item_rent_home_0", R.layout.item_rent_home);
      sKeys.put("layout/item_rent_list_0", R.layout.item_rent_list);
      sKeys.put("layout/item_sell_home_0", R.layout.item_sell_home);
      sKeys.put("layout/item_shop_home_0", R.layout.item_shop_home);
      sKeys.put("layout/item_zh_0", R.layout.item_zh);
      sKeys.put("layout/item_zh_pic_0", R.layout.item_zh_pic);
    }
  }
}
