package com.cylalia.buzzee.wear_data.moment

// 用户朋友圈res: one page of a user's moments
data class UserMomentRes(
    // 结果集
    var list: MutableList<Moment>,
    // 当前页数
    var pageNum: Int,
    // 页面大小
    var pageSize: Int,
    // 总记录数
    var total: Int,
    // 总页数
    var pages: Int
)
