/*
 * Defines three integer attitude codes, 1 through 3, as compile-time constants.
 */
package com.cylalia.buzzee.wear_data.moment

object AttitudeType {
    const val LIKE = 1
    const val CLAP = 2
    const val HEART = 3
}
