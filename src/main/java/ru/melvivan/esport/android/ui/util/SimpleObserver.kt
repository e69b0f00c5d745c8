/*
 * Single observer that runs a callback on success and then disposes its held subscription; on
 * error it logs a warning and forwards the throwable without disposing.
 */
package ru.melvivan.esport.android.ui.util

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.SerialDisposable
import com.badoo.reaktive.single.SingleObserver
import org.slf4j.Logger

@Deprecated("not needed?")
class SimpleObserver<T>(
    private val logger: Logger,
    private val title: String,
    private val action: (T) -> Unit,
    private val onerror: ((Throwable) -> Unit)
) : SerialDisposable(), SingleObserver<T> {

    override fun onSuccess(value: T) {
        action(value)
        dispose()
    }

    override fun onError(error: Throwable) {
        logger.warn("$title - error: $error", error)
        onerror(error)
    }

    /**
     * Stores the upstream disposable so dispose() can cancel it.
     */
    override fun onSubscribe(disposable: Disposable) {
        set(disposable)
    }

}
