/*
 * A ViewPager that sizes its height to its tallest child, tints an overlay image on nearby pages
 * while scrolling, and shifts pages sideways on the first and last item based on its left padding.
 * onMeasure measures once normally, then measures every child against the padded width and
 * remeasures with the tallest height. addShade finds pages only through a CupAdapter, so with any
 * other adapter no overlay changes. setPadding installs a new page transformer on every call.
 */
package ru.melvivan.esport.android.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.ui.data.CupAdapter

class WrapContentViewPager : ViewPager {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    fun addShade() {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val cupAdapter = adapter ?: return
                // Rounding picks the page nearest the center: position 2 with offset 0.7 gives 3,
                // previous 2, and next 4 only if the adapter has at least 5 pages.
                val positionRound = (position + positionOffset).roundToInt()
                val previousPosition = if (positionRound == 0) null else positionRound - 1
                val nextPosition = if (positionRound < cupAdapter.count - 1) positionRound + 1 else null
                // Capping at 0.6 limits the current page's overlay alpha to 153 (0.6 × 255); an
                // offset of 0.3 gives 76.
                val positionPercentage = positionOffset.absoluteValue.coerceAtMost(0.6f)
                val currentPage = viewByPosition(positionRound)
                val previousPage = viewByPosition(previousPosition)
                val nextPage = viewByPosition(nextPosition)
                println("$position - $positionOffset - $positionOffsetPixels ||| $previousPosition - $positionRound - $nextPosition")
                currentPage
                        ?.findViewById<View?>(R.id.item_tournament_overlay)
                        ?.let { it as? AppCompatImageView }
                        ?.apply {
                            visibility = View.VISIBLE
                            setBackgroundColor(Color.argb(positionPercentage.times(255).toInt(), 255, 255, 255))
                            invalidate()
                        }
                // Neighbouring pages get fixed, fully opaque colours, independent of the scroll
                // offset.
                previousPage
                        ?.findViewById<View?>(R.id.item_tournament_overlay)
                        ?.let { it as? AppCompatImageView }
                        ?.apply {
                            visibility = View.VISIBLE
                            setBackgroundColor(Color.argb(255, 255, 0, 255))
                            invalidate()
                        }
                nextPage
                        ?.findViewById<View?>(R.id.item_tournament_overlay)
                        ?.let { it as? AppCompatImageView }
                        ?.apply {
                            visibility = View.VISIBLE
                            setBackgroundColor(Color.argb(255, 255, 255, 255))
                            invalidate()
                        }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {

            }
        })
    }

    /**
     * Yields null for a null position or a non-CupAdapter adapter; otherwise the adapter's getItem
     * result is used as the page view.
     */
    private fun viewByPosition(position: Int?): View? = when (val cupAdapter = adapter) {
        is CupAdapter -> position?.let { cupAdapter.getItem(it) }
        else -> null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring first with the given specs lets the pager set up its pages before their
        // heights are read below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var height = 0
        // Negative widths clamp to 0: a 100 px spec with 60 px padding on each side gives 0.
        val width = (MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()).takeIf { it >= 0 }
                ?: 0
        val measureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec))
        val size = getChildCount()
        for (i in 0..<size) {
            val child = getChildAt(i)
            // A height spec of 0 means unspecified, so each child reports its natural height.
            child.measure(measureSpec, 0)
            val h = child.getMeasuredHeight()
            if (h > height) height = h
        }
        var finalHeightMeasureSpec = heightMeasureSpec
        // With no child taller than 0 the incoming spec is kept; otherwise the height is forced
        // exactly to the tallest child.
        if (height != 0) finalHeightMeasureSpec =
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)

        // The offset is the left padding minus 36: with left 60, every page moves 24 px left on
        // the first item, 24 px right on the last, and not at all between. All pages shift
        // together, since the current item is used rather than the page's position.
        setPageTransformer(false) { page: View, position: Float ->
            val offset = left - 36 // Page Margin
            val currentItem: Int = this@WrapContentViewPager.getCurrentItem()
            // Without an adapter lastItem is 0, and the first-item branch wins when currentItem is
            // 0.
            val lastItem: Int = this@WrapContentViewPager.getAdapter()?.let { it.count - 1 } ?: 0
            if (currentItem == 0) {
                page.setTranslationX((offset * -1).toFloat())
            } else if (currentItem == lastItem) {
                page.setTranslationX(offset.toFloat())
            } else {
                page.setTranslationX(0f)
            }
        }
    }
}
