/*
 * Holds compile-time Int constants, so usages are inlined at call sites.
 */
package com.cylalia.buzzee.wear_data.moment

/**
 *
 *   说说可见的对象（1：我的粉丝，2：我的好友）
 */
object MomentVisibleType {
    const val FANS = 1     //粉丝可见
    const val FRIENDS = 2  //好友可见
}
