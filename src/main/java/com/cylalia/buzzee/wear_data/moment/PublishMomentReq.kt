package com.cylalia.buzzee.wear_data.moment

/**
 * 发表提交说说家口参数
 */
data class PublishMomentReq(
    val bigImageUrl: String,  //大图的文件全名
    val smallImageUrl: String?,  //小图的文件全名
    val mixImageUrl: String?,  //中图的文件全名

    val centerXScale: String?,  //中心点X轴坐标比例
    val centerYScale: String?,  //中心点Y轴坐标比例
    val visibleRange: Int,     //可见性选择
) {

}
