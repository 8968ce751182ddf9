/*
 * Binds the generic JsonConverter to BzzIMToyCtrlOnlineElem, whose name differs from this class's;
 * behaviour is inherited.
 */
package com.cylalia.buzzee.im.db.converters;

import persistence.JsonConverter;

import com.cylalia.buzzee.im.bean.elem.BzzIMToyCtrlOnlineElem;

public class BzzIMToyCtrlElemConverter extends JsonConverter<BzzIMToyCtrlOnlineElem> {
}
