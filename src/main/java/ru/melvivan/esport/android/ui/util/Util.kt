/*
 * Builds view-query functions where a filter maps a possibly null View to a typed match or null,
 * and subViews turns a filter into a tree walk that yields every match. The visibility helpers set
 * a view to VISIBLE or GONE from a boolean, a collection, some text or any value. The Any?
 * overload checks the runtime type and passes the value to the matching typed overload.
 */
package ru.melvivan.esport.android.ui.util

import android.view.View
import android.view.ViewGroup

object Util {
    // Yields the view itself if the filter maps it to a value, then the matches of all descendants, depth-first.
    fun <T> subViews(filter: (View?) -> T): (View?) -> Sequence<T> = { view ->
        sequence {
            // The root comes first; a null view or a null filter result adds nothing here.
            yieldAll(view?.let(filter)?.let { sequenceOf(it) } ?: emptySequence())
            // Children are gathered with List.map and flatMap, so the whole subtree is filtered at
            // once when this step is reached, not lazily.
            yieldAll(
                (view as? ViewGroup)
                    ?.let { group ->
                        (0 until group.childCount)
                            .map { index -> group.getChildAt(index) }
                            .flatMap(subViews(filter))
                            .asSequence()
                    } ?: emptySequence()
            )
        }
    }

    fun <T> hasType(type: Class<T>): (View?) -> T? = {
        it?.takeIf { type.isInstance(it) }.let(type::cast)
    }

    fun hasTag(tag: String): (View?) -> View? = {
        it?.takeIf { it.tag == tag }
    }

    fun <T> are(type: Class<T>, tag: String): (View?) -> T? = {
        it
            ?.takeIf { it.tag == tag && type.isInstance(it) }
            ?.let(type::cast)
    }

    @JvmName("makeVisibleIfBoolean")
    fun View?.makeVisibleIf(visibilityCondition: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space; a null receiver is
        // left alone.
        this?.visibility = when (visibilityCondition) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    @JvmName("makeVisibleIfCollection")
    fun View?.makeVisibleIf(collection: Collection<*>?) {
        makeVisibleIf(!collection.isNullOrEmpty())
    }

    @JvmName("makeVisibleIfCharSequence")
    fun View?.makeVisibleIf(content: CharSequence?) {
        makeVisibleIf(!content.isNullOrEmpty())
    }

    fun View?.makeVisibleIf(content: Any?) {
        // For example, an empty list hides the view, a non-null Int shows it and null hides it.
        when(content) {
            is Boolean -> makeVisibleIf(content)
            is Collection<*> -> makeVisibleIf(content)
            is CharSequence -> makeVisibleIf(content)
            else -> makeVisibleIf(content != null)
        }
    }
}
