/*
 * Serializable log payload that pairs a button string with an oppo_user_id. The two-argument
 * constructor takes them in that order; the no-argument one leaves both null.
 */
package com.cylalia.buzzee.common.manager.log.bean;

import java.io.Serializable;

public class LogNotificationsBean implements Serializable {
    private String button;
    private String oppo_user_id;

    public String getButton() {
        return this.button;
    }

    public String getOppo_user_id() {
        return this.oppo_user_id;
    }

    public void setButton(String buttonVar) {
        this.button = buttonVar;
    }

    public void setOppo_user_id(String oppo_user_idVar) {
        this.oppo_user_id = oppo_user_idVar;
    }

    public LogNotificationsBean() {
    }

    public LogNotificationsBean(String button2, String oppo_user_id2) {
        this.button = button2;
        this.oppo_user_id = oppo_user_id2;
    }
}
