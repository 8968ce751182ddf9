/*
 * Holds one gender row's code, icon resource and editable detail label.
 */
package com.cylalia.buzzee.mine.bean

data class GenderUIBean(
    val genderCode: Int,
    var genderDetailsId: Int,
    var genderDetails: String,
    val genderDawRes: Int,
)
