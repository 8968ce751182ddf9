/*
 * Binds the generic JsonConverter to BzzIMVideoElem; all conversion behaviour is inherited.
 */
package com.cylalia.buzzee.im.db.converters;

import persistence.JsonConverter;

import com.cylalia.buzzee.im.bean.elem.BzzIMVideoElem;

public class BzzIMVideoElemConverter extends JsonConverter<BzzIMVideoElem> {
}
