package com.cylalia.buzzee.wear_data.moment

/**
 * This is a data class, so two events with the same momentId compare equal.
 */
data class DeleteMomentEvent (val momentId:Long)
