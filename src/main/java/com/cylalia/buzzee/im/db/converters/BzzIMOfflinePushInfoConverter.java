/*
 * Binds the generic JsonConverter to BzzIMOfflinePushInfo; all conversion behaviour is inherited.
 */
package com.cylalia.buzzee.im.db.converters;

import persistence.JsonConverter;

import com.cylalia.buzzee.im.bean.BzzIMOfflinePushInfo;

public class BzzIMOfflinePushInfoConverter extends JsonConverter<BzzIMOfflinePushInfo> {
}
