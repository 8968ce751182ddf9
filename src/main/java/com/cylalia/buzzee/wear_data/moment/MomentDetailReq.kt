package com.cylalia.buzzee.wear_data.moment

// 朋友圈详情req
data class MomentDetailReq(
    // momentId
    var momentId: Long
) {
}
