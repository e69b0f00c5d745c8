/*
 * Holds one ladder record read from the backend through kotlinx.serialization, with every field
 * nullable or defaulted so that missing JSON keys deserialize without error. Snake_case keys map
 * through SerialName, and start and finish are parsed by InstantSerializer. Through LadderView it
 * also offers derived values such as a string-keyed prize fund.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.melvivan.esport.core.serializers.InstantSerializer
import ru.melvivan.esport.util.LadderView

@Serializable
class Ladder : LadderView {
    val status: Int? = null
    override val premium: Boolean = false
    val prizeFund: Map<PrizeType, Int>? = null
    @SerialName("prize_places")
    val prizePlaces: Int? = null
    val _id: String? = null
    override val title: String? = null
    @SerialName("team_size")
    val teamSize: String? = null
    override val url: String? = null
    override val game: GameCup? = null
    val logo: String? = null
    @Serializable(InstantSerializer::class)
    override val start: Instant? = null
    @Serializable(InstantSerializer::class)
    override val finish: Instant? = null
    @SerialName("grid_type")
    val gridType: Int? = null

    /**
     * Turns each PrizeType key into its enum name, for example RUB becomes "RUB", and keeps the
     * amounts. It is null when prizeFund is null.
     */
    override val prizeFundStringMap: Map<String, Int>?
        get() = prizeFund?.mapKeys { it.key.toString() }

    /**
     * Falls back to the game's listBanner when logo is null, and returns null if both are absent.
     */
    fun imgUrl(): String? {
        return logo ?: game?.listBanner
    }

    /**
     * The output leaves out prizeFund, logo and finish.
     */
    override fun toString(): String {
        return "Ladder{" +
                "status='" + status + '\'' +
                ", premium='" + premium + '\'' +
                ", prizePlaces='" + prizePlaces + '\'' +
                ", _id='" + _id + '\'' +
                ", title='" + title + '\'' +
                ", teamSize='" + teamSize + '\'' +
                ", url='" + url + '\'' +
                ", game='" + game + '\'' +
                ", start='" + start + '\'' +
                ", gridType='" + gridType + '\'' +
                '}'
    }
}
