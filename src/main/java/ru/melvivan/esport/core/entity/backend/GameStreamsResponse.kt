/*
 * Holds a serializable response that pairs a count with a GameCup and compares by value over both
 * fields.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.Serializable

@Serializable
class GameStreamsResponse(
    val count: Int? = null,
    val game: GameCup? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameStreamsResponse) return false
        // Compares count first, then game through GameCup.equals; two nulls in the same field
        // count as equal.
        if (count != other.count) return false
        if (game != other.game) return false
        return true
    }

    override fun hashCode(): Int {
        // A null count starts the hash at 0: count 3 with a game hash of 10 gives 31*3+10 = 103.
        var result = count ?: 0
        result = 31 * result + (game?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GameStreamsResponse{" +
                "count=" + count +
                ", game=" + game +
                '}'
    }
}
