/*
 * A backend game record decoded with kotlinx.serialization, in which the JSON "_id" key fills id,
 * and the nested Apps and Image objects hold an Android value and an image name and MIME type.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class Game(
    val image: Image? = null,
    val name: String? = null,
    val url: String? = null,
    @SerialName("_id")
    val id: String? = null,
    val apps: Apps? = null
) {
    override fun toString(): String {
        return "Game{image=$image, name='$name', url='$url', id='$id', " + "apps='$apps'}"
    }

    // Games are identified by their backend id only
    override fun equals(other: Any?): Boolean {
        return this === other || other is Game && id == other.id
    }

    override fun hashCode(): Int {
        // Two games whose ids are both null count as equal, and both hash to 0.
        return id?.hashCode() ?: 0
    }

    @Serializable
    class Apps {
        /**
         * Outside code cannot assign this, so its value comes from deserialization.
         */
        var android: String? = null
            private set

        override fun toString(): String {
            return "Apps{android='$android'}"
        }
    }

    @Serializable
    class Image {
        var name: String? = null
            private set
        var mime: String? = null
            private set

        override fun toString(): String {
            return "Image{name='$name', mime='$mime'}"
        }
    }
}
