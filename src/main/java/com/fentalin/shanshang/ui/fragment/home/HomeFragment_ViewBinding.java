/*
 * Connects a HomeFragment to its inflated layout. The constructor finds five views and stores them
 * in the fragment's fields. It then attaches a debouncing click listener to each of 24 other
 * views, and each listener calls one fragment method. This object keeps each clickable view in a
 * field of its own so that unbind can later detach its listener. Calling unbind nulls the
 * fragment's view fields, removes every listener and drops all references, and a second call
 * throws.
 */
package com.fentalin.shanshang.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fentalin.shanshang.R;
import com.youth.banner.Banner;

/**
 * Holds the fragment as target until unbind. The generic bound lets one binding serve HomeFragment
 * or any subclass of it.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind reads a null here as proof that it already
     * ran.
     */
    protected T target;
    /**
     * Each of these fields keeps one clickable view only so unbind can remove its listener;
     * nothing else in this class reads them.
     */
    private View view2131296560;
    private View view2131296564;
    private View view2131296568;
    private View view2131296828;
    private View view2131296829;
    private View view2131296550;
    private View view2131296559;
    private View view2131296587;
    private View view2131296468;
    private View view2131296500;
    private View view2131296583;
    private View view2131296584;
    private View view2131296585;
    private View view2131296586;
    private View view2131296557;
    private View view2131296555;
    private View view2131296561;
    private View view2131296556;
    private View view2131296553;
    private View view2131296552;
    private View view2131296549;
    private View view2131296588;
    private View view2131296558;
    /**
     * Holds the ll_qiming view bound to onQiming, and unbind clears it the same way as the
     * numbered fields.
     */
    private View ll_qiming;

    /**
     * Must run on the main thread after the layout is inflated, with source as the root searched
     * for each id. If an id is missing or a field view has the wrong class, Butterknife's Utils
     * throws IllegalStateException naming the quoted field or method, and binding stops there.
     */
    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        // Kept for unbind, since the listeners below capture the final parameter rather than
        // reading this field.
        this.target = target;

        // Field bindings come before click bindings; findRequiredViewAsType checks that the view
        // exists and casts it to the given class.
        target.v_loading = Utils.findRequiredViewAsType(source, R.id.v_loading, "field 'v_loading'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rv_new_houses = Utils.findRequiredViewAsType(source, R.id.rv_new_houses, "field 'rv_new_houses'", RecyclerView.class);
        target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
        // The refreshLayout field is filled from id mFilterContentView, not from an id of the same
        // name, so the layout must have a SmartRefreshLayout under that id.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mFilterContentView, "field 'refreshLayout'", SmartRefreshLayout.class);

        // Clickable views that are not fragment fields go through findRequiredView, which checks
        // only that the id exists; the quoted text appears only in its error message.
        view2131296560 = Utils.findRequiredView(source, R.id.ll_new_house, "method 'onNewHouse'");
        // Butterknife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until the main thread re-enables clicks after this one, so a quick double tap calls
        // onNewHouse once.
        view2131296560.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is not passed on: the fragment method takes no arguments and cannot tell
                // which view was clicked.
                target.onNewHouse();
            }
        });
        view2131296564 = Utils.findRequiredView(source, R.id.ll_second_hand_ouse, "method 'onSecondHandOuse'");
        view2131296564.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondHandOuse();
            }
        });
        // Id ll_tenement is paired with onRent. The pairing lives only in this line, so renaming
        // either the id or the method means changing it here too.
        view2131296568 = Utils.findRequiredView(source, R.id.ll_tenement, "method 'onRent'");
        view2131296568.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRent();
            }
        });
        // tv_dh1 and tv_dh2 each need their own handler, onPhone and onPhone2, since the handlers
        // receive no view to tell them apart.
        view2131296828 = Utils.findRequiredView(source, R.id.tv_dh1, "method 'onPhone'");
        view2131296828.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhone();
            }
        });
        view2131296829 = Utils.findRequiredView(source, R.id.tv_dh2, "method 'onPhone2'");
        view2131296829.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhone2();
            }
        });

        view2131296550 = Utils.findRequiredView(source, R.id.ll_assignment, "method 'onll_assignment'");
        view2131296550.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_assignment();
            }
        });
        view2131296559 = Utils.findRequiredView(source, R.id.ll_mercial, "method 'onll_mercial'");
        view2131296559.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_mercial();
            }
        });
        view2131296587 = Utils.findRequiredView(source, R.id.ll_villa, "method 'onll_villa'");
        view2131296587.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onll_villa();
            }
        });
        // Id ic_sale_contract calls onDawn, and iv_lease_contract below calls onDownZf.
        view2131296468 = Utils.findRequiredView(source, R.id.ic_sale_contract, "method 'onDawn'");
        view2131296468.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDawn();
            }
        });

        view2131296500 = Utils.findRequiredView(source, R.id.iv_lease_contract, "method 'onDownZf'");
        view2131296500.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDownZf();
            }
        });

        // ll_type7, ll_type8 and ll_type9 map in that order to onShopList, onOfficeList and
        // onFactoryList. Swapping ids here would open the wrong list with no error.
        view2131296583 = Utils.findRequiredView(source, R.id.ll_type7, "method 'onShopList'");
        view2131296583.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShopList();
            }
        });

        view2131296584 = Utils.findRequiredView(source, R.id.ll_type8, "method 'onOfficeList'");
        view2131296584.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOfficeList();
            }
        });

        view2131296585 = Utils.findRequiredView(source, R.id.ll_type9, "method 'onFactoryList'");
        view2131296585.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFactoryList();
            }
        });
        view2131296586 = Utils.findRequiredView(source, R.id.ll_unlocking, "method 'onUnlocking'");
        view2131296586.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUnlocking();
            }
        });

        view2131296557 = Utils.findRequiredView(source, R.id.ll_housekeeping, "method 'onHouseKeeping'");
        view2131296557.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHouseKeeping();
            }
        });
        view2131296555 = Utils.findRequiredView(source, R.id.ll_dredg, "method 'onDredg'");
        view2131296555.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDredg();
            }
        });

        view2131296561 = Utils.findRequiredView(source, R.id.ll_odd_job, "method 'onOddJob'");
        view2131296561.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOddJob();
            }
        });

        view2131296556 = Utils.findRequiredView(source, R.id.ll_furniture, "method 'onFurniture'");
        view2131296556.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFurniture();
            }
        });
        view2131296553 = Utils.findRequiredView(source, R.id.ll_decoration, "method 'onDecoration'");
        view2131296553.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDecoration();
            }
        });
        view2131296552 = Utils.findRequiredView(source, R.id.ll_clean, "method 'onClean'");
        view2131296552.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClean();
            }
        });
        view2131296549 = Utils.findRequiredView(source, R.id.ll_air_conditioning, "method 'onAirConditioning'");
        view2131296549.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAirConditioning();
            }
        });
        view2131296588 = Utils.findRequiredView(source, R.id.ll_zw, "method 'onZw'");
        view2131296588.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onZw();
            }
        });

        // Id ll_marriage_seeking calls onMarriageConditioning.
        view2131296558 = Utils.findRequiredView(source, R.id.ll_marriage_seeking, "method 'onMarriageConditioning'");
        view2131296558.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMarriageConditioning();
            }
        });

        // This binding is stored in ll_qiming rather than in a numbered field, and unbind clears
        // it last of the views.
        ll_qiming = Utils.findRequiredView(source, R.id.ll_qiming, "method 'onQiming'");
        ll_qiming.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQiming();
            }
        });
    }

    /**
     * Undoes what the constructor attached. Once it returns, the fragment's five view fields are
     * null, so fragment code that touches them afterwards gets a NullPointerException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target doubles as the bound flag. A second unbind finds it null and throws instead
        // of dereferencing view fields that are already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.v_loading = null;
        target.banner = null;
        target.rv_new_houses = null;
        target.rv_all = null;
        target.refreshLayout = null;
        // Each listener captures the fragment, so it is removed before the view reference is
        // dropped. Otherwise a view that is still alive could keep the fragment reachable or call
        // into it.
        view2131296560.setOnClickListener(null);
        view2131296560 = null;
        view2131296564.setOnClickListener(null);
        view2131296564 = null;
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
        view2131296828.setOnClickListener(null);
        view2131296828 = null;
        view2131296829.setOnClickListener(null);
        view2131296829 = null;
        view2131296550.setOnClickListener(null);
        view2131296550 = null;
        view2131296559.setOnClickListener(null);
        view2131296559 = null;
        view2131296587.setOnClickListener(null);
        view2131296587 = null;
        view2131296468.setOnClickListener(null);
        view2131296468 = null;
        view2131296500.setOnClickListener(null);
        view2131296500 = null;
        view2131296583.setOnClickListener(null);
        view2131296583 = null;
        view2131296584.setOnClickListener(null);
        view2131296584 = null;
        view2131296585.setOnClickListener(null);
        view2131296585 = null;
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131296555.setOnClickListener(null);
        view2131296555 = null;
        view2131296561.setOnClickListener(null);
        view2131296561 = null;
        view2131296556.setOnClickListener(null);
        view2131296556 = null;
        view2131296553.setOnClickListener(null);
        view2131296553 = null;
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
        view2131296549.setOnClickListener(null);
        view2131296549 = null;
        view2131296588.setOnClickListener(null);
        view2131296588 = null;
        view2131296558.setOnClickListener(null);
        view2131296558 = null;
        ll_qiming.setOnClickListener(null);
        ll_qiming = null;
        // Cleared last, which marks this binding as unbound for the check above.
        this.target = null;
    }
}
