/*
 * Holds a user record decoded from the backend with kotlinx.serialization. Every property has a
 * default, so absent JSON keys still decode. The premium expiry comes from "paid_till_premium"
 * through InstantSerializer, and hasPremium checks it against the current clock.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melvivan.esport.core.serializers.InstantSerializer

@Serializable
class UserResponse(val avatar: String? = null, val createdAt: String? = null, val email: String? = null, val online: Boolean? = null,
                   @Serializable(InstantSerializer::class) @SerialName("paid_till_premium") val paidTillPremium: Instant? = null,
                   val phone: String? = null, val referer: String? = null,
                   val rights: Int = 0, val username: String? = null, @SerialName("__v") val v: Int = 0,
                   @SerialName("_id") val id: String? = null) {
    fun hasPremium(): Boolean {
        // A null expiry falls back to -1, so a user with no paid-till date is not premium. An
        // expiry exactly equal to now gives 0, which also returns false.
        return (paidTillPremium?.compareTo(Clock.System.now()) ?: -1) > 0
    }

    override fun toString(): String {
        // Null strings print as 'null' inside quotes.
        return "UserResponse{" +
                "avatar='" + avatar + '\''.toString() +
                ", createdAt='" + createdAt + '\''.toString() +
                ", email='" + email + '\''.toString() +
                ", online=" + online +
                ", paidTillPremium=" + paidTillPremium +
                ", phone='" + phone + '\''.toString() +
                ", referer='" + referer + '\''.toString() +
                ", rights=" + rights +
                ", username='" + username + '\''.toString() +
                ", v='" + v + '\''.toString() +
                ", id='" + id + '\''.toString() +
                '}'.toString()
    }
}
