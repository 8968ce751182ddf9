package com.cylalia.buzzee.wear_data.moment

/**
 * 发说说成功
 */
data class PublishMomentEvent(val momentId:Long)
