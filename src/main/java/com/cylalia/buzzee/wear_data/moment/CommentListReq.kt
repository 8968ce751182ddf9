/*
 * Bundles a max attitude id with a page number and page size, all mutable.
 */
package com.cylalia.buzzee.wear_data.moment

data class CommentListReq(
    var maxAttitudeId: Long,
    var pageNum: Int,
    var pageSize: Int
)
