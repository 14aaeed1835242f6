/*
 * Shows the first image from a list of image URLs passed in through fragment arguments, and opens
 * a full image viewer when tapped. newInstance stores the list under "imgList", and onAttach reads
 * it back into picList. initData loads the first entry into iv_pic. onPicBig passes the whole list
 * to ImageShowActivity, with that first entry as the image to show.
 */
package com.fentalin.shanshang.ui.fragment.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.base.BaseFragment;
import com.fentalin.shanshang.utils.ImageLoader;
import com.fentalin.shanshang.widget.ImageShowActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailsImageFragment extends BaseFragment {

    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    /**
     * The empty default covers the case of no argument bundle. onAttach can still replace it with
     * null if the bundle lacks "imgList"; the ObjectUtils empty checks treat null like an empty
     * list.
     */
    List<String> picList = new ArrayList<>();


    public static DetailsImageFragment newInstance(List<String> list){
        DetailsImageFragment fragment = new DetailsImageFragment();
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException if the passed list's class does not implement
        // Serializable.
        bundle.putSerializable("imgList", (Serializable) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without an argument bundle, the empty default list is kept.
        if (ObjectUtils.isNotEmpty(arguments)) {
            // This cast is unchecked, so the element type is not verified here.
            picList = (List<String>) arguments.getSerializable("imgList");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_details_image;
    }

    @Override
    public void initData() {
        if (ObjectUtils.isNotEmpty(picList)) {
            // Only index 0 is displayed. With three URLs, the other two are reached only through
            // the full viewer.
            ImageLoader.displayImage(mContext2, iv_pic, picList.get(0));
        }
    }

    @Override
    public void doBusiness(Context context) {

    }

    @Override
    public void initView(View view) {

    }

    @OnClick({R.id.iv_pic})
    public void onPicBig(){
        // Nothing to show when no image was passed in
        if (ObjectUtils.isEmpty(picList)) {
            return;
        }
        ImageShowActivity.start(mContext, picList, picList.get(0));
    }
}
