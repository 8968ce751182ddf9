package com.cylalia.buzzee.wear_data.moment

/**
 * All four fields are nullable strings, so any of them may be absent.
 */
data class ContentDetailBean(
    val dual_or_single_camerval: String?,
    val light_or_not: String?,
    val front_or_rear_camer: String?,
    val visible_only_to_mutual_likes: String?
)
