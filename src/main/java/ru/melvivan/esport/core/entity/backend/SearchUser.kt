/*
 * Nullable fields filled by kotlinx.serialization decoding; any key missing from the input stays
 * null.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.Serializable

@Serializable
class SearchUser {
    val username: String? = null
    val online: Boolean? = null
    val avatar: String? = null
    val countFavorites: Int? = null
    val channelId: String? = null
}
