/*
 * Carries a refresh flag and a possibly null MainMomentRes result.
 */
package com.cylalia.buzzee.wear_data.moment

data class QueryMainMomentEvent(val isRefresh: Boolean,val res: MainMomentRes?)
