/*
 * Carries a moment id together with an integer visibility range.
 */
package com.cylalia.buzzee.wear_data.moment

data class MomentVisibleReq(var momentId: Long, var visibleRange:Int) {

}
