package com.fentalin.shanshang.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fentalin.shanshang.core.eventbus.BindEventBus;
import com.fentalin.shanshang.core.eventbus.MsgEvent;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds the views and runs initView then initData. Classes marked
 * {@link BindEventBus} receive {@link MsgEvent}s in onMessageEvent while they live.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The activity in front; static presenters start screens and dial from it.
     */
    public static Context mContext;
    /**
     * This activity, for dialogs, pickers and image loading.
     */
    public Context mContext_two;

    public abstract int intiLayout();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mContext_two = this;
        setContentView(intiLayout());
        ButterKnife.bind(this);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mContext = this;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Opens cls from the activity in front, with the extras when there are any.
     */
    public static void skipToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    /**
     * The file to upload for a picked media: the compressed copy when there is one.
     */
    public String getPath(LocalMedia media) {
        return media.isCompressed() ? media.getCompressPath() : media.getPath();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgEvent event) {
    }
}
