/*
 * Serializable base for log event payloads, holding page, button, trigger and content detail
 * strings. The fields are public so subclass constructors, such as LogLoginBean's, assign them
 * directly; anything not set stays null.
 */
package com.cylalia.buzzee.common.manager.base;

import java.io.Serializable;

public class LogBean implements Serializable {
    public String button;
    public String content_detail;
    public String page;
    public String trigger;

    public String getButton() {
        return this.button;
    }

    public String getContent_detail() {
        return this.content_detail;
    }

    public String getPage() {
        return this.page;
    }

    public String getTrigger() {
        return this.trigger;
    }

    public void setButton(String buttonVar) {
        this.button = buttonVar;
    }

    public void setContent_detail(String content_detailVar) {
        this.content_detail = content_detailVar;
    }

    public void setPage(String pageVar) {
        this.page = pageVar;
    }

    public void setTrigger(String triggerVar) {
        this.trigger = triggerVar;
    }
}
