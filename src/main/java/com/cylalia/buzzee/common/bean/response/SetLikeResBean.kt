/*
 * Response carrying a like status, compared by value; likeStatus defaults to 0.
 */
package com.cylalia.buzzee.common.bean.response

data class SetLikeResBean(val likeStatus: Int? = 0)
