/*
 * Clips its own drawing to a rounded rectangle the size of the measured view. Every corner radius
 * starts at 20 pixels, and radii exposes the same array, so changing its entries alters the
 * corners on the next draw.
 */
package com.cylalia.buzzee.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

class CornerLayout(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private val cornerRadii = floatArrayOf(20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f)
    val radii: FloatArray get() = cornerRadii

    private val clipPath = Path()
    private val rect = RectF()

    init {
        // FrameLayout skips onDraw by default, so this call is needed for the clip below to run at
        // all.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, cornerRadii, Path.Direction.CW)
        canvas.clipPath(clipPath)

        super.onDraw(canvas)
    }

}
