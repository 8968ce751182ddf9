/*
 * Draws each indicator segment as a rounded rectangle from the inherited bounds and paint.
 */
package indicator

import android.graphics.Canvas
import view.shadow.ShadowStyle

class RoundRectIndicatorDrawer(style: ShadowStyle) :
    IndicatorDrawer(style) {

    override fun drawSegment(canvas: Canvas, rx: Float, ry: Float) {
        canvas.drawRoundRect(bounds, rx, ry, paint)
    }
}
