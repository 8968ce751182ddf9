/*
 * Binds the generic JsonConverter to BzzIMSoundElem; all conversion behaviour is inherited.
 */
package com.cylalia.buzzee.im.db.converters;

import persistence.JsonConverter;

import com.cylalia.buzzee.im.bean.elem.BzzIMSoundElem;

public class BzzIMSoundElemConverter extends JsonConverter<BzzIMSoundElem> {
}
