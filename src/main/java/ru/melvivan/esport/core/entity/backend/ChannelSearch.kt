/*
 * Decoded channel search result whose fields all default to null, so absent keys stay null; userId
 * is a nested object holding only a username.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.Serializable

@Serializable
class ChannelSearch {
    val userId: User? = null
    val preview: String? = null
    val avatar: String? = null
    val title: String? = null
    val qty: Int? = null

    @Serializable
    class User {
        val username: String? = null
    }
}
