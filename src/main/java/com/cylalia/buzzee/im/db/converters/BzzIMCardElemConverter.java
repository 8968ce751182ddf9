/*
 * Binds the generic JsonConverter to BzzIMCardElem; all conversion logic is inherited.
 */
package com.cylalia.buzzee.im.db.converters;

import persistence.JsonConverter;

import com.cylalia.buzzee.im.bean.elem.BzzIMCardElem;

public class BzzIMCardElemConverter extends JsonConverter<BzzIMCardElem> {
}
