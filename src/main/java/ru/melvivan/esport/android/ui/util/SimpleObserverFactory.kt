/*
 * Builds SimpleObserver instances for API calls that share a logger and an error handler taking a
 * message and an optional throwable. Wrapped requests unpack a ResponseWrapper. They route the
 * payload to an action, and send both kinds of failure to the handler and to an optional callback.
 * makeApiRequest subscribes first and then passes the observer to makeHandler.
 */
package ru.melvivan.esport.android.ui.util

import com.badoo.reaktive.single.Single
import org.slf4j.Logger
import ru.melvivan.esport.core.entity.backend.ResponseWrapper
import ru.melvivan.esport.util.Either

@Deprecated(message = "todo: review")
class SimpleObserverFactory @JvmOverloads constructor(
    private val logger: Logger,
    private val errorHandler: (String, Throwable?) -> Unit,
    makeHandler: ((SimpleObserver<*>) -> Unit)? = null
) {

    private var makeHandler: ((SimpleObserver<*>) -> Unit)? = makeHandler

    fun <T> build(title: String, onError: String, action: (T) -> Unit) : SimpleObserver<T> {
        return SimpleObserver(logger, title, action) { errorHandler(onError, it) }
    }

    fun setMakeHandler(makeHandler: ((SimpleObserver<*>) -> Unit)?) {
        this.makeHandler = makeHandler
    }

    /**
     * An unsuccessful wrapper reports Either.right with the message and calls the handler with a
     * null throwable; a thrown error reports Either.left with the throwable.
     */
    fun <Z, T : ResponseWrapper<Z>> buildWrapped(title: String, errorMessage: String, action: (Z) -> Unit, onError: ((Either<String, Throwable>) -> Unit)?) : SimpleObserver<T> {
        return SimpleObserver(logger, title, { wrapper ->
            wrapper.process(
                onSuccess = { action(it) },
                onError = {
                    logger.warn("$title - error: unsuccess wrapper")
                    errorHandler(errorMessage, null)
                    onError?.invoke(Either.right(errorMessage))
                }
            )
        }) {
            errorHandler(errorMessage, it)
            onError?.invoke(Either.left(it))
        }
    }

    fun <Z> makeApiRequest(title: String, errorMessage: String, source: Single<ResponseWrapper<Z>>, action: (Z) -> Unit, onError: ((Either<String, Throwable>) -> Unit)?) {
        val observer = buildWrapped<Z, ResponseWrapper<Z>>(title, errorMessage, action, onError)
        source.subscribe(observer)
        // Runs after subscribe, so with a source that emits synchronously, the action may already
        // have run and the observer may already be disposed.
        makeHandler?.let { it(observer) }
    }

    fun <Z> makeApiRequest(title: String, errorMessage: String, source: Single<ResponseWrapper<Z>>, action: (Z) -> Unit) {
        makeApiRequest(title, errorMessage, source, action, null)
    }

}
