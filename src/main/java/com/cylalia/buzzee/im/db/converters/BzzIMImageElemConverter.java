/*
 * Binds the generic JsonConverter to BzzIMImageElem; all conversion behaviour is inherited.
 */
package com.cylalia.buzzee.im.db.converters;

import persistence.JsonConverter;

import com.cylalia.buzzee.im.bean.elem.BzzIMImageElem;

public class BzzIMImageElemConverter extends JsonConverter<BzzIMImageElem> {
}
