/*
 * Turns a request failure into a new Throwable whose user-facing message is chosen by the
 * exception's type. The new Throwable takes e's own cause as its cause, so e itself is not
 * chained.
 */
package com.fentalin.shanshang.core.okgo;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class UnifiedErrorUtil {
    public static boolean isDebug = false;

    //工具类，不允许实例化
    private UnifiedErrorUtil() {
    }

    //处理请求的异常
    public static Throwable unifiedError(Throwable e, Context context) {
        Throwable throwable;
        if (e instanceof UnknownHostException) {
            // Unknown host is split by a ping check: no reachable network gives the no-connection
            // message, otherwise the server-unavailable one.
            if (!NetworkUtils.isAvailableByPing()) {
                throwable = new Throwable("无网络连接,请检查网络设置！", e.getCause());
            } else {
                throwable = new Throwable("服务器开小差,请稍后重试！", e.getCause());
            }
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof SocketException) {
            throwable = new Throwable("网络连接超时，请检查您的网络状态！", e.getCause());
        } else if (e instanceof NumberFormatException || e instanceof IllegalArgumentException || e instanceof JsonSyntaxException) {
            throwable = new Throwable("未能请求到数据，攻城狮正在修复！", e.getCause());
        } else {
            // Anything unmatched keeps its own message; JsonConvert's IllegalStateException status
            // errors land here because they are not IllegalArgumentException.
            String message = e.getMessage();
            throwable = new Throwable(message, e.getCause());
        }

        return throwable;
    }
}
