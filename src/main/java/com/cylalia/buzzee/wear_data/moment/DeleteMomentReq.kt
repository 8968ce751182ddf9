package com.cylalia.buzzee.wear_data.moment

/**
 * momentId is the only field, and it can change after construction.
 */
data class DeleteMomentReq(
    var momentId: Long
)
