/*
 * Menu for shops (type extra 1) or factories (type 2) that offers three listing choices; each row
 * opens ShopsActivity with a classificationId that depends on the row and on type.
 */
package com.fentalin.shanshang.ui.activity.release;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.base.BaseActivity;

public class AddShopsActivity extends BaseActivity {
    @Override
    public int intiLayout() {
        return R.layout.activity_add_shops;
    }

    @BindView(R.id.tv_my_release)
    TextView tv_my_release;
    @BindView(R.id.tv_my_release2)
    TextView tv_my_release2;
    @BindView(R.id.tv_my_release3)
    TextView tv_my_release3;


    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    /**
     * name labels the first two rows and the title, and transfer labels the third; type values
     * other than 1 and 2 leave both unset.
     */
    String name;

    String transfer;
    int type;

    @Override
    public void initView() {
        try {
            type = getIntent().getIntExtra("type", 0);
            // A missing extra defaults to 0, which matches neither case.
            switch (type) {
                case 1:
                    name = "商铺";
                    transfer = "生意";
                    break;
                case 2:
                    name = "厂房";
                    transfer = "厂房";
                    break;
            }
        } catch (Exception e) {
        }
        tv_my_release.setText(name + "出售");
        tv_my_release2.setText(name + "出租");
        tv_my_release3.setText(transfer + "转让");
        // Runs after the switch so that the title uses the chosen name.
        initTopBar();
    }

    @Override
    public void initData() {

    }

    private void initTopBar() {
        mTopBar.setTitle(name);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
            }
        });
    }

    @OnClick({R.id.ll_type1})
    public void onType() {
        Bundle bundle = new Bundle();
        // Only type 1 takes the first branch; any other type, including 0, takes the second. Row 1
        // gives 6 or 11, row 2 gives 7 or 9, and row 3 gives 8 or 10.
        if (type == 1) {
            bundle.putInt("classificationId", 6);
        }else{
            bundle.putInt("classificationId", 11);

        }
        skipToActivity(ShopsActivity.class, bundle);
    }

    @OnClick({R.id.ll_type2})
    public void onType2() {
        Bundle bundle = new Bundle();
        if (type == 1) {
            bundle.putInt("classificationId", 7);
        }else{
            bundle.putInt("classificationId", 9);

        }
        skipToActivity(ShopsActivity.class, bundle);
    }

    @OnClick({R.id.ll_type3})
    public void onType3() {
        Bundle bundle = new Bundle();
        if (type == 1) {
            bundle.putInt("classificationId", 8);
        }else{
            bundle.putInt("classificationId", 10);

        }
        skipToActivity(ShopsActivity.class, bundle);
    }
}
