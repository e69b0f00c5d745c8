/*
 * Holds a user record decoded by kotlinx.serialization; every property defaults to null, so a key
 * missing from the input leaves that property null rather than failing decoding.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.Serializable

@Serializable
class CupsUserResponse {
    var tickets: Int? = null
    /**
     * The serialized key is the property name as written, so this matches a JSON key "_id".
     */
    var _id: String? = null
    var username: String? = null
    var phone: String? = null
    var rights: Int? = null
    var favorites: List<String>? = null
    var avatar: String? = null
    var email: String? = null
    var inactivityPremium: Int? = null
    var tele2: Boolean? = null
    var premium: Int? = null

    /**
     * String fields are wrapped in single quotes, so a null string prints as 'null', while
     * numbers, the boolean and the list print bare.
     */
    override fun toString(): String {
        return "CupsUserResponse{" +
                "tickets=" + tickets +
                ", _id='" + _id + '\'' +
                ", username='" + username + '\'' +
                ", phone='" + phone + '\'' +
                ", rights=" + rights +
                ", favorites=" + favorites +
                ", avatar='" + avatar + '\'' +
                ", email='" + email + '\'' +
                ", inactivityPremium=" + inactivityPremium +
                ", tele2=" + tele2 +
                ", premium=" + premium +
                '}'
    }
}
