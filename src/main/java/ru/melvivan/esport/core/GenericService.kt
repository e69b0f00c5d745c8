/*
 * Base service whose Reaktive subscriptions are all disposed by onDestroy.
 */
package ru.melvivan.esport.core

import com.badoo.reaktive.disposable.scope.DisposableScope

abstract class GenericService : DisposableScope by DisposableScope() {
    open fun onDestroy() {
        dispose()
    }
}
