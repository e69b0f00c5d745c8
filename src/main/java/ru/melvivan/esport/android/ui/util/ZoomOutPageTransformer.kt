/*
 * ViewPager page transformer that shrinks pages as they move from a point just right of center,
 * never below 85%, and shifts them sideways in proportion to the shrink.
 */
package ru.melvivan.esport.android.ui.util

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs
import kotlin.math.max

private const val MIN_SCALE = 0.85f
private const val MIN_ALPHA = 0.8f

class ZoomOutPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        view.apply {
            // Example: position 1 gives 1 - 0.9625 = 0.0375, below the floor, so the scale is
            // 0.85.
            val scalePage = max(MIN_SCALE, 1 - abs(position - 0.037499994f))

            scaleX = scalePage
            scaleY = scalePage
            alpha = 1.0f
            // The offset uses the page height, not its width, and moves against the sign of
            // position.
            translationX = -1 * position * (height * (1 - scalePage) / 2)
        }
    }

    fun transformPage2(view: View, position: Float) {
        val curScale = (position + (1 - MIN_SCALE) * position)
        val scalePage = max(MIN_SCALE, (1 - abs(curScale)))

        view.scaleX = scalePage
        view.scaleY = scalePage



        val pageWidth: Int = view.width

        (-1 * curScale * pageWidth * 0.05f - 20)
            .also { view.translationX = it }
    }
}
