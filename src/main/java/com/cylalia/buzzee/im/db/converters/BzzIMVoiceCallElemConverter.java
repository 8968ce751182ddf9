/*
 * Binds the generic JsonConverter to BzzIMVoiceCallElem; all conversion behaviour is inherited.
 */
package com.cylalia.buzzee.im.db.converters;

import persistence.JsonConverter;

import com.cylalia.buzzee.im.bean.elem.BzzIMVoiceCallElem;

public class BzzIMVoiceCallElemConverter extends JsonConverter<BzzIMVoiceCallElem> {
}
