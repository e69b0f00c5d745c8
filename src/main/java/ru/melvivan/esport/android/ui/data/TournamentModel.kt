/*
 * Turns backend cup and ladder responses into display rows: link, cover and icon, short start
 * time, title, prize texts, mode and participant line. For cups, a buff amount is matched from the
 * prize text, and a money amount comes from the numeric pool or, failing that, from the text. Only
 * when both are missing is a summary of other prizes built from gold and diamond patterns. Ladders
 * read their prize lines straight from a prize-type map. Amounts pass through a grouper that puts
 * a space between every three digits.
 */
package ru.melvivan.esport.android.ui.data

import java.util.Locale
import ru.melvivan.esport.android.ui.util.ElementsUtil
import ru.melvivan.esport.android.util.TextUtil
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.entity.backend.CupsResponse
import ru.melvivan.esport.core.entity.backend.CupsWrapperResponse
import ru.melvivan.esport.core.entity.backend.Ladder
import ru.melvivan.esport.core.entity.backend.PrizeType
import ru.melvivan.esport.util.Either
import ru.melvivan.esport.util.GameView
import ru.melvivan.esport.util.PortalApiUtil

class TournamentModel {
    val link: String
    val cover: Either<String, Int>?
    val icon: Either<String, Int>?
    val startTime: String
    val header: String?
    val fund: String?
    val fundNoMoneyBuff: String?
    val fundMoney: String?
    val fundBuff: String?
    val mode: String
    val participants: String
    /**
     * Set only by the second constructor; the URL constructor always leaves it null.
     */
    val message: String?

    constructor(
            link: String,
            coverUrl: String?,
            iconUrl: String?,
            startTime: String,
            header: String?,
            fund: String?,
            fundNoMoneyBuff: String?,
            fundMoney: String?,
            fundBuff: String?,
            mode: String,
            participants: String
    ) {
        this.link = link
        // A null URL leaves the image null; otherwise the string is wrapped with Either.right.
        cover = if (coverUrl == null) null else Either.right(coverUrl)
        icon = if (iconUrl == null) null else Either.right(iconUrl)
        this.startTime = startTime
        this.header = header
        this.fund = fund
        this.fundNoMoneyBuff = fundNoMoneyBuff
        this.fundMoney = fundMoney
        this.fundBuff = fundBuff
        this.mode = mode
        this.participants = participants
        message = null
    }

    constructor(
            link: String,
            cover: Either<String, Int>?,
            icon: Either<String, Int>?,
            startTime: String,
            header: String,
            fund: String?,
            fundNoMoneyBuff: String?,
            fundMoney: String?,
            fundBuff: String?,
            mode: String,
            participants: String,
            message: String
    ) {
        this.link = link
        this.cover = cover
        this.icon = icon
        this.startTime = startTime
        this.header = header
        this.fund = fund
        this.fundNoMoneyBuff = fundNoMoneyBuff
        this.fundMoney = fundMoney
        this.fundBuff = fundBuff
        this.mode = mode
        this.participants = participants
        this.message = message
    }

    override fun toString(): String {
        return "TournamentPriceModel{" +
                "coverUrl='" + cover + '\''.toString() +
                ", iconUrl='" + icon + '\''.toString() +
                ", startTime='" + startTime + '\''.toString() +
                ", header='" + header + '\''.toString() +
                ", fund='" + fund + '\''.toString() +
                ", fundNoMoneyBuff='" + fundNoMoneyBuff + '\''.toString() +
                ", fundMoney='" + fundMoney + '\''.toString() +
                ", fundBuff='" + fundBuff + '\''.toString() +
                ", link='" + link + '\''.toString() +
                ", mode='" + mode + '\''.toString() +
                ", participants='" + participants + '\''.toString() +
                ", message='" + message + '\''.toString() +
                '}'.toString()
    }

    companion object {
        /**
         * A null wrapper or a null cups list reaches asTournamentModel as null and yields an empty
         * list.
         */
        fun CupsWrapperResponse?.asTournamentModel(locale: Locale, projectData: ProjectData): List<TournamentModel> = asTournamentModel(this?.cups, locale, projectData)

        @Suppress("SameParameterValue")
        private fun extract(prizePoolText: String?, regex: String): String? {
            // The pattern is compiled on every call and matched case-insensitively, so "500 gold"
            // fits the GOLD pattern as well as "500 GOLD".
            val prizeRegex = Regex(regex, RegexOption.IGNORE_CASE)
            // matches needs the whole text to fit, so any extra words around the amount give null.
            // Replacing the match with $1 keeps only the digit group, e.g. "500 GOLD" becomes
            // "500", and a blank result gives null before grouping.
            return prizePoolText
                    ?.takeIf(prizeRegex::matches)
                    ?.let { text ->
                        text.replace(prizeRegex, "\$1")
                                .trim()
                                .takeIf { it.isNotBlank() }
                    }
                    ?.splitAsDigit()
        }

        /**
         * Reverses the parsed number, cuts it into threes and reverses it back so groups count
         * from the right: "1500000" becomes "0000051", then "000 005 1", then "1 500 000". Parsing
         * also drops leading zeros, so "007" becomes "7".
         */
        private fun String.splitAsDigit(): String =
                try {
                    Integer.parseInt(this)
                            .toString()
                            .reversed()
                            .chunked(3)
                            .joinToString(" ")
                            .reversed()
                } catch (format: NumberFormatException) {
                    // Text that is not a valid Int, including numbers beyond Int range, is
                    // returned ungrouped.
                    this
                }

        /**
         * Null cups give an empty list. Each cup maps to one model with fund left null and message
         * null.
         */
        fun asTournamentModel(cups: List<CupsResponse>?, locale: Locale, projectData: ProjectData): List<TournamentModel> = cups?.map { cup ->
            val buff = extract(cup.prizePoolText, "(\\d+)\\s?баф\\w+")
            // A numeric pool is truncated to Int and used as is, without grouping. Zero or null
            // falls back to matching the prize text, and that result is digit-grouped.
            val coins = cup.prizePool
                    ?.let(Number::toInt)
                    ?.takeIf { it != 0 }
                    ?.toString()
                    ?: extract(cup.prizePoolText, "(\\d+)\\s?руб\\w+")

            // Without a buff or money prize, describe the remaining prizes from the text
            val otherPrizes = if (buff == null && coins == null) {
                etcPrizePool(cup.prizePoolText, locale)
            } else {
                null
            }

            TournamentModel(
                    link = projectData.serviceUrl("/cups/${cup.url}"),
                    coverUrl = PortalApiUtil.backgroundUrl(projectData, cup.game as GameView),
                    iconUrl = PortalApiUtil.iconUrl(projectData, cup.game),
                    startTime = ElementsUtil.formatEvent(dateTime = cup.start, locale = locale, eventFormat = ElementsUtil.EVENT_FORMAT_SHORT),
                    header = cup.title,
                    fund = null,
                    fundNoMoneyBuff = otherPrizes,
                    fundMoney = coins,
                    fundBuff = buff,
                    mode = ElementsUtil.tournamentType(cup, " vs "),
                    participants = ElementsUtil.tournamentPlayers(cup, " / ")
            )
        } ?: emptyList()

        /**
         * Changes only the first character, and only when it is lowercase, using the locale's
         * titlecase, which may be more than one character. The rest is kept, so "gold coins"
         * becomes "Gold coins", and empty text is returned unchanged.
         */
        private fun cap(locale: Locale, s: String): String = if (s.isNotEmpty()) {
            buildString {
                val c = s[0]
                append(
                        if (c.isLowerCase()) {
                            c.titlecase(locale)
                        } else {
                            c.toString()
                        }
                )
                append(s.substring(1))
            }
        } else {
            s
        }

        /**
         * Returns null when the pattern does not fit; otherwise it passes the grouped amount, the
         * type and cap as the capitalizer to TextUtil.format.
         */
        private fun etcExtract(s: String?, locale: Locale, regex: String, type: TextUtil.Type): String? = extract(s, regex)?.let { TextUtil.format(type, it, locale) { s1 -> cap(locale, s1) } }

        /**
         * Each pattern must fit the whole text, and the three differ in the first letter after the
         * digits and optional space, so at most one entry survives. With none, the raw prize text,
         * possibly null, is returned instead.
         */
        private fun etcPrizePool(prizePoolText: String?, locale: Locale): String? =
                listOfNotNull(
                        etcExtract(prizePoolText, locale, "(\\d+)\\s?GOLD", TextUtil.Type.GOLD),
                        etcExtract(prizePoolText, locale, "(\\d+)\\s?золот", TextUtil.Type.GOLD),
                        etcExtract(prizePoolText, locale, "(\\d+)\\s?Алмаз\\w+", TextUtil.Type.DIAMOND),
                )
                        .joinToString(", ")
                        .takeIf { it.isNotBlank() } ?: prizePoolText

        /**
         * Null ladders give an empty list. Ladders have no cover and an empty mode, and a missing
         * game icon path becomes an empty string, so icon is never null. fund prints the whole
         * prize map, while fundNoMoneyBuff first drops the entries keyed by BUF and RUB, compared
         * through PrizeType.toString(). Those two entries instead feed fundBuff and fundMoney
         * after digit grouping.
         */
        fun asTournamentModelLadderQueryLadder(ladders: List<Ladder>?, locale: Locale, projectData: ProjectData): List<TournamentModel> = ladders?.map { ladder: Ladder ->
            TournamentModel(
                    link = projectData.serviceUrl("/ladder/${ladder.url}"),
                    coverUrl = null,
                    iconUrl = projectData.serviceUrl(ladder.game?.icon ?: ""),
                    startTime = ElementsUtil.formatEvent(dateTime = ladder.start, locale = locale, eventFormat = ElementsUtil.EVENT_FORMAT_SHORT),
                    header = ladder.title,
                    fund = TextUtil.price(
                            locale,
                            null,
                            null,
                            ladder.prizeFundStringMap
                    ),
                    fundNoMoneyBuff = TextUtil.price(
                            locale,
                            null,
                            null,
                            ladder.prizeFundStringMap
                                    ?.filter { it.key !in setOf(PrizeType.BUF, PrizeType.RUB).map(PrizeType::toString) }
                    ),
                    fundMoney = (ladder.prizeFundStringMap?.get(PrizeType.RUB.toString()))?.toString()?.splitAsDigit(),
                    fundBuff = (ladder.prizeFundStringMap?.get(PrizeType.BUF.toString()))?.toString()?.splitAsDigit(),
                    mode = "",
                    participants = ElementsUtil.tournamentPlayers(ladder, " / ")
            )
        } ?: emptyList()
    }
}
