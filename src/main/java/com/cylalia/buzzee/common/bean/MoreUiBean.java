package com.cylalia.buzzee.common.bean;

/** One entry of a pop-up menu: its icon (0 for none) and its text. */
public class MoreUiBean {
    /**
     * Both fields are final, so an entry cannot change once it is built.
     */
    private final int icon;
    private final String value;

    public MoreUiBean(int icon, String value) {
        this.icon = icon;
        this.value = value;
    }

    public int getIcon() {
        return icon;
    }

    public String getValue() {
        return value;
    }
}
