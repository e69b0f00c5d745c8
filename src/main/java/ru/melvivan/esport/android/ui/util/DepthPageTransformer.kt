package ru.melvivan.esport.android.ui.util

import android.view.View
import androidx.viewpager.widget.ViewPager

class DepthPageTransformer(private val overlap: Float = 20f, private val depth: Int = 3) : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val w = view.width
        // Shrinks each page so the overlap for every depth step fits on both sides. For example,
        // width 1000, overlap 20 and depth 3 give (1000 - 120) / 1000 = 0.88. Width below 1 means
        // the page is not laid out yet, and this guard avoids dividing by zero.
        val scaleFactor = if (w < 1) 1f else (w - (overlap * depth * 2)) / w
        when {
            // [-Inf, -1)
            // This page is way off-screen to the left.
            position < -1 -> view.alpha = 0f

            // [-1, 0]
            // The current page is shown at the common scale without offset.
            position <= 0f -> {
                view.alpha = 1f

                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                view.translationX = 0f
                view.translationY = 0f
            }

            // (0, +Inf)
            // Stack the next pages behind the current one, shifted towards a corner.
            else -> {
                val corner: Float = position.coerceAtMost((depth - 1).toFloat())
                // w * -position cancels the pager's own horizontal slide, so later pages sit over
                // the current one. Each is then pushed right by overlap per step, capped at depth
                // - 1 steps. For example, position 1.5 with overlap 20 gives a 30 px shift.
                view.translationX = w * -position + overlap * corner
                view.translationY = overlap * position.coerceAtMost(2f)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                val v = 1 - position
                // Fades from 1 towards 0.5 over the first half step and never drops below 0.5.
                view.alpha = v.coerceAtLeast(0.5f)
            }
        }
    }
}
