package com.cylalia.buzzee.wear_data.toy.bean;

/**
 * Answer of the toy firmware check: whether an update exists and where to fetch it (url, encrypted
 * as the server sends it).
 */
public class DfuBean implements java.io.Serializable {
    /**
     * Serializable, so both fields are kept when the bean is serialized.
     */
    private boolean hasUpdate;
    private String url;

    public boolean isHasUpdate() { return hasUpdate; }
    public void setHasUpdate(boolean hasUpdate) { this.hasUpdate = hasUpdate; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    @Override
    public String toString() {
        // The url is printed as held, still in its encrypted form.
        return "DfuBean{hasUpdate=" + hasUpdate + ", url=" + url + "}";
    }
}
