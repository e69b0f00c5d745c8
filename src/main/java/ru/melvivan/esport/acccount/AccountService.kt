package ru.melvivan.esport.acccount

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.merge

/**
 * With withCached, merge interleaves cached and live items in arrival order.
 */
internal inline fun <T> Observable<T>.withCachedData(
    withCached: Boolean,
    crossinline cacheData: () -> Observable<T>
): Observable<T> =
    if (withCached) merge(this as Observable<T>, cacheData())
    else this as Observable<T>
