/*
 * Say-hi log payload with no fields of its own. It uses LogBean's page, button and trigger, and
 * TypeButton and TypeTrigger name their values.
 */
package com.cylalia.buzzee.common.manager.log.bean;

import com.cylalia.buzzee.common.manager.base.LogBean;

public class LogSayHiBean extends LogBean {

    public interface TypeButton {
        public static final String CLOSE = "close";
        public static final String SEND = "send";
        public static final String SHOW_UP = "show up";
    }

    public interface TypeTrigger {
        public static final String LIKE = "like";
        public static final String SAY_HI = "say hi";
    }
}
