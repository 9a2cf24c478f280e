/*
 * Describes a rounded background's corners, fill colour and border, and reports whether each part
 * needs drawing. It also configures one lazily created anti-aliased Paint for either fill or
 * stroke.
 */
package app.rounded.shape

import android.graphics.Paint

public open class RoundedBackground(
    public var radius: CornerRadii = CornerRadii(),
    public var backgroundColor: Int? = null,
    public var borderColor: Int? = null,
    public var borderSize: Float? = null
) {

    private val paintLazy = lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    /**
     * Fill and stroke share one Paint, so a caller must finish drawing with one before asking for
     * the other. A null colour leaves the previous colour in place.
     */
    public fun getFillPaint(): Paint {
        return paint().apply {
            style = Paint.Style.FILL
            backgroundColor?.let {
                color = it
            }
        }
    }

    public fun getStrokePaint(): Paint {
        return paint().apply {
            style = Paint.Style.STROKE
            borderColor?.let {
                color = it
                // Stroke width changes only when both borderColor and borderSize are set.
                borderSize?.let {
                    strokeWidth = it
                }
            }
        }
    }

    public fun hasBackground(): Boolean {
        // A colour of 0, which is fully transparent, counts as no background.
        return backgroundColor?.takeIf {
            it != 0
        } != null
    }

    public fun hasBorder(): Boolean {
        val borderSize = borderSize
        return borderColor?.takeIf {
            it != 0
        } != null && borderSize != null && borderSize > 0
    }

    public fun hasRadius(): Boolean {
        return radius.topLeft != 0f || radius.topRight != 0f ||
                radius.bottomLeft != 0f || radius.bottomRight != 0f
    }

    // x/y radius pairs, clockwise from the top-left corner
    public fun getRadii(offset: Float = 0f): FloatArray {
        // The offset is added to every value, so a topLeft of 4f with an offset of 2f gives 6f for
        // both of its entries.
        return floatArrayOf(
            radius.topLeft + offset, radius.topLeft + offset,
            radius.topRight + offset, radius.topRight + offset,
            radius.bottomRight + offset, radius.bottomRight + offset,
            radius.bottomLeft + offset, radius.bottomLeft + offset
        )
    }

    public fun paint(): Paint = paintLazy.value

}
