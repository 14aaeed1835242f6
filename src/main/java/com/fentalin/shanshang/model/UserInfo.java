package com.fentalin.shanshang.model;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;

/**
 * The signed-in user. saveUser keeps a copy as JSON in the "shanshang" preferences and loadUser
 * reads it back, so a screen can show the user without asking the server.
 */
public class UserInfo {

    private static final SPUtils SP_UTILS = SPUtils.getInstance("shanshang");
    private static final String KEY_USER = "userInfo";

    private String realName;
    /**
     * 1 is male.
     */
    private int sex;
    /**
     * Upload id of the avatar, which the profile update sends back; logoPath is its URL.
     */
    private String logo;
    private String logoPath;
    private String phone;

    public void saveUser() {
        SP_UTILS.put(KEY_USER, new Gson().toJson(this));
    }

    /**
     * Copies the saved user into this instance. With nothing saved the fields stay as they are.
     */
    public void loadUser() {
        String json = SP_UTILS.getString(KEY_USER, "");
        if (StringUtils.isEmpty(json)) {
            return;
        }
        UserInfo saved = new Gson().fromJson(json, UserInfo.class);
        if (saved == null) {
            return;
        }
        realName = saved.realName;
        sex = saved.sex;
        logo = saved.logo;
        logoPath = saved.logoPath;
        phone = saved.phone;
    }

    /**
     * True while a login token is stored.
     */
    public boolean isLogin() {
        return !StringUtils.isEmpty(new AccessToken().getAccess_token());
    }

    public String getRealName() {
        return realName;
    }

    public int getSex() {
        return sex;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getPhone() {
        return phone;
    }
}
