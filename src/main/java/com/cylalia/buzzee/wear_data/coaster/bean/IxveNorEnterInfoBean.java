/*
 * Pairs a user's profile with that user's vibes settings so both travel as one object; it only
 * stores and returns the two references.
 */
package com.cylalia.buzzee.wear_data.coaster.bean;

import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

public class IxveNorEnterInfoBean {

    private UserInfoBean userInfo;
    /**
     * Read and written through getVibesConfig and setVibesConfig, not through accessors named
     * after this field.
     */
    private VibesConfigResBean userConfig;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public VibesConfigResBean getVibesConfig() {
        return userConfig;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setVibesConfig(VibesConfigResBean userConfig) {
        this.userConfig = userConfig;
    }

}
