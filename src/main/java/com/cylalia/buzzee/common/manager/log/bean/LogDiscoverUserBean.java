/*
 * Serializable log payload with a page, a from_page, an oppo_user_id typed Object, and a Float
 * predict_ctr that may be null.
 */
package com.cylalia.buzzee.common.manager.log.bean;

import java.io.Serializable;

public class LogDiscoverUserBean implements Serializable {
    private String from_page;
    private Object oppo_user_id;
    private String page;
    private Float predict_ctr;

    public String getFrom_page() {
        return this.from_page;
    }

    public Object getOppo_user_id() {
        return this.oppo_user_id;
    }

    public String getPage() {
        return this.page;
    }

    public Float getPredict_ctr() {
        return this.predict_ctr;
    }

    public void setFrom_page(String from_pageVar) {
        this.from_page = from_pageVar;
    }

    public void setOppo_user_id(Object oppo_user_idVar) {
        this.oppo_user_id = oppo_user_idVar;
    }

    public void setPage(String pageVar) {
        this.page = pageVar;
    }

    public void setPredict_ctr(Float predict_ctrVar) {
        this.predict_ctr = predict_ctrVar;
    }

    public LogDiscoverUserBean() {
    }

    /**
     * The arguments run page, from_page, oppo_user_id, predict_ctr. Swapping the two page strings
     * still compiles but logs the pages reversed.
     */
    public LogDiscoverUserBean(String page2, String from_page2, Object oppo_user_id2, Float predict_ctr2) {
        this.page = page2;
        this.from_page = from_page2;
        this.oppo_user_id = oppo_user_id2;
        this.predict_ctr = predict_ctr2;
    }
}
