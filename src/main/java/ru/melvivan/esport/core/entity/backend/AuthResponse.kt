/*
 * Serializable authentication result whose fields all have defaults, so input without them still
 * decodes.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.Serializable

@Serializable
class AuthResponse {
    var status: Int = 0
    var message: String? = null
    var token: String? = null

    override fun toString(): String {
        // A null message or token prints as 'null' inside the quotes.
        return "AuthResponse{status=$status, message='$message', token='$token'}"
    }
}
