/*
 * Debounces auto-complete filtering: each call to performFiltering cancels the pending request and
 * schedules a new one after a delay, 750 ms unless changed, so only the last text entered within
 * that window reaches the base class filter. An optional progress bar is shown when a request is
 * scheduled and hidden when filtering completes. Gaining focus filters the current text, even
 * empty, and opens the dropdown.
 */
package ru.melvivan.esport.android.ui.components

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class DelayAutoCompleteTextView(context: Context, attrs: AttributeSet?) :
    AppCompatAutoCompleteTextView(context, attrs) {

    private var mLoadingIndicator: ProgressBar? = null
    private var mAutoCompleteDelay: Int =
        DEFAULT_AUTOCOMPLETE_DELAY
    fun setLoadingIndicator(progressBar: ProgressBar?) {
        mLoadingIndicator = progressBar
    }

    fun setAutoCompleteDelay(autoCompleteDelay: Int) {
        mAutoCompleteDelay = autoCompleteDelay
    }

    /**
     * Created with the creating thread's looper, it forwards the delayed text straight to the base
     * class's performFiltering, skipping this override so the request is not rescheduled.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super@DelayAutoCompleteTextView.performFiltering(
                msg.obj as CharSequence,
                msg.arg1
            )
        }
    }

    override fun performFiltering(text: CharSequence, keyCode: Int) {
        mLoadingIndicator?.visibility = View.VISIBLE
        // Example: keys typed 200 ms apart keep replacing the message, so filtering runs once, 750
        // ms after the last key.
        mHandler.removeMessages(MESSAGE_TEXT_CHANGED)
        mHandler.sendMessageDelayed(
            mHandler.obtainMessage(
                MESSAGE_TEXT_CHANGED, text
            ), mAutoCompleteDelay.toLong()
        )
    }

    override fun onFilterComplete(count: Int) {
        mLoadingIndicator?.visibility = View.GONE
        super.onFilterComplete(count)
    }

    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(
            focused,
            direction,
            previouslyFocusedRect
        )
        if (focused && filter != null) {
            performFiltering(text, 0)
            showDropDown()
        }
    }

    override fun enoughToFilter(): Boolean {
        return true
    }

    companion object {
        private const val MESSAGE_TEXT_CHANGED = 100
        private const val DEFAULT_AUTOCOMPLETE_DELAY = 750
    }
}
