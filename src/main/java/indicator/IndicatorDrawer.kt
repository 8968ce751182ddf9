/*
 * Lays out and paints a row of indicator segments, one per unit of style.padding. It picks one of
 * three layouts: a uniform row with a colored overlay, a shadowType 4 layout, or a plain layout
 * with fixed widths. strokeWidth is used as the selected segment's index and strokeAlpha as the
 * fraction of the way toward the next one. The evaluator blends between secondaryShadowColor and
 * shadowColor by that fraction. Each segment is placed by writing the shared bounds rect and paint
 * color and then calling drawSegment, which subclasses override; the base drawSegment only
 * forwards to an empty drawBase.
 */
package indicator

import android.graphics.Canvas
import android.graphics.RectF
import view.shadow.ShadowStyle

open class IndicatorDrawer(style: ShadowStyle) :
    IndicatorBase(style) {
    /**
     * Reused for every segment: each draw step overwrites it before calling drawSegment, so
     * overrides must read it only during that call.
     */
    val bounds = RectF()

    /**
     * Nothing is drawn unless padding is at least 2. The first branch needs elevation equal to
     * shadowBlur and a nonzero shadowType. shadowType 4 reaches its own branch only when elevation
     * differs from shadowBlur, and every other case falls to the last loop.
     */
    override fun drawIndicator(canvas: Canvas) {
        val padding: Int = style.padding
        if (padding > 1) {
            if (style.elevation == style.shadowBlur && style.shadowType != 0) {
                // Equal widths: draw every segment first, then the selected one over them
                for (i in 0 until padding) {
                    paint.color = style.shadowColor
                    // Slots are segmentWidth wide with shadowSpread gaps, and each indicator is
                    // right-aligned in its slot: with segmentWidth 20, shadowSpread 4 and
                    // indicatorWidth 12, i = 2 gives offset 48 and a rect from 56 to 68.
                    val shadowOffset = i * style.shadowSpread + i * segmentWidth
                    val start = shadowOffset + (segmentWidth - indicatorWidth)
                    // Indexed assignment on a RectF calls set(left, top, right, bottom), so the
                    // last value becomes the bottom edge.
                    bounds[start, 0f, start + indicatorWidth] = style.cornerRadius
                    drawSegment(canvas, style.cornerRadius, style.cornerRadius)
                }
                // The overlay below is drawn after the row so it paints over it; a shadowType with
                // no case here leaves only the uniform row.
                paint.color = style.secondaryShadowColor
                when (style.shadowType) {
                    2 -> {
                        // Equals (strokeWidth + strokeAlpha) * (segmentWidth + shadowSpread), so
                        // the overlay slides linearly between slots: segmentWidth 20, shadowSpread
                        // 4, index 1 and fraction 0.5 give left 36.
                        val left = style.strokeWidth * segmentWidth + style.shadowSpread * style.strokeWidth + style.strokeAlpha * (segmentWidth + style.shadowSpread)
                        bounds[left, 0f, left + segmentWidth] =
                            style.cornerRadius
                        drawSegment(
                            canvas,
                            style.cornerRadius,
                            style.cornerRadius
                        )
                    }
                    3 -> {
                        // Over the first half of the fraction the right edge grows by up to one
                        // step while the left stays put; over the second half the left edge
                        // catches up. With shadowSpread 4, elevation 20, segmentWidth 20 and index
                        // 0, start is 10: fraction 0.25 gives 0 to 32, and 0.75 gives 12 to 44.
                        val step = style.shadowSpread + style.elevation
                        val start = style.strokeWidth * step + segmentWidth / 2
                        val left =
                            ((style.strokeAlpha - 0.5f) * step * 2.0f).coerceAtLeast(0f) + start - style.elevation / 2
                        val right =
                            style.elevation / 2 + ((style.strokeAlpha * step * 2.0f).coerceAtMost(step) + start)
                        bounds[left, 0f, right] =
                            style.cornerRadius
                        drawSegment(
                            canvas,
                            style.cornerRadius,
                            style.cornerRadius
                        )
                    }
                    5 -> {
                        // Two segments fade against each other: the current one at this left edge
                        // with fraction strokeAlpha, and the next one with 1 - strokeAlpha, so
                        // their colors move in opposite directions.
                        val left = style.strokeWidth * indicatorWidth + style.strokeWidth * style.shadowSpread
                        val alpha = style.strokeAlpha.toDouble()
                        // At a fraction of 0.99 or more the current segment is not drawn at all.
                        if (alpha < 0.99) {
                            val color = evaluator?.evaluate(
                                style.strokeAlpha,
                                style.secondaryShadowColor,
                                style.shadowColor
                            ) as Int
                            paint.color = color
                            bounds[left, 0f, left + indicatorWidth] =
                                style.cornerRadius
                            drawSegment(
                                canvas,
                                style.cornerRadius,
                                style.cornerRadius
                            )
                        }
                        var curX = left + style.shadowSpread
                        // When the current index is the last segment, the next one wraps to x = 0.
                        if (style.strokeWidth + 1 != style.padding) {
                            curX += style.elevation
                        } else {
                            curX = 0f
                        }
                        val color = evaluator?.evaluate(
                            1 - style.strokeAlpha,
                            style.secondaryShadowColor,
                            style.shadowColor
                        ) as Int
                        paint.color = color
                        bounds[curX, 0f, curX + indicatorWidth] =
                            style.cornerRadius
                        drawSegment(
                            canvas,
                            style.cornerRadius,
                            style.cornerRadius
                        )
                    }
                }
            } else if (style.shadowType == 4) {
                // Segments before strokeWidth are elevation wide, the selected one and the next
                // trade width between elevation and shadowBlur as strokeAlpha grows, and the rest
                // are indicatorWidth wide.
                for (i in 0 until padding) {
                    val secondaryColor = style.secondaryShadowColor
                    val baseShadowSize = style.shadowSpread
                    val cornerRadius = style.cornerRadius
                    if (i < style.strokeWidth) {
                        paint.color = style.shadowColor
                        // When the selected segment is the last one, earlier segments shift right
                        // by (shadowBlur - elevation) * strokeAlpha: shadowBlur 30, elevation 10
                        // and fraction 0.5 shift them by 10.
                        val left = if (style.strokeWidth == style.padding - 1) {
                            val shadowSpreadOffset =
                                i * baseShadowSize + i * style.elevation
                            shadowSpreadOffset + (style.shadowBlur - style.elevation) * style.strokeAlpha
                        } else {
                            i * baseShadowSize + i * style.elevation
                        }
                        bounds[left, 0f, left + style.elevation] = cornerRadius
                        drawSegment(
                            canvas,
                            cornerRadius,
                            cornerRadius
                        )
                    } else if (i == style.strokeWidth) {
                        paint.color = secondaryColor
                        val alpha: Float = style.strokeAlpha
                        // Selected segment is the last one: its right edge is pinned to the row
                        // end, (shadowSpread + elevation) * (padding - 1) + shadowBlur.
                        if (style.strokeWidth == style.padding - 1) {
                            val color =
                                evaluator?.evaluate(
                                    alpha,
                                    secondaryColor,
                                    style.shadowColor
                                ) as Int
                            paint.color = color
                            val right =
                                (baseShadowSize + style.elevation) * (style.padding - 1) + style.shadowBlur
                            val left = androidx.appcompat.graphics.drawable.a_2.b(
                                style.shadowBlur,
                                style.elevation,
                                alpha,
                                right - style.shadowBlur
                            )
                            bounds[left, 0f, right] = cornerRadius
                            drawSegment(
                                canvas,
                                cornerRadius,
                                cornerRadius
                            )
                        } else {
                            // Once the fraction reaches 1 the selected segment is no longer drawn
                            // here.
                            if (alpha < 1.0) {
                                val color =
                                    evaluator?.evaluate(
                                        alpha,
                                        secondaryColor,
                                        style.shadowColor
                                    ) as Int
                                paint.color = color
                                val left = i * baseShadowSize + i * style.elevation
                                val right = androidx.appcompat.graphics.drawable.a_2.b(
                                    1f,
                                    alpha,
                                    style.shadowBlur - style.elevation,
                                    left + style.elevation
                                )
                                bounds[left, 0f, right] =
                                    cornerRadius
                                drawSegment(
                                    canvas,
                                    cornerRadius,
                                    cornerRadius
                                )
                            }
                        }
                        // The growing next segment has its right edge at (i + 1) * (shadowSpread +
                        // elevation) + shadowBlur and a width of elevation + (shadowBlur -
                        // elevation) * strokeAlpha. It therefore goes from elevation wide at 0 to
                        // shadowBlur wide at 1.
                        if (style.strokeWidth != style.padding - 1) {
                            if (alpha > 0.0) {
                                val color = evaluator?.evaluate(
                                    1 - alpha,
                                    secondaryColor,
                                    style.shadowColor
                                ) as Int
                                paint.color = color
                                val right =
                                    baseShadowSize + style.shadowBlur + (i * baseShadowSize + i * style.elevation + style.elevation)
                                bounds[right - style.elevation - (style.shadowBlur - style.elevation) * alpha, 0f, right] =
                                    cornerRadius
                                drawSegment(
                                    canvas,
                                    cornerRadius,
                                    cornerRadius
                                )
                            }
                        } else if (alpha > 0) {
                            val color = evaluator?.evaluate(
                                1 - alpha,
                                secondaryColor,
                                style.shadowColor
                            ) as Int
                            paint.color = color
                            val right = androidx.appcompat.graphics.drawable.a_2.b(
                                style.shadowBlur,
                                style.elevation,
                                alpha,
                                style.elevation + 0f
                            )
                            bounds[0f, 0f, right] = cornerRadius
                            drawSegment(
                                canvas,
                                cornerRadius,
                                cornerRadius
                            )
                        }
                    } else {
                        // The segment right after the selected one was already drawn by the
                        // growing step whenever the fraction is nonzero, so it is skipped here.
                        if (i == style.strokeWidth + 1 && style.strokeAlpha != 0.0f) {
                            continue
                        }
                        paint.color = style.shadowColor
                        // Laid out as if one shadowBlur-wide segment came first: shadowBlur 30,
                        // indicatorWidth 10 and shadowSpread 4 put i = 1 at 34 and i = 3 at 62.
                        val left =
                            style.shadowBlur - indicatorWidth + (i * baseShadowSize + i * indicatorWidth)
                        bounds[left, 0f, left + indicatorWidth] = cornerRadius
                        drawSegment(
                            canvas,
                            cornerRadius,
                            cornerRadius
                        )
                    }
                }
            } else {
                // x walks left to right; the strokeWidth index gets segmentWidth and the secondary
                // color, the rest get indicatorWidth. With padding 3, index 1, indicatorWidth 10,
                // segmentWidth 30 and shadowSpread 4 the rects are 0-10, 14-44 and 48-58.
                var x = 0f
                for (i in 0 until padding) {
                    val width =
                        if (i == style.strokeWidth) segmentWidth else indicatorWidth
                    paint.color = if (i == style.strokeWidth) {
                        style.secondaryShadowColor
                    } else {
                        style.shadowColor
                    }

                    bounds[x, 0f, x + width] = style.cornerRadius
                    drawSegment(canvas, style.cornerRadius, style.cornerRadius)
                    x += width + style.shadowSpread
                }
            }
        }
    }

    /**
     * Called once per segment after bounds and paint.color are set. The default ignores rx and ry
     * and forwards to drawBase, so the base class draws nothing on its own.
     */
    open fun drawSegment(canvas: Canvas, rx: Float, ry: Float) {
        drawBase(canvas)
    }

    // Drawing hook for subclasses; does nothing by default
    open fun drawBase(canvas: Canvas) {}
}
