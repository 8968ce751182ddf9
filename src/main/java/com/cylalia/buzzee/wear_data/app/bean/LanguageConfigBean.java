package com.cylalia.buzzee.wear_data.app.bean;

/**
 * One language a user may pick for the profile (its English name), and whether it is picked.
 */
public class LanguageConfigBean {
    private String en;
    /**
     * Starts false; setting it to true marks the language as picked.
     */
    private boolean select;

    public String getEn() { return en; }
    public void setEn(String en) { this.en = en; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
