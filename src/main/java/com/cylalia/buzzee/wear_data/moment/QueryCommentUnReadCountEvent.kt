/*
 * Event object carrying a single unread count, immutable once built.
 */
package com.cylalia.buzzee.wear_data.moment

data class QueryCommentUnReadCountEvent(
    val unReadNum:Int
)
