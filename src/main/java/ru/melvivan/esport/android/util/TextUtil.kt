/*
 * Turns counts, durations, prize funds and date periods into display text with Russian word forms.
 * A count is first reduced by a locale rule, and the result is looked up in a ChoiceFormat built
 * from limits and a word table. That ChoiceFormat is cached per type and locale. The cache map and
 * the price formatter are only accessed inside synchronized blocks.
 */
package ru.melvivan.esport.android.util

import java.text.ChoiceFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

import kotlinx.datetime.DatePeriod

import ru.melvivan.esport.core.entity.backend.PrizeType

object TextUtil {

    @JvmField
    val LOCALE_RU = Locale.forLanguageTag("ru-RU")
    /**
     * This is a US DecimalFormat whose grouping separator is replaced by a space, so 1500000
     * prints as "1 500 000". The edited symbols are assigned back because getDecimalFormatSymbols
     * returns a copy.
     */
    private val PRICE_FORMATTER = NumberFormat.getInstance(Locale.US).run { (this as DecimalFormat).apply {
        decimalFormatSymbols = decimalFormatSymbols.apply { groupingSeparator = ' ' }
    } }

    enum class Type {
        YEARS, MONTHS, DAYS,
        HOUR, MINUTE, SECOND,
        VIEWERS, VIEWS, SUBSCRIBERS,
        RUB, BUF, GOLD, RUBIES, KEYS, DIAMOND
    }

    /**
     * These are the ChoiceFormat limits. A reduced number of 0 picks index 0, 1 picks index 1, 2
     * to 4 pick index 2, and 5 or more pick index 3, matching the four forms in each word array.
     */
    private val LIMITS_RU = doubleArrayOf(0.0, 1.0, 2.0, 5.0)
    private val LIMITS_EN = doubleArrayOf(0.0, 1.0, 2.0, 5.0)

    /**
     * A value whose last two digits are 11 to 14 keeps the full number, so it reaches the last
     * form; any other value keeps only its last digit. So 21 gives 1 (singular), 34 gives 4, and
     * 112 stays 112.
     */
    private val RULE_RU = { i: Int ->
        if (i % 100 in 11..14) {
            i
        } else {
            i % 10
        }
    }

    private val RULE_EN = { i: Int ->
        if (i % 100 in 11..14) {
            i
        } else {
            i % 10
        }
    }

    private val VALUES_RU = mapOf(
        Type.YEARS to arrayOf("лет", "год", "года", "лет"),
        Type.MONTHS to arrayOf("месяцев", "месяц", "месяца", "месяцев"),
        Type.DAYS to arrayOf("дней", "день", "дня", "дней"),
        Type.HOUR to arrayOf("часов", "час", "часа", "часов"),
        Type.MINUTE to arrayOf("минут", "минуту", "минуты", "минут"),
        Type.SECOND to arrayOf("секунд", "секунду", "секунды", "секунд"),
        Type.VIEWERS to arrayOf("зрителей", "зритель", "зрителя", "зрителей"),
        Type.VIEWS to arrayOf("просмотров", "просмотр", "просмотра", "просмотров"),
        Type.SUBSCRIBERS to arrayOf("подписчиков", "подписчик", "подписчика", "подписчиков"),
        Type.RUB to arrayOf("рублей", "рубль", "рубля", "рублей"),
        Type.BUF to arrayOf("баффов", "бафф", "баффа", "баффов"),
        Type.GOLD to arrayOf("золота", "золото", "золота", "золота"),
        Type.RUBIES to arrayOf("рубинов", "рубин", "рубина", "рубинов"),
        Type.KEYS to arrayOf("ключей", "ключ", "ключа", "ключей"),
        Type.DIAMOND to arrayOf("алмазов", "алмаз", "алмаза", "алмазов")
    )

    private fun getLimits(locale: Locale): DoubleArray {
        return when (locale) {
            LOCALE_RU -> LIMITS_RU
            else -> LIMITS_EN
        }
    }

    private fun getRule(locale: Locale): (Int)->Int {
        return when (locale) {
            LOCALE_RU -> RULE_RU
            else -> RULE_EN
        }
    }

    private fun getValues(locale: Locale): Map<Type, Array<String>> {
        return when (locale) {
            LOCALE_RU -> VALUES_RU
            else -> VALUES_RU
        }
    }

    /**
     * Rounds to the largest unit reached: 90000 ms is 1.5 minutes and shows as 2, anything under
     * one second shows as 1 second, and 3599600 ms gives 60 minutes.
     */
    fun msTimeAsText(timeoutMs: Long, locale: Locale): String {
        val secs = timeoutMs.toFloat() / 1000

        return if (secs >= 60 * 60) {
            format(Type.HOUR, (secs / 60 / 60).roundToInt(), locale)
        } else if (secs >= 60) {
            format(Type.MINUTE, (secs / 60).roundToInt(),  locale)
        } else {
            format(Type.SECOND, if (secs < 1) 1 else secs.roundToInt(), locale)
        }
    }

    /**
     * Gives the cache key value equality, so a freshly built Key finds an existing entry.
     */
    private class Key(val type: Type, val locale: Locale) {
        override fun equals(other: Any?): Boolean {
            return this === other || (other is Key && type == other.type && locale == other.locale)
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + locale.hashCode()
            return result
        }
    }

    private val CACHE = HashMap<Key, ChoiceFormat>()

    /**
     * Builds each ChoiceFormat once per type and locale; the map is locked because HashMap is not
     * thread-safe.
     */
    private fun getFormatter(type: Type, locale: Locale): ChoiceFormat {
        return synchronized(CACHE) {
            CACHE.getOrPut(Key(type, locale)) {
                ChoiceFormat(getLimits(locale), getValues(locale)[type])
            }
        }
    }

    @JvmStatic
    fun format(type: Type, value: String, locale: Locale, postProc: (String)->String = { it }): String {
        return try {
            format(type, value.replace(" ", "").toInt(), locale, postProc)
        } catch (e: NumberFormatException) {
            "$value $type"
        }
    }

    @JvmStatic
    fun format(type: Type, value: Int?, locale: Locale, postProc: (String)->String = { it }): String {
        return if (value == null) "-" else StringBuilder().apply {
            append(value).append(" ")
            append(postProc(getFormatter(type, locale).format(getRule(locale).invoke(value))))
        }.toString()
    }

    @JvmStatic
    fun price(locale: Locale, price: Number?, prizePoolText: String?, prizeFund: Map<String, Int?>?): String? {
        return prizePoolText?.takeIf { it.isNotBlank() } ?: prizeFund?.let { fundAsString(it, locale) }
        ?: price?.takeIf { it.toInt() != 0 }?.let { synchronized(PRICE_FORMATTER) { "${PRICE_FORMATTER.format(it.toLong())}" } }
    }

    @JvmStatic
    fun price(locale: Locale, prizeFund: Map<String, Any?>?): String {
        return (prizeFund?.let {
            fundAsString(it.asSequence().associateBy({ entry -> entry.key }, { entry -> entry.value?.toString()?.toIntOrNull() }), locale)
        } ?: "-")
    }

    /**
     * Drops null and zero amounts, maps each key by its PrizeType name and joins the results with
     * ", ". For example, {RUB=500, BUF=3} gives "500 ₽, 3 баффа". An unknown key is shown alone,
     * without its amount.
     */
    private fun fundAsString(prizeFund: Map<String, Int?>, locale: Locale): String {
        return prizeFund.filterValues { it != null && it != 0 }.entries.map { entry ->
            when (entry.key) {
                PrizeType.RUB.toString() -> "${entry.value} ₽"
                PrizeType.BUF.toString() -> format(Type.BUF, entry.value, locale)
                PrizeType.STANDOFF2_GOLD.toString() -> format(Type.GOLD, entry.value, locale)
                PrizeType.KUBOOM_RUBIES.toString() -> format(Type.RUBIES, entry.value, locale)
                PrizeType.KUBOOM_KEYS.toString() -> format(Type.KEYS, entry.value, locale)
                PrizeType.PUBG_STEAM_G_COIN.toString() -> "${entry.value} G-Coin"
                PrizeType.PUBG_MOBILE_G_COIN.toString() -> "${entry.value} G-Coin"
                PrizeType.PUBG_MOBILE_UC_COIN.toString() -> "${entry.value} UC"
                PrizeType.PUBG_NEW_STATE_NC_COIN.toString() -> "${entry.value} NC"
                PrizeType.FREE_FIRE_DIAMOND.toString() -> format(Type.DIAMOND, entry.value, locale)
                PrizeType.MLBB_DIAMOND.toString() -> format(Type.DIAMOND, entry.value, locale)
                else -> entry.key
            }
        }.joinToString()
    }

    /**
     * Appends only positive components and adds a space only when the builder already has text.
     * One year and three days gives "1 год 3 дня", and a zero period gives an empty string.
     */
    fun asString(diff: DatePeriod, locale: Locale) = StringBuilder().apply {
        append(if (diff.years > 0) "${if (isEmpty()) "" else " "}${format(Type.YEARS, diff.years, locale)}" else "")
        append(if (diff.months > 0) "${if (isEmpty()) "" else " "}${format(Type.MONTHS, diff.months, locale)}" else "")
        append(if (diff.days > 0) "${if (isEmpty()) "" else " "}${format(Type.DAYS, diff.days, locale)}" else "")
        append(if (diff.hours > 0) "${if (isEmpty()) "" else " "}${format(Type.HOUR, diff.hours, locale)}" else "")
    }.toString()
}
