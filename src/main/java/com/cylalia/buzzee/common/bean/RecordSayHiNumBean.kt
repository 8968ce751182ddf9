/*
 * Pairs a userId with a say-hi count and a timestamp, both defaulting to 0.
 */
package com.cylalia.buzzee.common.bean

class RecordSayHiNumBean {
    var userId: String = ""
    var sayHiNum: Int? = 0
    var timeStamp: Long? = 0
}
