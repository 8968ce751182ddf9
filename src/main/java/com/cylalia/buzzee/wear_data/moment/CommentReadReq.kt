package com.cylalia.buzzee.wear_data.moment

/**
 * attitudeId is the only field and has no default, so callers must supply it.
 */
data class CommentReadReq (
    var attitudeId: Long,
)
