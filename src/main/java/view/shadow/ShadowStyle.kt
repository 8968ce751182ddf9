/*
 * Holds mutable shadow drawing settings, with 8 dp defaults for elevation, blur and spread and two
 * fixed colors.
 */
package view.shadow

import android.graphics.Color
import util.DisplayUtils

/**
 * @className: ShadowStyle
 *
 */
class ShadowStyle {
    var offsetX: Int = 0
    var offsetY: Int = 0
    var padding: Int = 0
    @JvmField
    var cornerRadius: Float = 0f
    var strokeWidth: Int = 0
    var strokeAlpha: Float = 0f
    /**
     * The fallback radius reads this value: with cornerRadius 0 and elevation 24 px, the radius
     * used is 12 px.
     */
    var elevation: Float = 0f
    var shadowBlur: Float = 0f
    var shadowSpread: Float = 0f
    var shadowColor: Int = 0
    var secondaryShadowColor: Int = 0
    var shadowType: Int = 0


    init {
        val defaultSize = DisplayUtils.dpToPx(8f).toFloat()
        elevation = defaultSize
        shadowBlur = defaultSize
        shadowSpread = defaultSize
        // #8C18171C
        shadowColor = Color.parseColor("#8C18171C")
        // #8C6C6D72
        secondaryShadowColor = Color.parseColor("#8C6C6D72")
        shadowType = 0
    }

    // Falls back to half the elevation when no corner radius is set
    val effectiveCornerRadius: Float
        get() = if (cornerRadius > 0) cornerRadius else (elevation / 2).toFloat()
}
