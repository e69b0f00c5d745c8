/*
 * Holds one stream's details, decoded with kotlinx.serialization; each field is nullable and
 * defaults to null, so a key missing from the JSON leaves that field null. The `started` value is
 * parsed through InstantSerializer, and the `_id` key maps to `id`. Equality and hashing depend on
 * `id` alone.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melvivan.esport.core.serializers.InstantSerializer

@Serializable
class StreamTitleResponse : StreamResponse {

    val avatar: String? = null
    val description: String? = null
    val game: GameCup? = null
    val images: List<Image>? = null
    val name: String? = null
    val online: Boolean? = null
    val preview: String? = null
    val qty: Int? = null

    /**
     * The timestamp is parsed by InstantSerializer rather than by a built-in Instant serializer.
     */
    @Serializable(with = InstantSerializer::class)
    val started: Instant? = null

    val title: String? = null
    val transcoding: Boolean? = null
    val viewers: Int? = null

    @SerialName("_id")
    val id: String? = null

    /**
     * Each image entry uses the same nullable, null-defaulted fields and its own `_id` mapping.
     */
    @Serializable
    class Image {

        @SerialName("sort")
        val sort: Int? = null
        val url: String? = null
        val name: String? = null
        @SerialName("_id")
        val id: String? = null

        override fun toString(): String {
            return "Image{" +
                    "sort=" + sort +
                    ", url='" + url + '\''.toString() +
                    ", name='" + name + '\''.toString() +
                    ", id='" + id + '\''.toString() +
                    '}'.toString()
        }
    }

    /**
     * String fields are printed in single quotes, and `id` is shown under its JSON key `_id`.
     */
    override fun toString(): String {
        return "StreamResponse{" +
                "avatar='" + avatar + '\''.toString() +
                ", description='" + description + '\''.toString() +
                ", game=" + game +
                ", images=" + images +
                ", name='" + name + '\''.toString() +
                ", online=" + online +
                ", preview='" + preview + '\''.toString() +
                ", qty=" + qty +
                ", started=" + started +
                ", title='" + title + '\''.toString() +
                ", transcoding=" + transcoding +
                ", viewers=" + viewers +
                ", _id='" + id + '\''.toString() +
                '}'.toString()
    }

    /**
     * Only `id` is compared, so two responses whose ids are both null count as equal whatever
     * their other fields.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is StreamTitleResponse && id == other.id
    }

    /**
     * This matches equals: any response with a null id hashes to 0.
     */
    override fun hashCode(): Int = id?.hashCode() ?: 0
}
