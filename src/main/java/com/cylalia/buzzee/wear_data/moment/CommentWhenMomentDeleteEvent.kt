package com.cylalia.buzzee.wear_data.moment

/**
 * This is a plain class, not a data class, so equality compares identity rather than momentId.
 */
class CommentWhenMomentDeleteEvent (val momentId:Long)
