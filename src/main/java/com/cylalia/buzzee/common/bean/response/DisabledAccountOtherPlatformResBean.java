/*
 * Message bean for the account-disabled notice. getAction returns a fixed action string, and the
 * body's userStates object is kept as a UserCheckAccountResBean behind a plain getter and setter
 * pair.
 */
package com.cylalia.buzzee.common.bean.response;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;
import com.cylalia.buzzee.wear_data.user.bean.UserCheckAccountResBean;

public class DisabledAccountOtherPlatformResBean extends SocketIoReqBean {

    /**
     * "action":"dpg_allania_account_disabled_tc"
     * body{userStates: {}}
     */
    private UserCheckAccountResBean userStates;

    @Override
    public String getAction() {
        // This is the same action string as in the field comment, so the two should be changed
        // together.
        return "dpg_allania_account_disabled_tc";
    }

    public UserCheckAccountResBean getUserStates() {
        return userStates;
    }

    public void setUserStates(UserCheckAccountResBean userStates) {
        this.userStates = userStates;
    }
}
