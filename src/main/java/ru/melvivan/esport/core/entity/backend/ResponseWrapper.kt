/*
 * Wraps a serializable result in a success flag and an optional payload. Equality and hashing
 * compare both fields, and process routes the result to one of two callbacks.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.Serializable

@Serializable
class ResponseWrapper<R> (
    var success: Boolean,
    var response: R? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseWrapper<*>) return false
        return success == other.success && response == other.response
    }

    override fun hashCode(): Int {
        return success.hashCode() * 31 + (response?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return if (success) {
            "success: $response"
        } else {
            "fail"
        }
    }

    @JvmOverloads
    fun process(onSuccess: (R) -> Unit, onError: (() -> Unit)? = null): Boolean {
        // The payload is copied to a local so the null check smart-casts. A success with a null
        // response still counts as failure: it calls onError and returns false.
        val resp = response
        return if (success && resp != null) {
            onSuccess(resp)
            true
        } else {
            onError?.invoke()
            false
        }
    }
}
