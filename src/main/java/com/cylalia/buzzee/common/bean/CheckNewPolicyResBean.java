/*
 * Holds two flags and two URL strings, one pair for the privacy policy and one for the terms and
 * conditions. It implements Serializable, so instances can go wherever Java serialization is used.
 */
package com.cylalia.buzzee.common.bean;

import java.io.Serializable;

public class CheckNewPolicyResBean implements Serializable {
    /**
     * Flag paired with privacy_url.
     */
    private boolean privacy_policy;
    private String privacy_url;
    /**
     * Flag paired with terms_url.
     */
    private boolean terms_and_conditions;
    private String terms_url;

    public String getPrivacy_url() {
        return this.privacy_url;
    }

    public String getTerms_url() {
        return this.terms_url;
    }

    public boolean isPrivacy_policy() {
        return this.privacy_policy;
    }

    public boolean isTerms_and_conditions() {
        return this.terms_and_conditions;
    }

    public void setPrivacy_policy(boolean privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public void setPrivacy_url(String privacy_url) {
        this.privacy_url = privacy_url;
    }

    public void setTerms_and_conditions(boolean terms_and_conditions) {
        this.terms_and_conditions = terms_and_conditions;
    }

    public void setTerms_url(String terms_url) {
        this.terms_url = terms_url;
    }
}
