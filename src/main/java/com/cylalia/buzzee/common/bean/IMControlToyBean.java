package com.cylalia.buzzee.common.bean;

/** The connected toy a control panel reads its functions from. */
public class IMControlToyBean {
    /**
     * Address and version can only be set here; symbol can also be read back through getSymbol.
     */
    private String address;
    private int version;
    private String symbol;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
