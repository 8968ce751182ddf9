package com.cylalia.buzzee.common.widget

import android.content.Context
import android.util.AttributeSet

/** The lists' load-more footer: the loading animation, or "No more data" once all is loaded. */
class SmartFooterView : SmartDiscoveFooterView {
    /**
     * Adds nothing: both constructors pass straight to SmartDiscoveFooterView.
     */
    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
}
