/*
 * Serializable search response holding optional channel, user and video lists. Each list stays
 * null unless set, and toString prints null for it.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.Serializable

@Serializable
class SearchResult {
    val channels: List<ChannelSearch>? = null
    val users: List<SearchUser>? = null
    val videos: List<StreamContentResponse>? = null

    override fun toString(): String {
        return "SearchResult{" +
                "channels=" + channels +
                ", users=" + users +
                ", videos=" + videos +
                '}'
    }
}
