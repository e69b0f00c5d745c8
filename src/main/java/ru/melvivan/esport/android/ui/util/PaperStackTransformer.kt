/*
 * Lays out ViewPager pages as a paper stack: pages scrolling left shrink and are pushed back
 * right, while the next page sits flat at full size. Each page's view tag must hold an Int, used
 * as its elevation, so stacking order follows the tag.
 */
package ru.melvivan.esport.android.ui.util

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class PaperStackTransformer : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        when {
            position < -1 -> { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.translationX = 1150 * -position
                // Scale drops by 0.1 per page of offset from full size, e.g. 0.95 at position -0.5
                // and 0.8 at -2.
                val scaleFactor = MIN_SCALE + (1 - abs(position)) * (1 - MIN_SCALE)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.translationZ = 1f * (view.tag as Int)
            }
            position <= 0 -> { // [-1,0]
                view.alpha = (1f - position)
                // Counters the pager's leftward scroll by 1150 px per page, e.g. 575 at -0.5.
                view.translationX = 1150 * -position
                val scaleFactor = MIN_SCALE + (1 - abs(position)) * (1 - MIN_SCALE)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.translationZ = 1f * (view.tag as Int)
            }
            position <= 1 -> {
                view.alpha = 1f
                view.translationX = 1f
                view.scaleX = 1f
                view.scaleY = 1f
                view.translationZ = 1f * (view.tag as Int)
            }
            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 1f
            }
        }
    }

    companion object {
        private const val MIN_SCALE = 0.9f
    }
}
