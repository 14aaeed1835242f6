package com.fentalin.shanshang.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fentalin.shanshang.model.Ad;
import com.fentalin.shanshang.ui.activity.WebActivity;

/**
 * What a tap on a banner ad does: its link opens in a web page; an ad without a link does nothing.
 */
public class BaseAd {
    private final Context context;

    public BaseAd(Context context) {
        this.context = context;
    }

    public void onClick(Ad ad) {
        if (TextUtils.isEmpty(ad.getUrl())) {
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", ad.getUrl());
        intent.putExtra("title", ad.getTitle());
        context.startActivity(intent);
    }
}
