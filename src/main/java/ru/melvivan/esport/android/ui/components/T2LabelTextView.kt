/*
 * Draws an accent-colored bar beneath the text of a text view. Every non-empty text given to
 * setText gets an Underliner span that covers only its first character but records the whole text
 * range. The layout therefore calls drawLeadingMargin for each line of that first paragraph, and
 * each call paints that line's part of the bar. The color comes from the accentColor style
 * attribute, defaults to the colorAccent resource, and is kept across saved instance state.
 */
package ru.melvivan.esport.android.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.text.style.UpdateAppearance
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import ru.melvivan.esport.android.R

@Suppress("unused")
class T2LabelTextView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Holds 0 until init reads the style attribute.
     */
    private var accentColor: Int = 0

    init {
        val a = this.context.obtainStyledAttributes(attrs, R.styleable.T2LabelTextView, defStyleAttr, 0)
        accentColor = a.getColor(R.styleable.T2LabelTextView_accentColor, context.resources.getColor(R.color.colorAccent, context.theme))
        a.recycle()
        // The superclass constructor already passed any XML text through the setText override
        // while accentColor was still 0, so the text is set again to rebuild the span with the
        // real color.
        setText(this.text, TextView.BufferType.NORMAL)
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        // Empty text gets no span, since the span range 0..1 would exceed its length.
        if (text.isEmpty()) {
            super.setText(text, type)
            return
        }
        val builder = SpannableStringBuilder()
        builder.append(text)

        val sp = Underliner(
            0, text.length, 25f, accentColor
        )
        // The paragraph span covers one character only; the bar's extent comes from spanStart and
        // spanEnd, here 0 and the text length.
        builder.setSpan(sp, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        super.setText(builder, type)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val current = super.onSaveInstanceState()
        val out = Bundle()
        out.putParcelable("superState", current)
        out.putInt("accentColor", accentColor)
        return out
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            // Restored before the superclass state, so any text it sets back through setText is
            // styled with this color.
            accentColor = state.getInt("accentColor")
            super.onRestoreInstanceState(state.getParcelable("superState"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    private class Underliner internal constructor(
        private val spanStart: Int,
        private val spanEnd: Int,
        private val mLineStrokeWidth: Float,
        private val accentColor: Int
    ) : LeadingMarginSpan, UpdateAppearance {

        private val mBounds = Rect()
        private val mUnderline = Path()

        /**
         * Called once per line; start is the current line's start offset. It is compared with the
         * lines holding spanStart and spanEnd to pick one of four cases: whole span on one line,
         * first line, last line or a middle line.
         */
        override fun drawLeadingMargin(
            c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
            text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout
        ) {
            var x = 0f
            val drawText = layout.text
            val firstLine = layout.getLineForOffset(spanStart)
            val lastLine = layout.getLineForOffset(spanEnd)
            val bounds = Rect()
            // check if this line contains span start or end
            val onFirstLine = firstLine == layout.getLineForOffset(start)
            val onLastLine = lastLine == layout.getLineForOffset(start)
            layout.getLineBounds(layout.getLineForOffset(start), bounds)
            // line baseline y-position can vary from line to line
            val lineBaseline = layout.getLineBaseline(layout.getLineForOffset(start)) + 5

            val lineStart: Int
            val lineEnd: Int
            if (onFirstLine && onLastLine) {
                lineStart = spanStart
                lineEnd = spanEnd
                // Both ends fall on this line, so the left edge is the x position of the span
                // start.
                bounds.left = layout.getPrimaryHorizontal(lineStart).toInt()
                bounds.right = layout.getSecondaryHorizontal(lineEnd).toInt()
            } else if (onFirstLine) {
                lineStart = spanStart
                lineEnd = layout.getLineEnd(layout.getLineForOffset(start))
                bounds.left = layout.getPrimaryHorizontal(lineStart).toInt()
                // bounds.right adds the width of the line's last character, measured with the
                // layout paint.
                val measuredWidth = FloatArray(1)
                val string =
                    layout.text.subSequence(layout.getLineEnd(layout.getLineForOffset(start)) - 1, layout.getLineEnd(layout.getLineForOffset(start))).toString()
                layout.paint.getTextWidths(string, measuredWidth)
                bounds.right = (layout.getSecondaryHorizontal(lineEnd) + measuredWidth[0]).toInt()
            } else if (onLastLine) {
                // Lines after the first shift the bar by the line's left edge through x.
                x = layout.getLineLeft(layout.getLineForOffset(start))
                lineStart = layout.getLineStart(layout.getLineForOffset(start))
                lineEnd = spanEnd

                bounds.right = layout.getSecondaryHorizontal(lineEnd).toInt()
            } else {
                lineStart = layout.getLineStart(layout.getLineForOffset(start))
                lineEnd = layout.getLineEnd(layout.getLineForOffset(start))
                x = layout.getLineLeft(layout.getLineForOffset(start))

                val measuredWidth = FloatArray(1)
                val string =
                    layout.text.subSequence(lineEnd - 1, lineEnd).toString()
                layout.paint.getTextWidths(string, measuredWidth)

                bounds.right = (layout.getSecondaryHorizontal(lineEnd) + measuredWidth[0]).toInt()
            }
            // recycle the path

            mUnderline.reset()
            // measure text bounds
            p.getTextBounds(
                drawText.toString(),
                lineStart,
                lineEnd, mBounds
            )
            // rectangle representing underline

            val rect = RectF(
                mBounds.left + x,
                p.fontMetrics.descent - mLineStrokeWidth,
                mBounds.right + x,
                p.fontMetrics.descent
            )

            // The bar overshoots the measured text by 5 px on the left and 10 px on the right.
            val underline = RectF(rect.left - 5, rect.top, rect.right + 10, rect.bottom)

            mUnderline.addRect(underline, Path.Direction.CW)
            // remember the current color
            val prevColor = p.color
            // save and restore undo only the translation; the paint color is put back separately
            // because restore leaves the Paint untouched.
            c.save()
            // position the path using appropriate offset
            c.translate(bounds.left.toFloat(), lineBaseline - mLineStrokeWidth)
            // draw underline
            p.color = accentColor
            c.drawPath(mUnderline, p)

            // revert the color back
            c.restore()
            p.color = prevColor
        }

        /**
         * No margin is reserved, so the span only draws and never indents the text.
         */
        override fun getLeadingMargin(first: Boolean): Int {
            return 0
        }
    }
}
