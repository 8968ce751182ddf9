/*
 * Pairs a moment id with an integer visible range, with data-class value equality.
 */
package com.cylalia.buzzee.wear_data.moment

data class ChangeMomentVisibleEvent(
    val momentId: Long,
    val visibleRange: Int
)
