package com.fentalin.shanshang;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;

/**
 * Sets up the libraries every screen uses: blankj utils first (AppConfig's preferences need
 * them), then OkGo for ServerApi, then the logger and loading views through InitIntentService.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        OkGo.getInstance().init(this);
        InitIntentService.start(this);
    }
}
