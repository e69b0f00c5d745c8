/*
 * Fresco scale type that lets the image width reach 1.8 times the parent width, capped so the
 * height never exceeds the parent's. The image stays left-aligned and is centered vertically.
 */
package ru.melvivan.esport.android.ui.util

import android.graphics.Matrix
import android.graphics.Rect

import com.facebook.drawee.drawable.ScalingUtils

@Deprecated("wired images shoul")
class WiredScale : ScalingUtils.ScaleType {
    override fun getTransform(
        outTransform: Matrix,
        parentRect: Rect,
        childWidth: Int,
        childHeight: Int,
        focusX: Float,
        focusY: Float
    ): Matrix {
        val widthToScale = parentRect.width().toFloat() / childWidth * 1.8f
        val heightToScale = parentRect.height().toFloat() / childHeight
        // Example: parent 100x100, child 50x100 gives a width ratio of 3.6 and a height ratio of
        // 1.0, so the scale is 1.0.
        val scale = widthToScale.coerceAtMost(heightToScale)

        var dx = 0f
        var dy = parentRect.top + (parentRect.height() - childHeight * scale) * 0.5f

        outTransform.setScale(scale, scale)
        // Offsets are rounded to whole pixels
        outTransform.postTranslate((dx + 0.5f).toInt().toFloat(), (dy + 0.5f).toInt().toFloat())
        return outTransform
    }
}
