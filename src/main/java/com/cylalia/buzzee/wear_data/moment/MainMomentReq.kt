/*
 * Holds the paging parameters of a feed request: anchor id, page and size.
 */
package com.cylalia.buzzee.wear_data.moment

data class MainMomentReq(
    // 最新一条朋友圈id
    var lastMomentId: Long,
    // 当前页数
    var pageNum: Int,
    // 页面大小
    var pageSize: Int
) {
}
