/*
 * Pairs a user id with a boolean block flag, carried together as one value.
 */
package com.cylalia.buzzee.wear_data.im.event

class BlockEvent(val userId: String, val isBlock: Boolean)
