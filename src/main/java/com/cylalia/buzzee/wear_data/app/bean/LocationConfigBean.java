package com.cylalia.buzzee.wear_data.app.bean;

/**
 * One location a user may pick for the profile, with its names per language, and whether it is
 * picked.
 */
public class LocationConfigBean {
    /**
     * Null until set, so it must be set before its name can be read.
     */
    private MultilingualEntity multilingualEntity;
    private boolean select;

    public MultilingualEntity getMultilingualEntity() { return multilingualEntity; }
    public void setMultilingualEntity(MultilingualEntity multilingualEntity) { this.multilingualEntity = multilingualEntity; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }

    /**
     * Holds the English name only.
     */
    public static class MultilingualEntity {
        private String en;

        public String getEn() { return en; }
        public void setEn(String en) { this.en = en; }
    }
}
