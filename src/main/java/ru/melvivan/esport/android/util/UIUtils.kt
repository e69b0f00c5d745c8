/*
 * Helpers for Android list sizing and Reaktive response streams. Two methods resize a ListView to
 * fit all of its items by measuring every adapter view up front. unwrapResponse turns a stream of
 * ResponseWrapper into a stream of payloads or an UnsuccessfulResponseException. subscribeUI
 * builds on it to deliver payloads on a scheduler and route errors to the app's handleError.
 */
package ru.melvivan.esport.android.util

import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.flatMap
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.observableOfError
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.toObservable
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.scheduler.mainScheduler

import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.core.entity.backend.ResponseWrapper

object UIUtils {

    /**
     * Inflates every item through getView without a convertView, measures it unconstrained, and
     * sums the heights plus the dividers between items. For example, 3 items of 40 px with 2 px
     * dividers give 124 px. It returns false and changes nothing when there is no adapter.
     */
    fun setListViewHeightBasedOnItems(listView: ListView): Boolean {
        val listAdapter = listView.adapter
        if (listAdapter != null) {
            val numberOfItems = listAdapter.count

            // Get total height of all items.
            var totalItemsHeight = 0
            for (itemPos in 0..<numberOfItems) {
                val item: View = listAdapter.getView(itemPos, null, listView)
                item.measure(0, 0)
                totalItemsHeight += item.measuredHeight
            }

            // Get total height of all item dividers.
            val totalDividersHeight: Int = listView.dividerHeight * (numberOfItems - 1).coerceAtLeast(0)

            // Set list height.
            val params: ViewGroup.LayoutParams = listView.layoutParams
            params.height = totalItemsHeight + totalDividersHeight
            listView.layoutParams = params
            listView.requestLayout()

            return true
        } else {
            return false
        }
    }

    /**
     * Works like the height variant but sums measured widths, using dividerHeight as the gap
     * between items.
     */
    fun setListViewWidthBasedOnItems(listView: ListView): Boolean {
        val listAdapter = listView.adapter
        if (listAdapter != null) {
            val numberOfItems = listAdapter.count

            // Get total width of all items.
            var totalItemsWidth = 0
            for (itemPos in 0..<numberOfItems) {
                val item: View = listAdapter.getView(itemPos, null, listView)
                item.measure(0, 0)
                totalItemsWidth += item.measuredWidth
                item.x = totalItemsWidth.toFloat()
            }

            // Get total width of all item dividers.
            val totalDividersWidth: Int = listView.dividerHeight * (numberOfItems - 1).coerceAtLeast(0)

            // Set list width.
            val params: ViewGroup.LayoutParams = listView.layoutParams
            params.width = totalItemsWidth + totalDividersWidth
            listView.layoutParams = params
            listView.requestLayout()

            return true
        } else {
            return false
        }
    }

    /**
     * A successful wrapper with a payload emits that payload. Success with a null payload, or any
     * failure, emits an UnsuccessfulResponseException, which ends the stream.
     */
    fun <T: Any> Observable<ResponseWrapper<T>>.unwrapResponse(): Observable<T> {
        return flatMap { r ->
            if (r.success) {
                r.response?.toObservable() ?: observableOfError(
                    UnsuccessfulResponseException("Empty response"))
            } else {
                observableOfError(UnsuccessfulResponseException("Unsuccessful response"))
            }
        }
    }

    fun <T: Any> Observable<ResponseWrapper<T>>.subscribeUI(
        scheduler: Scheduler = mainScheduler,
        errorInfo: Pair<Pair<String, View?>, EsportApp?>,
        onError: ((Throwable)->Unit)? = null,
        showEvent: ((T)-> Unit)? = null
    ): Disposable {
        // observeOn comes first, so unwrapping and both callbacks run on the given scheduler,
        // which by default is the main thread. Errors go to handleError with the view when one is
        // given, otherwise with the app. A null app skips reporting, but onError still runs. The
        // caller owns the returned Disposable.
        return observeOn(scheduler).unwrapResponse().subscribe(onError = onError@{
            val message = errorInfo.first.first
            val view = errorInfo.first.second
            val app = errorInfo.second

            when {
                view == null -> app?.handleError(app, message, it)
                else -> app?.handleError(view, message, it)
            }

            onError?.invoke(it)
        }, onNext = showEvent)
    }

    class UnsuccessfulResponseException(msg: String): Exception(msg)
}
