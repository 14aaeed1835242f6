/*
 * Runs logging and loading-view setup off the main thread: start sends an intent carrying
 * ACTION_INIT to this IntentService, and onHandleIntent, on the service's worker thread, registers
 * an AndroidLogAdapter with Logger and then calls XLoadingView.init.
 */
package com.fentalin.shanshang;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.fentalin.shanshang.widget.loadingview.XLoadingView;

public class InitIntentService extends IntentService {

    private static final String ACTION_INIT = "com.hjc.helloworld.action.INIT";

    /**
     * Android creates a service through its no-argument constructor; the name given here becomes
     * the worker thread's name.
     */
    public InitIntentService() {
        this("InitIntentService");
    }

    public InitIntentService(String name) {
        super(name);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitIntentService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent or an intent with any other action does nothing.
        if (intent != null) {
            String act = intent.getAction();
            if (ACTION_INIT.equals(act)) {
                Logger.addLogAdapter(new AndroidLogAdapter());
                XLoadingView.init();
            }
        }
    }
}
