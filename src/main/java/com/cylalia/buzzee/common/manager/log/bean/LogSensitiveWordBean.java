/*
 * Sensitive-word log payload that adds an oppo_user_id to LogBean. TypeButton holds the button
 * values and TypeTrigger the two trigger values.
 */
package com.cylalia.buzzee.common.manager.log.bean;

import com.cylalia.buzzee.common.manager.base.LogBean;

public class LogSensitiveWordBean extends LogBean {
    private String oppo_user_id;

    public String getOppo_user_id() {
        return this.oppo_user_id;
    }

    public void setOppo_user_id(String oppo_user_idVar) {
        this.oppo_user_id = oppo_user_idVar;
    }

    public interface TypeButton {
        /**
         * "cancel", "send" and "show up" match values in other beans' button constants.
         */
        public static final String CANCEL = "cancel";
        public static final String SEND = "send";
        public static final String SHOW_UP = "show up";
    }

    public interface TypeTrigger {
        public static final String CHAT_ROOM = "chat room";
        public static final String INTRODUCE_ONESELF = "introduce oneself";
    }
}
