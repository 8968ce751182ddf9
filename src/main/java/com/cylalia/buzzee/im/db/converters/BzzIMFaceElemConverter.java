/*
 * Binds the generic JsonConverter to BzzIMFaceElem; all conversion behaviour is inherited.
 */
package com.cylalia.buzzee.im.db.converters;

import persistence.JsonConverter;

import com.cylalia.buzzee.im.bean.elem.BzzIMFaceElem;

public class BzzIMFaceElemConverter extends JsonConverter<BzzIMFaceElem> {
}
