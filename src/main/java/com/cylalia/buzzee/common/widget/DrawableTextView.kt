/*
 * Shows one icon beside the text, taken from the drawable_src, size, location and gravity
 * attributes or set later from code. applyDrawable turns a BitmapDrawable into a bitmap of the
 * requested size and places it on the side chosen by drawableLocation. Both setters route through
 * applyDrawable with the stored size and location. When gravity is 2, onDraw re-pads the view and
 * shifts the canvas so that a left icon and its text sit centred together.
 */
package com.cylalia.buzzee.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.cylalia.buzzee.base.R

class DrawableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var drawable: Drawable? = null
    private var drawableWidth: Int = 0
    private var drawableHeight: Int = 0
    /**
     * Values 1 to 4 choose left, top, right and bottom; any other value leaves the compound
     * drawables unchanged.
     */
    private var drawableLocation: Int = 0
    /**
     * Only the value 2 changes anything, in onDraw; the attribute default is 1.
     */
    private var drawableGravity: Int = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView, 0, 0)
        drawable = a.getDrawable(R.styleable.DrawableTextView_drawable_src)
        // Sizes are read in pixels and truncated, and 0 means the bitmap's own size is kept.
        drawableWidth =
            a.getDimension(R.styleable.DrawableTextView_drawable_width, 0f).toInt()
        drawableHeight =
            a.getDimension(R.styleable.DrawableTextView_drawable_height, 0f)
                .toInt()
        drawableLocation = a.getInt(R.styleable.DrawableTextView_drawable_location, 1)
        drawableGravity = a.getInt(R.styleable.DrawableTextView_drawable_gravity, 1)
        a.recycle()
        applyDrawable(drawable)
    }

    private fun applyDrawable(drawable: Drawable?) {
        if (drawable != null) {
            // Only bitmap drawables are used; for any other type, or a bitmap drawable without a
            // bitmap, the method returns without touching the view.
            val bd = drawable as? BitmapDrawable
            bd?.bitmap?.also {
                // Both sizes must be non-zero to rescale. For example, a 48x48 bitmap with width
                // 24 and height 36 gets scale factors 0.5 and 0.75.
                val iconBitmap = if (drawableWidth != 0 && drawableHeight != 0) {
                    val matrix = Matrix()
                    val width = drawableWidth
                    val height = drawableHeight
                    val oldwidht = it.width
                    val oldHeight = it.height
                    val scaleWidth = width.toFloat() / oldwidht
                    val scaleHeight = height.toFloat() / oldHeight
                    matrix.postScale(scaleWidth, scaleHeight)
                    val s = Bitmap.createBitmap(it, 0, 0, oldwidht, oldHeight, matrix, true)
                    BitmapDrawable(resources, s as Bitmap)
                } else {
                    val s = Bitmap.createScaledBitmap(
                        it,
                        it.width,
                        it.height, true
                    )
                    BitmapDrawable(resources, s)
                }
                iconBitmap.setBounds(
                    0,
                    0,
                    if (drawableWidth != 0 && drawableHeight != 0) drawableWidth else iconBitmap.intrinsicWidth,
                    if (drawableWidth != 0 && drawableHeight != 0) drawableHeight else iconBitmap.intrinsicHeight
                )
                // setCompoundDrawables replaces all four sides, so an icon set earlier on another
                // side is cleared.
                when (drawableLocation) {
                    1 -> setCompoundDrawables(iconBitmap, null, null, null)
                    2 -> setCompoundDrawables(null, iconBitmap, null, null)
                    3 -> setCompoundDrawables(null, null, iconBitmap, null)
                    4 -> setCompoundDrawables(null, null, null, iconBitmap)
                }
            } ?: return
        }
    }

    /**
     * Height comes before width in the parameters, and the gravity keeps its attribute value.
     */
    fun setDrawableRes(
        @DrawableRes iconResId: Int, location: Int, height: Int,
        width: Int
    ) {
        this.drawableHeight = height
        this.drawableWidth = width
        this.drawableLocation = location
        applyDrawable(ContextCompat.getDrawable(context, iconResId))
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        if (drawableGravity == 2) {
            // The icon must be present and on the left. For example, with a view width of 300,
            // text measuring 100, padding 8 and drawableWidth 24, textWidth is 132, so the right
            // padding becomes 168 and the canvas moves 84 to the right, centring the 132-pixel
            // group.
            if (compoundDrawables[drawableLocation - 1] != null && drawableLocation == 1) {
                val textWidth = (paint.measureText(text.toString()) + compoundDrawablePadding
                        + drawableWidth)
                setPadding(
                    0, 0,
                    (width - textWidth).toInt(), 0
                )
                canvas?.apply { translate((width - textWidth) / 2, 0f) }
            }
        }
        super.onDraw(canvas)
    }

    /**
     * Reuses the size and location stored from the attributes or the last setDrawableRes call.
     */
    fun setImageRes(res: Int) {
        applyDrawable(ContextCompat.getDrawable(context, res))
    }
}
