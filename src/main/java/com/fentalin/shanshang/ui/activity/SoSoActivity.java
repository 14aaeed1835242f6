/*
 * Search entry screen whose type comes from the launching intent. For type 1 the search action
 * opens the rent list and for type 2 the sell list, passing the typed keyword either way. For
 * every type it then posts a CODE_SOSO event carrying the keyword on the default EventBus and
 * closes itself.
 */
package com.fentalin.shanshang.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentalin.shanshang.R;
import com.fentalin.shanshang.base.BaseActivity;
import com.fentalin.shanshang.core.eventbus.Code;
import com.fentalin.shanshang.core.eventbus.MsgEvent;
import com.fentalin.shanshang.ui.activity.rent.RentListActivity;
import com.fentalin.shanshang.ui.activity.sell.SellListActivity;

import org.greenrobot.eventbus.EventBus;

public class SoSoActivity extends BaseActivity {

    @BindView(R.id.et_soso)
    EditText et_soso;

    /**
     * Stays 0 when the intent has no "type" extra, and in that case only the event is posted.
     */
    int type;

    @Override
    public int intiLayout() {
        return R.layout.activity_so_so;
    }

    @Override
    public void initView() {
        try {
            type = getIntent().getIntExtra("type",0);
        }catch (Exception ignored){
        }
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.iv_back)
    public void iv_back(){
        finish();
    }

    @OnClick(R.id.tv_ss)
    public void tv_ss(){
        // Type 1 also passes a fixed classificationId of 1 to the rent list.
        if(type == 1){
            Bundle bundle = new Bundle();
            bundle.putSerializable("classificationId", 1);
            bundle.putSerializable("keyword", et_soso.getText().toString());
            skipToActivity(RentListActivity.class, bundle);
        }
        if (type == 2){
            Bundle bundle = new Bundle();
            bundle.putSerializable("keyword", et_soso.getText().toString());
            skipToActivity(SellListActivity.class, bundle);
        }
        // Posted for every type, including 1 and 2 after their list screen has been started, and
        // the keyword is put with putString here rather than putSerializable.
        MsgEvent msgEvent = new MsgEvent(Code.CODE_SOSO,"");
        Bundle bundle = new Bundle();
        bundle.putString("keyword", et_soso.getText().toString());
        msgEvent.putBundle(bundle);
        EventBus.getDefault().post(msgEvent);
        finish();
    }
}
