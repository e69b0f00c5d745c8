/*
 * Lists the restream targets, which serialize as the lowercase names given by SerialName.
 */
package ru.melvivan.esport.restream

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ReStreamPlatform {
    @SerialName("twitch")
    TWITCH,
    @SerialName("youtube")
    YOUTUBE
}
