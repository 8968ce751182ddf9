/*
 * Binds the generic JsonConverter to BzzIMVideoCallElem; all conversion behaviour is inherited.
 */
package com.cylalia.buzzee.im.db.converters;

import persistence.JsonConverter;

import com.cylalia.buzzee.im.bean.elem.BzzIMVideoCallElem;

public class BzzIMVideoCallElemConverter extends JsonConverter<BzzIMVideoCallElem> {
}
