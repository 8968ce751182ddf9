/*
 * Paged query for one user's moments, where maxMomentId may be null.
 */
package com.cylalia.buzzee.wear_data.moment

data class UserMomentReq(
    var selectUserId: String,
    var pageNum: Int,
    var pageSize: Int,
    var maxMomentId: Int?
)
