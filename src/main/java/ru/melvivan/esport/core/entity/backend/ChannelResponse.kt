/*
 * Holds one channel record decoded from backend JSON with kotlinx.serialization. Every field is
 * nullable and defaults to null, so any key the payload lacks stays null. The started timestamp is
 * decoded through InstantSerializer, and the JSON key _id maps to id.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melvivan.esport.core.serializers.InstantSerializer

@Serializable
class ChannelResponse {
    val activate: Boolean? = null
    val adultmode: Boolean? = null
    val avatar: String? = null
    val description: String? = null
    val followers: Int? = null
    val following: Int? = null
    val game: Game? = null
    val key: String? = null
    val name: String? = null
    val online: Boolean? = null
    val poster: String? = null
    val preview: String? = null
    val qty: Int? = null
    val secretKey: String? = null
    @Serializable(with = InstantSerializer::class) val started: Instant? = null
    val title: String? = null
    val transcoding: Boolean? = null
    val userId: String? = null
    val viewers: Int? = null
    @SerialName("_id") val id: String? = null

    /**
     * Lists every field in declaration order. String values are wrapped in single quotes, so a
     * null name prints as name='null', while a null Int prints bare as followers=null.
     */
    override fun toString(): String {
        return "ChannelResponse{activate=$activate, adultmode=$adultmode, avatar='$avatar', " +
            "description='$description', followers=$followers, following=$following, game=$game, " +
            "key='$key', name='$name', online=$online, poster='$poster', preview='$preview', qty=$qty, " +
            "secretKey='$secretKey', started=$started, title='$title', transcoding=$transcoding, " +
            "userId='$userId', viewers=$viewers, id='$id'}"
    }
}
