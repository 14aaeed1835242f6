/*
 * onAttach fills the fields before onCreateView, so subclasses can use mContext and arguments in
 * every setup hook. The hooks run again each time the view is recreated, not once per fragment.
 */
package com.fentalin.shanshang.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates bindLayout, binds the views and runs initView, initData and doBusiness.
 */
public abstract class BaseFragment extends Fragment {

    public Context mContext;
    /**
     * The hosting activity.
     */
    public Context mContext2;
    public Bundle arguments;

    public abstract int bindLayout();

    public abstract void initView(View view);

    public abstract void initData();

    public abstract void doBusiness(Context context);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mContext2 = getActivity();
        // Null when the fragment was created without setArguments.
        arguments = getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View view = inflater.inflate(bindLayout(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        doBusiness(mContext);
        return view;
    }

    /**
     * Starts from this fragment rather than from a static context; extras are skipped when bundle
     * is null.
     */
    public void skipToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
