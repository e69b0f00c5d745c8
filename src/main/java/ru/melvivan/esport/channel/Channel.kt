/*
 * Serializable pair of an isActive flag and an optional ChannelResponse under JSON keys isActive
 * and details; toString prints both as Channel{active=…, details=…}.
 */
package ru.melvivan.esport.channel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melvivan.esport.core.entity.backend.ChannelResponse

@Serializable
class Channel(
    @SerialName("isActive") val isActive: Boolean,
    @SerialName("details") val details: ChannelResponse?,
) {

    private fun available() = details != null

    override fun toString(): String {
        return "Channel{" +
                "active=" + isActive +
                ", details=" + details +
                '}'
    }
}
