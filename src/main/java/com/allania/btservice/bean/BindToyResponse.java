package com.allania.btservice.bean;

import java.util.List;

/** The server's answer to binding toys: a code for each toy id ("S:1:AABBCCDDEE01"). */
public class BindToyResponse {
    /**
     * data stays null when the answer carries none; nothing here gives it a default.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String code;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }
    }
}
