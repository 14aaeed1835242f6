/*
 * Full-screen pager that browses a list of image URLs, opening on a given URL. start passes the
 * list and that URL in the intent. onCreate then runs initData, initView and initViewPager in that
 * order. The order matters: initView needs the chosen index and list size, and initViewPager needs
 * the pager that initView found. The visibility flag for the top and bottom bars is kept across
 * recreation through the saved state bundle.
 */
package com.fentalin.shanshang.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.photoview.PhotoView;
import com.fentalin.shanshang.R;
import com.fentalin.shanshang.base.BaseActivity;
import com.fentalin.shanshang.ui.adapter.ImagePagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageShowActivity extends BaseActivity {
    private PhotoView photo_view;
    private TextView page_number, tv_image_info;
    private List<String> images = new ArrayList<>();
    private ViewPager image_pager;
    private int current = 0;
    private ImagePagerAdapter mAdapter;
    private ImageView download;
    private View rl_bottom;
    private View rl_top;
    private boolean stuffShow = true;

    /**
     * Set to the most recently created instance in onCreate, and cleared when that one is destroyed.
     */
    public static ImageShowActivity instance;
    ArrayList<String> info;
    private Activity activity;

    public static void start(Context context, List<String> info, String url) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        // initData reads this extra back as an ArrayList, so callers should pass an ArrayList
        // here.
        intent.putExtra("info", (Serializable) info);
        intent.putExtra("url", url);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        this.activity = this;
        initData();
        initView();
        initViewPager();
        // Restoring the flag after the views are found lets the bars come back in the state they
        // had before recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey("stuffShow")) {
            stuffShow = savedInstanceState.getBoolean("stuffShow");
        }
        if (stuffShow) {
            rl_top.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.VISIBLE);
        } else {
            rl_top.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Another instance may already have replaced this one in the static field; clearing only
        // our own entry keeps that newer reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("stuffShow", stuffShow);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int intiLayout() {
        return R.layout.details_imageshow;
    }

    @Override
    public void initData() {
        images = (ArrayList<String>) getIntent().getSerializableExtra("info");
        String image = getIntent().getStringExtra("url");
        // The loop does not stop at a match, so a URL listed twice opens at its last position;
        // with no match, current stays 0.
        for (int i = 0; i < images.size(); i++) {
            if (image.equals(images.get(i))) {
                current = i;
            }
        }
    }

    @Override
    public void initView() {
        image_pager = findViewById(R.id.image_pager);
        page_number = findViewById(R.id.page_number);
        // For example, current 2 with 5 images shows "3/5".
        page_number.setText((current + 1) + "/" + images.size());

        tv_image_info = findViewById(R.id.tv_image_info);
        download = findViewById(R.id.download);

        rl_top = findViewById(R.id.rl_top);
        rl_bottom = findViewById(R.id.rl_bottom);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageShowActivity.this.finish();
            }
        });

        image_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // current follows the page on screen so the label and the saved index stay in step
                // with swipes.
                page_number.setText((i + 1) + "/" + images.size());
                current = i;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initViewPager() {
        // With an empty list the pager gets no adapter and stays blank.
        if (images == null || images.size() == 0) {
            return;
        }
        mAdapter = new ImagePagerAdapter(getApplicationContext(), images);
        image_pager.setAdapter(mAdapter);
        // This selects the page initData matched to the start URL.
        image_pager.setCurrentItem(current);
        tv_image_info.setText("");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        System.out.println("----------+++--------------");
        if (stuffShow) {
            rl_top.setVisibility(View.VISIBLE);
            rl_bottom.setVisibility(View.VISIBLE);
        } else {
            // Unlike onCreate, which uses GONE, INVISIBLE hides the bars but keeps the space they
            // take in the layout.
            rl_top.setVisibility(View.INVISIBLE);
            rl_bottom.setVisibility(View.INVISIBLE);
        }
    }

}
