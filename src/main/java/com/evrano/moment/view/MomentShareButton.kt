package com.evrano.moment.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.cylalia.buzzee.common.ui.base.BaseFrameLayout
import com.evrano.moment.R
import kotlin.math.ceil

/**
 * The moments tab's floating share button: an icon and a text; the list collapses the text while it
 * scrolls (collapsed) and grows it back to textWidth, the text's full width.
 */
class MomentShareButton(context: Context, attrs: AttributeSet?) : BaseFrameLayout(context, attrs) {
    var collapsed: Boolean = false

    // Looked up, not stored: the base class inflates the content before this class's fields are set.
    val textView: AppCompatTextView?
        get() = contentView?.findViewById(R.id.tv_share_moment)

    /**
     * Measured from the current text plus horizontal padding and rounded up so nothing is clipped:
     * 83.2 px of text with 12 px padding on each side gives 108. It is 0 until the content exists.
     */
    val textWidth: Int
        get() = textView?.let { ceil(it.paint.measureText(it.text.toString())).toInt() + it.paddingLeft + it.paddingRight } ?: 0

    override fun getContentId(): Int {
        return R.layout.layout_moment_share_btn
    }
}
