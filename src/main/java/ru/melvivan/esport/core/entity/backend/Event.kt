/*
 * Holds one backend event as decoded by kotlinx.serialization, with every field nullable and
 * defaulting to null so that missing JSON keys are tolerated; identity rests solely on the id.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melvivan.esport.core.serializers.InstantSerializer

@Serializable
@Deprecated("Use BellEventsQuery.Notification instead")
class Event {
    val info: EventInfo? = null

    /**
     * Read from the JSON key _id; equals and hashCode use only this field.
     */
    @SerialName(value = "_id")
    val id: String? = null

    @SerialName(value = "createdAt")
    @Serializable(with = InstantSerializer::class)
    val created: Instant? = null

    val payload: List<EventPayload>? = null

    val status: String? = null

    val to: EventTo? = null

    val type: String? = null

    /**
     * Two events whose ids are both null count as equal, since null == null is true, and both hash
     * to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Event) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Event{" +
                "info=" + info +
                ", id='" + id + '\'' +
                ", created=" + created +
                ", payload=" + payload +
                ", status='" + status + '\'' +
                ", to=" + to +
                ", type='" + type + '\'' +
                '}'
    }
}
