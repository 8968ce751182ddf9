/*
 * Per-user flag, keyed by userId, recording whether a dialog was shown.
 */
package com.cylalia.buzzee.common.bean

class ShownOutDialogBean {
    var userId: String = ""
    var isShown: Boolean? = false
}
