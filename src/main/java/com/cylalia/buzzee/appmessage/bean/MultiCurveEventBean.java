package com.cylalia.buzzee.appmessage.bean;

/** One slider's reading on the toy-control panel: the toy (may be empty), its function and value. */
public class MultiCurveEventBean {
    private final String toyId;
    private final String function;
    private final String values;

    /**
     * The fields are final, so a new reading needs a new bean. The value stays a string, as it was
     * given.
     */
    public MultiCurveEventBean(String toyId, String function, String values) {
        this.toyId = toyId;
        this.function = function;
        this.values = values;
    }

    public String getFunction() {
        return function;
    }

    public String getValues() {
        return values;
    }
}
