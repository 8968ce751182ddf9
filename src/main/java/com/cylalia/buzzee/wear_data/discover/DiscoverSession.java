/*
 * Holds the discover filter currently in memory and clears the stored discover data on logout. The
 * filter comes only from setScreenedUIBean, and getScreenedUIBean returns null until it is set.
 */
package com.cylalia.buzzee.wear_data.discover;

import com.blankj.utilcode.util.SPUtils;
import com.cylalia.buzzee.wear_data.discover.bean.ScreenedUIBean;

public class DiscoverSession {

    private ScreenedUIBean screenedUIBean;



    public ScreenedUIBean getScreenedUIBean() {
        return screenedUIBean;
    }


    /**
     * Removes two keys from the default SPUtils store and drops the in-memory filter, so the next
     * getScreenedUIBean returns null.
     */
    public void onLogout(){
        SPUtils.getInstance().remove("user_discover_data");
        SPUtils.getInstance().remove("user_discover_screened_data");
        screenedUIBean = null;
    }

    public void setScreenedUIBean(ScreenedUIBean screenedUIBean) {
        this.screenedUIBean = screenedUIBean;
    }
}
