package com.cylalia.buzzee.wear_data.toy.bean;

import java.util.List;

/**
 * Answer of the strength query (/dpg/cf/toy-strength/get): whether it succeeded and each toy's
 * strengths.
 */
public class StrengthItemBean {
    private boolean result;
    /**
     * Each entry holds one toy's strengths as JSON text. The list is null until set.
     */
    private List<StrengthResBean> data;

    public boolean isResult() { return result; }
    public void setResult(boolean result) { this.result = result; }
    public List<StrengthResBean> getData() { return data; }
    public void setData(List<StrengthResBean> data) { this.data = data; }
}
