/*
 * Response holder for the remaining say-hi count, which defaults to 0.
 */
package com.cylalia.buzzee.common.bean

class QuerySayHiResBean(var sayHiLeftTimes: Int? = 0)
