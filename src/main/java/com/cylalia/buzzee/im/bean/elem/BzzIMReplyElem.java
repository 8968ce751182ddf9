/*
 * Reply element holding one generic BzzIMElem field plus one field for each of five specific
 * element types.
 */
package com.cylalia.buzzee.im.bean.elem;

public class BzzIMReplyElem extends BzzIMElem {
    private BzzIMElem elemType;

    private BzzIMTextElem textElem;
    private BzzIMSoundElem soundElem;
    private BzzIMFaceElem faceElem;
    private BzzIMImageElem imageElem;
    private BzzIMVideoElem videoElem;

}
