/*
 * Collects a region, an address and a name for a new community and sends them with
 * ServerApi.getDistrictAdd. On success it posts the new id on the default EventBus and closes. The
 * region comes from a menu dialog built over AppConfig.getAreaList, which stores the picked area's
 * id in regionId. onAddok checks that id and then the two texts, in that order, and stops at the
 * first one missing. The request runs on the io scheduler and its answer is handled on the main
 * thread, so onNext may touch views and finish the activity.
 */
package com.fentalin.shanshang.ui.activity.release;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.fentalin.shanshang.AppConfig;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.ServerApi;
import com.fentalin.shanshang.base.BaseActivity;
import com.fentalin.shanshang.base.BaseObserver;
import com.fentalin.shanshang.core.eventbus.Code;
import com.fentalin.shanshang.core.eventbus.MsgEvent;
import com.fentalin.shanshang.core.okgo.LzyResponse;
import com.fentalin.shanshang.model.Area;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Adds a community the search did not find: its region, address and name (the search text comes
 * in as "name"). The new community is handed back as PropertySearchActivity hands a chosen one:
 * MsgEvent 2 with name, districtId, regionId and address.
 */
public class AddCommunity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_name)
    EditText et_name;

    /**
     * 0 means no region picked yet; onAddok will not submit while it is 0.
     */
    int regionId = 0;
    /**
     * Colour tv_area takes once a region has been picked.
     */
    int dTextColor = Color.BLACK;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    @Override
    public int intiLayout() {
        return R.layout.activity_add_community;
    }

    @Override
    public void initView() {
        mTopBar.setTitle("添加小区");
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
        // Prefills the name with the text handed in, so the user need not type it again; without
        // the extra the field keeps its layout default.
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            et_name.setText(name);
        }
    }

    @Override
    public void initData() {
    }

    // 选择区域
    @OnClick(R.id.tv_area)
    public void showMenuDialog() {
        final List<Area> areas = AppConfig.getAreaList();
        // items and areas share indices, so which in the click handler selects both the label and
        // the id. For example, tapping the third label sets regionId to areas.get(2).getId().
        final String[] items = new String[areas.size()];
        for (int i = 0; i < areas.size(); i++) {
            items[i] = areas.get(i).getName();
        }
        new QMUIDialog.MenuDialogBuilder(mContext_two)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_area.setText(items[which]);
                        tv_area.setTextColor(dTextColor);
                        regionId = areas.get(which).getId();
                        dialog.dismiss();
                    }
                })
                .create(mCurrentDialogStyle).show();
    }

    @OnClick(R.id.tv_ok)
    public void onAddok() {
        // Both texts are trimmed, so an entry of only spaces counts as empty in the checks below.
        final String address = et_address.getText().toString().trim();
        final String name = et_name.getText().toString().trim();
        if (regionId == 0) {
            ToastUtils.showShort("请选择区域");
            return;
        }
        if (ObjectUtils.isEmpty(address)) {
            ToastUtils.showShort("请输入详细地址");
            return;
        }
        if (ObjectUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入小区名称");
            return;
        }
        // The server answers with the new community's id in obj; map unwraps it, so the observer
        // receives just the Integer.
        ServerApi.getDistrictAdd(new TypeToken<LzyResponse<Integer>>() {
        }.getType(), regionId, address, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<LzyResponse<Integer>, Integer>() {
                    @Override
                    public Integer apply(LzyResponse<Integer> response) throws Exception {
                        return response.obj;
                    }
                })
                .subscribe(new BaseObserver<Integer>(mContext) {
                    @Override
                    public void onNext(Integer districtId) {
                        // name and address are the trimmed texts captured when the button was
                        // pressed. regionId is the field as it stands when the answer arrives.
                        MsgEvent event = new MsgEvent(Code.CODE_CELL, "");
                        Bundle bundle = new Bundle();
                        bundle.putString("name", name);
                        bundle.putInt("districtId", districtId);
                        bundle.putInt("regionId", regionId);
                        bundle.putString("address", address);
                        event.putBundle(bundle);
                        EventBus.getDefault().post(event);
                        finish();
                    }
                });
    }
}
