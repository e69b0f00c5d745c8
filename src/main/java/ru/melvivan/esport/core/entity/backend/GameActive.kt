/*
 * Decodable game model that extends GameCup with optional JSON fields and builds equality, hashing
 * and its text form on the base class.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GameActive : GameCup() {
    /**
     * Each added field defaults to null, so a payload missing its key still decodes.
     */
    @SerialName("short")
    val short: String? = null

    @SerialName("poster")
    val poster: String? = null

    @SerialName("status")
    val status: Int? = null

    @SerialName("instruction")
    val instruction: String? = null

    @SerialName("active")
    val active: Boolean? = null

    @SerialName("webGame")
    val webGame: Boolean? = null

    // Two active games are the same when the base fields match and they share an id
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Fails early for values of another type or when GameCup's comparison already differs.
        if (other !is GameActive || !super.equals(other)) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Base hash times 31 plus v's hash, or 0 for a null v; base 2 with v hashing to 5 gives
        // 67.
        return super.hashCode() * 31 + (v?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "GameActive{cup=" + cup + ", icon='" + icon + "', image=" + image + ", name='" +
            name + "', sort=" + sort + ", tourneyBg='" + tourneyBg + "', url='" + url +
            "', v=" + v + ", id='" + id + "', short='" + short + "', poster='" + poster + "', status='" +
            status + "', instruction='" + instruction + "', active='" + active + "', webGame='" + webGame + "'}"
    }
}
