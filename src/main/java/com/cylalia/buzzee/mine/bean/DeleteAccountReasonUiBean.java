/*
 * Holds one delete-account reason: a label and a selected flag, both set by the constructor and
 * replaceable through setters.
 */
package com.cylalia.buzzee.mine.bean;

public class DeleteAccountReasonUiBean {
    private String reasonName;
    /**
     * Mutable after construction, so the same object can be flipped between selected and
     * unselected through setSelect.
     */
    private boolean isSelect;

    public DeleteAccountReasonUiBean(String reasonName, boolean isSelect) {
        this.reasonName = reasonName;
        this.isSelect = isSelect;
    }

    public String getReasonName() {
        return reasonName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
