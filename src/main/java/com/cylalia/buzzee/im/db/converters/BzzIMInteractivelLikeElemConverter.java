/*
 * Binds the generic JsonConverter to BzzIMInteractiveLikeElem; every conversion step is inherited
 * unchanged.
 */
package com.cylalia.buzzee.im.db.converters;

import persistence.JsonConverter;

import com.cylalia.buzzee.im.bean.elem.BzzIMInteractiveLikeElem;

public class BzzIMInteractivelLikeElemConverter extends JsonConverter<BzzIMInteractiveLikeElem> {
}
