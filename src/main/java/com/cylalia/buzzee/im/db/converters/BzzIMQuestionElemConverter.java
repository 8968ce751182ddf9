/*
 * Binds the generic JsonConverter to BzzIMQuestionElem; all conversion behaviour is inherited.
 */
package com.cylalia.buzzee.im.db.converters;

import persistence.JsonConverter;

import com.cylalia.buzzee.im.bean.elem.BzzIMQuestionElem;

public class BzzIMQuestionElemConverter extends JsonConverter<BzzIMQuestionElem> {
}
