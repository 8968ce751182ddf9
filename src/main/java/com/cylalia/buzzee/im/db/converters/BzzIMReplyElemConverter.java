/*
 * Binds the generic JsonConverter to BzzIMReplyElem; all conversion behaviour is inherited.
 */
package com.cylalia.buzzee.im.db.converters;

import persistence.JsonConverter;

import com.cylalia.buzzee.im.bean.elem.BzzIMReplyElem;

public class BzzIMReplyElemConverter extends JsonConverter<BzzIMReplyElem> {
}
