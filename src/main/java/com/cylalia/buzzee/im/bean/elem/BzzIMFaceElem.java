package com.cylalia.buzzee.im.bean.elem;

/** A sticker: its kind (type) and its id as bytes, e.g. "[smile]". */
public class BzzIMFaceElem extends BzzIMElem {
    /**
     * The array is stored and returned as given, never copied.
     */
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
