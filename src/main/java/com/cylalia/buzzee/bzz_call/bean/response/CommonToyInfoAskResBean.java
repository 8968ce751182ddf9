/*
 * Holds one business-type string that starts as an empty string, not null, until a setter replaces
 * it.
 */
package com.cylalia.buzzee.bzz_call.bean.response;

public class CommonToyInfoAskResBean {
    private String businessType = "";

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
