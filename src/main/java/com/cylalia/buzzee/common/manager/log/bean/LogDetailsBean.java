/*
 * Serializable log payload with a page, a button and a content detail. content_detail is typed
 * Object, so any value can be attached, and TypeButton holds the button strings.
 */
package com.cylalia.buzzee.common.manager.log.bean;

import java.io.Serializable;

public class LogDetailsBean implements Serializable {
    private String button;
    private Object content_detail;
    private String page;

    public interface TypeButton {
        /**
         * "cancel" and "show up" also appear among other beans' constants, so the string alone
         * does not say which bean sent it.
         */
        public static final String CANCEL = "cancel";
        public static final String GO_TO_UPDATE = "go to update";
        public static final String SHOW_UP = "show up";
    }

    public String getButton() {
        return this.button;
    }

    public Object getContent_detail() {
        return this.content_detail;
    }

    public String getPage() {
        return this.page;
    }

    public void setButton(String buttonVar) {
        this.button = buttonVar;
    }

    public void setContent_detail(Object content_detailVar) {
        this.content_detail = content_detailVar;
    }

    public void setPage(String pageVar) {
        this.page = pageVar;
    }
}
