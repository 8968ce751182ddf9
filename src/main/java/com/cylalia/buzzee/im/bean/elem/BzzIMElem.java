/*
 * Serializable base for message elements: an int type tag plus one nextElem link, so elements can
 * form a chain; appendElem overwrites that link instead of walking to the chain's end.
 */
package com.cylalia.buzzee.im.bean.elem;

import java.io.Serializable;

public class BzzIMElem implements Serializable {
    private int type;
    private BzzIMElem nextElem;

    public BzzIMElem() {
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public BzzIMElem nextElem() {
        return nextElem;
    }

    public void appendElem(BzzIMElem elem) {
        nextElem = elem;
    }

    public static class ProgressInfo {}
}
