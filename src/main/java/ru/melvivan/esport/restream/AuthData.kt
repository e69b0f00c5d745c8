/*
 * Holds a single serializable URL, and toString returns the URL itself.
 */
package ru.melvivan.esport.restream

import kotlinx.serialization.Serializable

@Serializable
class AuthData(val url: String) {
    override fun toString(): String {
        return url
    }
}
