/*
 * Holds one stream entry decoded from the backend. Every field is nullable with a null default, so
 * absent JSON keys decode as null; created goes through InstantSerializer, and the JSON key "_id"
 * fills sid. Equality and hashing both rest on sid alone, which keeps them consistent for
 * hash-based collections.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melvivan.esport.core.serializers.InstantSerializer

@Serializable
class StreamContentResponse(
    val channel: Avatar? = null,
    @Serializable(InstantSerializer::class) val created: Instant? = null,
    val id: Int? = null,
    val preview: String? = null,
    val qty: Int? = null,
    val record: Int? = null,
    val title: String? = null,
    val todayViews: Int? = null,
    val url: String? = null,
    val yesterdayViews: Int? = null,
    @SerialName("_id")
    val sid: String? = null,
) : StreamResponse {

    // Two responses are the same stream when their backend ids match.
    override fun equals(other: Any?): Boolean {
        var result = this === other
        if (!result && other is StreamContentResponse) {
            // A null sid only matches another null sid, so two entries that both lack _id compare
            // equal whatever their other fields hold.
            result = sid?.equals(other.sid) ?: (other.sid == null)
        }
        return result
    }

    override fun hashCode(): Int {
        // A null sid hashes to 0, which agrees with equals treating two null sids as equal.
        return sid.hashCode()
    }

    override fun toString(): String {
        return "StreamContentResponse{channel=$channel, created=$created, id=$id, " +
                "preview='$preview', qty=$qty, record=$record, title='$title', " +
                "todayViews=$todayViews, url='$url', yesterdayViews=$yesterdayViews, sid='$sid'}"
    }

    @Serializable
    class Avatar(
        val avatar: String? = null,
        val name: String? = null
    ) {
        override fun toString(): String {
            return "Avatar{avatar=$avatar, name='$name'}"
        }
    }

}
