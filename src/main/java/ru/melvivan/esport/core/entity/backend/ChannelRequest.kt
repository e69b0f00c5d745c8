/*
 * Builds a serializable channel request by copying the fields of an existing ChannelResponse and
 * replacing only the title, game and description that the caller supplies.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import ru.melvivan.esport.core.serializers.InstantSerializer

/**
 * The primary constructor is private, so instances are built only through the secondary
 * constructor below; started is encoded with InstantSerializer.
 */
@Serializable
class ChannelRequest private constructor(
    val activate: Boolean?,
    val adultmode: Boolean?,
    val avatar: String?,
    val description: String?,
    val followers: Int?,
    val following: Int?,
    val game: String?,
    val key: String?,
    val name: String?,
    val online: Boolean?,
    val preview: String?,
    val qty: Int?,
    val secretKey: String?,
    @Serializable(with = InstantSerializer::class)
    val started: Instant?,
    val title: String?,
    val transcoding: Boolean?,
    val userId: String?,
    val viewers: Int?,
) {
    /**
     * A null argument keeps the channel's current value. For example, title "Finals" with a null
     * game sends "Finals" and channel.game?.id. A game is sent as its id string only.
     */
    constructor(
        channel: ChannelResponse,
        title: String?,
        game: Game?,
        description: String?,
    ) : this(
        activate = channel.activate,
        adultmode = channel.adultmode,
        avatar = channel.avatar,
        description = description ?: channel.description,
        followers = channel.followers,
        following = channel.following,
        game = game?.id ?: channel.game?.id,
        key = channel.key,
        name = channel.name,
        online = channel.online,
        preview = channel.preview,
        qty = channel.qty,
        secretKey = channel.secretKey,
        started = channel.started,
        title = title ?: channel.title,
        transcoding = channel.transcoding,
        userId = channel.userId,
        viewers = channel.viewers,
    )
}
