/*
 * Binds the generic JsonConverter to BzzIMTextElem; all conversion behaviour is inherited.
 */
package com.cylalia.buzzee.im.db.converters;

import persistence.JsonConverter;

import com.cylalia.buzzee.im.bean.elem.BzzIMTextElem;

public class BzzIMTextElemConverter extends JsonConverter<BzzIMTextElem> {
}
