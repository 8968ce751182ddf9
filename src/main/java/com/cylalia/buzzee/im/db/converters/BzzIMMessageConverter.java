/*
 * Binds the generic JsonConverter to BzzIMMessage; all conversion behaviour is inherited.
 */
package com.cylalia.buzzee.im.db.converters;

import persistence.JsonConverter;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

public class BzzIMMessageConverter extends JsonConverter<BzzIMMessage> {
}
