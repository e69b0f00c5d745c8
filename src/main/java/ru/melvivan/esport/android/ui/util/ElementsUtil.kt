/*
 * Formats backend values for display: event timestamps, tournament format labels, player counts
 * and the context locale. Event times use a formatter cached per locale and pattern. Each
 * space-separated word of the result is then capitalized, and an optional lowercased zone suffix
 * is appended. Null inputs fall back to placeholders such as "-".
 */
package ru.melvivan.esport.android.ui.util

import android.content.Context
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import ru.melvivan.esport.android.util.TextUtil
import ru.melvivan.esport.core.entity.backend.CupsResponse
import ru.melvivan.esport.core.entity.backend.Ladder

object ElementsUtil {

    const val EVENT_FORMAT_LONG = "dd MMMM yyyy, HH:mm"
    const val EVENT_FORMAT_SHORT = "dd.MM.yy HH:mm"

    /**
     * Shared across threads; computeIfAbsent builds each formatter once per locale and pattern
     * pair.
     */
    private val dtfCache = ConcurrentHashMap<LocalizationCacheKey, DateTimeFormatter>()

    private val REGIONS = listOf("Europe/", "Asia/", "Africa/", "America/", "Australia/", "Antarctica/", "Pacific/")

    /**
     * Uses the device's default zone; withTimezone false passes a null style, which leaves off the
     * zone suffix.
     */
    fun formatEvent(dateTime: Instant?, locale: Locale, withTimezone: Boolean = true, eventFormat: String = EVENT_FORMAT_LONG): String {
        val zone = ZoneId.systemDefault()
        return dateTime.formatEvent(locale, zone, if (withTimezone) TextStyle.SHORT else null, eventFormat)
    }

    fun Instant?.formatEvent(locale: Locale, zoneId: ZoneId, timezoneFormat: TextStyle? = null, eventFormat: String = EVENT_FORMAT_LONG): String {
        this ?: return "-"
        return dtfCache.computeIfAbsent(
            LocalizationCacheKey(locale, eventFormat)
        ) {
            DateTimeFormatterBuilder()
                .appendPattern(it.pattern)
                .toFormatter()
                .withLocale(it.locale)
        }.format(this.toJavaInstant().atZone(zoneId))
            .split(' ')
            .map {
                // Splitting on single spaces leaves empty tokens where spaces repeat; they pass
                // through unchanged so joining restores the spacing. A token "june" becomes
                // "June", while digits stay as they are.
                if (it.isNotEmpty()) {
                    val first = it[0]
                    StringBuilder()
                        .append(if (first.isLowerCase()) first.titlecase(locale) else first.toString())
                        .append(it.substring(1))
                        .toString()
                } else {
                    it
                }
            }.joinToString(" ")
            .let {
                val timezone = timezoneFormat?.let {
                    // Moscow-family zones get "мск" when the locale language matches LOCALE_RU's,
                    // ignoring case, else "msk".
                    var zoneName = if (zoneId.within("Europe/Moscow", "Europe/Kirov", "Europe/Volgograd", "Europe/Simferopol")) {
                        if (locale.language.equals(TextUtil.LOCALE_RU.language, true)) "мск" else "msk"
                    } else {
                        zoneId.getDisplayName(it, locale)
                            .lowercase()
                    }
                    // Drop a leading region prefix such as "Europe/"
                    REGIONS.firstOrNull { r -> zoneName.startsWith(r, true) }
                        ?.let { zoneName = zoneName.substring(it.length) }
                    " $zoneName"
                } ?: ""
                "$it$timezone"
            }
    }

    private fun ZoneId?.within(vararg timeZoneCodes: String): Boolean {
        // A null zone gives a null id, which matches no code, so the result is false.
        return timeZoneCodes.contains(this?.id)
    }

    /**
     * participateSize 5 with gridType 1 gives "Single 5x5", an unknown gridType gives "5x5", and a
     * null size gives "-".
     */
    fun tournamentType(cup: CupsResponse, divider: String = "x") : String {
        return cup.participateSize?.let {
            val prefix = when(cup.gridType) {
               1 -> "Single"
               2 -> "FFA"
               3 -> "Autochess"
               else -> ""
            }
            "${if (prefix.isNotEmpty()) "$prefix " else prefix}$it$divider$it"
        } ?: "-"
    }

    /**
     * 3 players with maxRegPlayers null and teamSize 8 gives "3/8".
     */
    fun tournamentPlayers(cup: CupsResponse, divider: String = "/", default: String = "-"): String {
        return cup.allPlayers?.run {
           "${this.size}$divider${cup.maxRegPlayers ?: cup.teamSize}"
        } ?: default
    }

    fun tournamentPlayers(ladder: Ladder, divider: String = "/", default: String = ""): String {
        // Team size 5 gives "5/5"; null returns default, which is empty here.
        return ladder.teamSize?.run { "$this$divider$this" } ?: default
    }

    fun locale(context: Context?): Locale {
        return context?.resources?.configuration?.locales?.run {
            // A null context or an empty locale list falls back to LOCALE_RU; otherwise the first
            // locale is used.
            if (!this.isEmpty) this.get(0) else TextUtil.LOCALE_RU
        } ?: TextUtil.LOCALE_RU
    }
}
