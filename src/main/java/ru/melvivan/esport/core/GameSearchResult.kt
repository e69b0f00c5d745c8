/*
 * Pairs a backend Game with optional Android app data and an installed flag, and gives search
 * results their identity and order. Two results are equal when their game ids match. compareTo
 * sorts by installed, then mobile, then name, then id.
 */
package ru.melvivan.esport.core

import ru.melvivan.esport.core.entity.backend.Game

class GameSearchResult(val game: Game, val appData: AndroidGame?, var isInstalled: Boolean) :
    Comparable<GameSearchResult> {
    /**
     * A result counts as mobile exactly when appData is non-null.
     */
    val isMobile: Boolean get() = appData != null

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is GameSearchResult -> false
        else -> game.id == other.game.id
    }

    /**
     * Hashes the whole game, while equals compares only game.id.
     */
    override fun hashCode() = game.hashCode()

    // first non-equal criterion decides; fully equal results yield 0
    override fun compareTo(other: GameSearchResult): Int = intArrayOf(
        compareValues(isInstalled, other.isInstalled),
        compareValues(isMobile, other.isMobile),
        compareValues(game.name, other.game.name),
        compareValues(game.id, other.game.id)
    ).firstOrNull { it != 0 } ?: 0

    override fun toString() = game.name ?: "-"
}
