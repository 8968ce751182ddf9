package com.cylalia.buzzee.im.bean.elem;

/** A text message's text, with the measured size of its bubble (0 until measured). */
public class BzzIMTextElem extends BzzIMElem {
    private String text;
    /**
     * A width and height of 0 mean not measured yet. Set both together so they never disagree.
     */
    private int width;
    private int height;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
