package com.cylalia.buzzee.im.bean.elem;

/** A system tip in a chat: its kind (type), its text and the data of its action. */
public class BzzIMSysTipsElem extends BzzIMElem {
    private String text;
    /**
     * The action's raw bytes, kept apart from the shown text. The array is stored as given, not
     * copied.
     */
    private byte[] data;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
