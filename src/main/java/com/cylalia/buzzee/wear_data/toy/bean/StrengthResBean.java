package com.cylalia.buzzee.wear_data.toy.bean;

/**
 * One toy's saved strengths as the server returns them: the toy id and the strengths as JSON.
 */
public class StrengthResBean {
    private String toyId;
    /**
     * The strengths as a JSON string, which is not parsed here.
     */
    private String data;

    public String getToyId() { return toyId; }
    public void setToyId(String toyId) { this.toyId = toyId; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
