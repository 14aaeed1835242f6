package com.fentalin.shanshang.core.eventbus;

import android.os.Bundle;

/**
 * Event posted on the event bus: code is one of the values in Code, and the bundle carries the
 * payload.
 */
public class MsgEvent {

    private int code;
    private String msg;
    private Bundle bundle;

    public MsgEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void putBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Null until putBundle has been called.
     */
    public Bundle getBundle() {
        return bundle;
    }
}
