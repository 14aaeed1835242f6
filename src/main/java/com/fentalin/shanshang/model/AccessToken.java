/*
 * Keeps login state in the SPUtils store named "shanshang": the token, client id and visitor flag
 * are written to and read from preferences on each call, so every instance sees the same values.
 */
package com.fentalin.shanshang.model;

import com.blankj.utilcode.util.SPUtils;

public class AccessToken {


    private static final SPUtils SP_UTILS = SPUtils.getInstance("shanshang");

    public String access_token;

    private boolean isVisitor = false;

    public String getAccess_token() {
        return SP_UTILS.getString("access_token");
    }

    public void setAccess_token(String access_token) {
        SP_UTILS.put("access_token", access_token);
    }

    public void setCLIENTID(String CLIENTID) {
        SP_UTILS.put("CLIENTID", CLIENTID);
    }

    public void setVisitor(boolean visitor) {
        SP_UTILS.put("isVisitor", visitor);
    }

    /**
     * Static, so visitor mode can be checked without an instance; returns false when the flag was
     * never stored.
     */
    public static boolean getIsVisitor() {
        return SP_UTILS.getBoolean("isVisitor", false);
    }
}
