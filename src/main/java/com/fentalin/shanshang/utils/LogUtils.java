/*
 * Wrappers over Logger that print only while isDebug is true; isDebug starts false. Appending an
 * empty string turns a null msg into the text null.
 */
package com.fentalin.shanshang.utils;

import com.orhanobut.logger.Logger;

/**
 * Des:${logger 工具}
 */
public class LogUtils {

    public static boolean isDebug;

    public static void e(String tag, String msg) {
        if (isDebug) Logger.t(tag).e(msg + "");
    }

    public static void d(String tag, String msg) {
        if (isDebug) Logger.t(tag).d(msg + "");
    }

    public static void i(String tag, String msg) {
        if (isDebug) Logger.t(tag).i(msg + "");
    }

    public static void json(String json) {
        if (isDebug) Logger.json(json);
    }
}
