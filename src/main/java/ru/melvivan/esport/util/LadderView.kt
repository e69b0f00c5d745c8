/*
 * Defines a read-only ladder view plus helpers that measure and classify its start–finish window
 * against the system clock. asLadderView adapts a LadderQuery.Ladder into this view, converting
 * prize values to Int and wrapping its game.
 */
package ru.melvivan.esport.util

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import ru.melvivan.esport.LadderQuery

interface LadderView {
    val start: Instant?
    val finish: Instant?
    val game: GameView?
    val title: String?
    val premium: Boolean?
    val prizeFundStringMap: Map<String, Int>?
    val url: String?
}

fun LadderView.progressBar(): Float {
    val now = Clock.System.now()
    val full = (this.finish?.toEpochMilliseconds() ?: 0L) - (this.start?.toEpochMilliseconds() ?: 0L)
    val passed = now.toEpochMilliseconds() - (this.start?.toEpochMilliseconds() ?: 0L)
    // Not clamped, and a missing start counts as epoch zero: with start 0, finish 100 and now 25
    // this gives 0.25. Before start it is negative, after finish above 1, and equal ends give
    // infinity or NaN.
    return passed.toFloat() / full
}

fun LadderView.futurity(): Futurity {
    val now = Clock.System.now()
    return when {
        // A missing start counts as distant past, so only a set start can make FUTURE, and PRESENT
        // needs both ends set.
        this.start.let { it ?: Instant.DISTANT_PAST } > now -> Futurity.FUTURE
        this.start != null && this.finish != null && this.start!! <= now && this.finish!! > now -> Futurity.PRESENT
        this.finish.let { it ?: Instant.DISTANT_FUTURE } >= now -> Futurity.PAST
        else -> Futurity.PAST
    }
}

fun LadderQuery.Ladder.asLadderView(): LadderView {
    return object : LadderView {
        override val start: Instant? = this@asLadderView.start
        override val finish: Instant? = this@asLadderView.finish
        override val game: GameView? = this@asLadderView.game?.asGameView()
        override val title: String? = this@asLadderView.title
        override val premium: Boolean? = this@asLadderView.premium
        override val prizeFundStringMap: Map<String, Int>? = this@asLadderView.prizeFundStringMap?.mapValues {
            // Numbers are truncated by toInt, other values are parsed as text, and nulls or
            // unparsable text become 0.
            it.value?.let { value -> (value as? Number)?.toInt() ?: value.toString().toIntOrNull() } ?: 0
        }
        override val url: String? = this@asLadderView.url
    }
}

private fun LadderQuery.Game.asGameView() = object : GameView {
    override val tourneyBg: String? = this@asGameView.tourneyBg
    override val listBanner: String? = this@asGameView.listBanner
}
