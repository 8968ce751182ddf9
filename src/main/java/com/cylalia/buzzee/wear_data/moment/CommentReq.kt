package com.cylalia.buzzee.wear_data.moment

/**
 * momentId is immutable, while attitudeType and attitudeStatus can change after construction.
 */
data class CommentReq (

    //  "momentId": 动态主键ID
    val momentId: Long,

    var attitudeType: Int,

    var attitudeStatus: Int,

    )
