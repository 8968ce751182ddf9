/*
 * Binds the generic JsonConverter to BzzIMSysTipsElem; all conversion behaviour is inherited.
 */
package com.cylalia.buzzee.im.db.converters;

import persistence.JsonConverter;

import com.cylalia.buzzee.im.bean.elem.BzzIMSysTipsElem;

public class BzzIMSysTipsElemConverter extends JsonConverter<BzzIMSysTipsElem> {
}
