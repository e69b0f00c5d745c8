/*
 * Keeps cached backend responses, account data and a few plain strings in a key–value Settings
 * store, with one key for each property. Object values are JSON-encoded with the injected Json and
 * the serializer fields below, then saved with putString. They are read back through getOrDelete,
 * which drops any entry that no longer decodes. authToken and quality skip JSON and store the raw
 * string. For every property, assigning null removes its key, so the next read returns null rather
 * than an old value.
 */
package ru.melvivan.esport.storage

import com.russhwolf.settings.Settings
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ru.melvivan.esport.LadderQuery
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.channel.Channel
import ru.melvivan.esport.core.entity.backend.Carousel
import ru.melvivan.esport.core.entity.backend.CupsResponse
import ru.melvivan.esport.core.entity.backend.CupsWrapperResponse
import ru.melvivan.esport.core.entity.backend.GameActive
import ru.melvivan.esport.core.entity.backend.GameStreamsResponse
import ru.melvivan.esport.core.entity.backend.Ladder
import ru.melvivan.esport.core.entity.gqlserializers.LadderQueryLadderSerializer
import ru.melvivan.esport.streaming.StreamingSubject

/**
 * Keeps no copy in memory: every getter reads settings and decodes again, so each access pays for
 * a decode and sees the latest write.
 */
internal class MultiplatformSettingsImpl(
    private val settings: Settings,
    private val json: Json,
) : StorageService {
    /**
     * Encodes and decodes the GameStreamsResponse lists behind popular; the same instance is used
     * both ways, so the stored JSON shape is whatever GameStreamsResponse.serializer() produces.
     */
    private val stringListSerializer = ListSerializer(GameStreamsResponse.serializer())
    /**
     * Uses the custom LadderQueryLadderSerializer rather than a generated one, so data stored
     * under CACHE_CACHE_LADDERS must match that serializer's format when read.
     */
    private val ladderListSerializer = ListSerializer(LadderQueryLadderSerializer)
    /**
     * Generated serializer for the plain Ladder type; it is kept under its own key, so both ladder
     * forms can be cached at once.
     */
    private val ladderLegacyListSerializer = ListSerializer(Ladder.serializer())
    private val carouselListSerializer = ListSerializer(Carousel.serializer())

    /**
     * Shared by four list properties (general, super series, money cup, partner); each writes
     * under a distinct key, so they never overwrite one another.
     */
    private val cupsResponseSerializer = ListSerializer(CupsResponse.serializer())
    /**
     * Shared by cups, cupsBigPrizes and cupsStreams; only the key tells these three cached
     * wrappers apart.
     */
    private val cupsWrapperResponseSerializer = CupsWrapperResponse.serializer()
    private val streamingSubjectSerializer = StreamingSubject.serializer()
    private val authorizedAccountSerializer = AuthorizedAccount.serializer()
    private val channelSerializer = Channel.serializer()
    private val activeGamesSerializer = ListSerializer(GameActive.serializer())

    /**
     * A read returns null both when the key is absent and when its JSON fails to decode; an empty
     * list is stored as "[]" and reads back as an empty list, not null.
     */
    override var popular: List<GameStreamsResponse>?
        get() = settings.getOrDelete(CACHE_POPULAR, stringListSerializer)
        set(value) {
            // Null clears the key instead of writing a JSON null, which keeps the getter's
            // absent-means-null rule.
            if (value == null) settings.remove(CACHE_POPULAR) else settings.putString(
                key = CACHE_POPULAR,
                value = json.encodeToString(stringListSerializer, value)
            )
        }

    /**
     * Example: if the string under CACHE_CUPS is corrupted or no longer matches
     * CupsWrapperResponse, the first read deletes it and returns null; later reads return null
     * straight from getStringOrNull without decoding.
     */
    override var cups: CupsWrapperResponse?
        get() = settings.getOrDelete(CACHE_CUPS, cupsWrapperResponseSerializer)
        set(value) {
            if (value == null) settings.remove(CACHE_CUPS) else settings.putString(
                key = CACHE_CUPS,
                value = json.encodeToString(cupsWrapperResponseSerializer, value)
            )
        }

    override var cupsBigPrizes: CupsWrapperResponse?
        get() = settings.getOrDelete(CACHE_CUPS_BIG_PRISES, cupsWrapperResponseSerializer)
        set(value) {
            if (value == null) settings.remove(CACHE_CUPS_BIG_PRISES) else settings.putString(
                key = CACHE_CUPS_BIG_PRISES,
                value = json.encodeToString(cupsWrapperResponseSerializer, value)
            )
        }

    override var cupsStreams: CupsWrapperResponse?
        get() = settings.getOrDelete(CACHE_CACHE_CUPS_STREAMS, cupsWrapperResponseSerializer)
        set(value) {
            if (value == null) settings.remove(CACHE_CACHE_CUPS_STREAMS) else settings.putString(
                key = CACHE_CACHE_CUPS_STREAMS,
                value = json.encodeToString(cupsWrapperResponseSerializer, value)
            )
        }

    override var cupsAllGeneral: List<CupsResponse>?
        get() = settings.getOrDelete(CACHE_CACHE_CUPS_ALL_GENERAL, cupsResponseSerializer)
        set(value) {
            if (value == null) settings.remove(CACHE_CACHE_CUPS_ALL_GENERAL) else settings.putString(
                key = CACHE_CACHE_CUPS_ALL_GENERAL,
                value = json.encodeToString(cupsResponseSerializer, value)
            )
        }

    override var cupsAllSuperSeries: List<CupsResponse>?
        get() = settings.getOrDelete(CACHE_CACHE_CUPS_ALL_SUPER_SERIES, cupsResponseSerializer)
        set(value) {
            if (value == null) settings.remove(CACHE_CACHE_CUPS_ALL_SUPER_SERIES)
            else settings.putString(
                key = CACHE_CACHE_CUPS_ALL_SUPER_SERIES,
                value = json.encodeToString(cupsResponseSerializer, value)
            )
        }

    override var cupsAllMoneyCup: List<CupsResponse>?
        get() = settings.getOrDelete(CACHE_CACHE_CUPS_ALL_MONEY_CUP, cupsResponseSerializer)
        set(value) {
            if (value == null) settings.remove(CACHE_CACHE_CUPS_ALL_MONEY_CUP)
            else settings.putString(
                key = CACHE_CACHE_CUPS_ALL_MONEY_CUP,
                value = json.encodeToString(cupsResponseSerializer, value)
            )
        }

    override var cupsAllPartner: List<CupsResponse>?
        get() = settings.getOrDelete(CACHE_CACHE_CUPS_ALL_PARTNER, cupsResponseSerializer)
        set(value) {
            if (value == null) settings.remove(CACHE_CACHE_CUPS_ALL_PARTNER) else settings.putString(
                key = CACHE_CACHE_CUPS_ALL_PARTNER,
                value = json.encodeToString(cupsResponseSerializer, value)
            )
        }

    override var ladders: List<LadderQuery.Ladder>?
        get() = settings.getOrDelete(CACHE_CACHE_LADDERS, ladderListSerializer)
        set(value) {
            if (value == null) settings.remove(CACHE_CACHE_LADDERS) else settings.putString(
                key = CACHE_CACHE_LADDERS,
                value = json.encodeToString(ladderListSerializer, value)
            )
        }

    override var laddersLegacy: List<Ladder>?
        get() = settings.getOrDelete(CACHE_CACHE_LADDERS_LEGACY, ladderLegacyListSerializer)
        set(value) {
            if (value == null) settings.remove(CACHE_CACHE_LADDERS_LEGACY) else settings.putString(
                key = CACHE_CACHE_LADDERS_LEGACY,
                value = json.encodeToString(ladderLegacyListSerializer, value)
            )
        }

    override var carousel: List<Carousel>?
        get() = settings.getOrDelete(CACHE_CACHE_CAROUSEL, carouselListSerializer)
        set(value) {
            if (value == null) settings.remove(CACHE_CACHE_CAROUSEL) else settings.putString(
                key = CACHE_CACHE_CAROUSEL,
                value = json.encodeToString(carouselListSerializer, value)
            )
        }

    /**
     * Stored as the plain string with no JSON step, so a missing key simply yields null and there
     * is no decode failure to clean up.
     */
    override var authToken: String?
        get() = settings.getStringOrNull(AUTH_TOKEN)
        set(value) {
            if (value == null) settings.remove(AUTH_TOKEN) else settings.putString(
                AUTH_TOKEN,
                value
            )
        }

    /**
     * Handled the same raw-string way as authToken, under its own key.
     */
    override var quality: String?
        get() = settings.getStringOrNull(QUALITY)
        set(value) {
            if (value == null) settings.remove(QUALITY) else settings.putString(
                QUALITY,
                value
            )
        }

    /**
     * Holds a single object rather than a list; a decode failure erases the saved
     * StreamingSubject, and the read returns null.
     */
    override var streaming: StreamingSubject?
        get() = settings.getOrDelete(STREAMING, streamingSubjectSerializer)
        set(value) {
            if (value == null) settings.remove(STREAMING) else settings.putString(
                key = STREAMING,
                value = json.encodeToString(streamingSubjectSerializer, value)
            )
        }

    /**
     * The account and its channel use separate keys, so setting authorizedAccount to null leaves
     * anything stored under ACCOUNT_CHANNEL in place.
     */
    override var authorizedAccount: AuthorizedAccount?
        get() = settings.getOrDelete(ACCOUNT, authorizedAccountSerializer)
        set(value) {
            if (value == null) settings.remove(ACCOUNT) else settings.putString(
                key = ACCOUNT,
                value = json.encodeToString(authorizedAccountSerializer, value)
            )
        }
    override var accountChannel: Channel?
        get() = settings.getOrDelete(ACCOUNT_CHANNEL, channelSerializer)
        set(value) {
            if (value == null) settings.remove(ACCOUNT_CHANNEL) else settings.putString(
                key = ACCOUNT_CHANNEL,
                value = json.encodeToString(channelSerializer, value)
            )
        }
    override var activeGames: List<GameActive>?
        get() = settings.getOrDelete(KEY_CACHE_ACTIVE_GAMES, activeGamesSerializer)
        set(value) {
            if (value == null) settings.remove(KEY_CACHE_ACTIVE_GAMES) else settings.putString(
                key = KEY_CACHE_ACTIVE_GAMES,
                value = json.encodeToString(activeGamesSerializer, value)
            )
        }

    // Decodes the stored value; an entry that no longer decodes is removed and null is returned.
    private fun <T> Settings.getOrDelete(key: String, deserializer: DeserializationStrategy<T>): T? {
        // A missing key returns null before any decoding, so absent entries never reach the
        // removal path.
        val value = getStringOrNull(key) ?: return null
        // The trailing lambda selects the three-argument decodeFromString extension, which calls
        // the lambda only on SerializationException; other exceptions thrown while decoding are
        // not caught here.
        return json.decodeFromString(deserializer, value) {
            // Runs with Settings as receiver, so this is settings.remove(key); deleting the bad
            // entry means the failing string is not decoded again on later reads.
            remove(key)
            null
        }
    }

    /**
     * These key strings are what gets persisted; changing a constant's value leaves data under the
     * old string unread by this class, and giving two constants the same string would make those
     * properties overwrite each other.
     */
    private companion object {
        private const val CACHE_POPULAR = "CACHE_POPULAR"
        private const val CACHE_CUPS = "CACHE_CUPS"
        private const val CACHE_CUPS_BIG_PRISES = "CACHE_CUPS_BIG_PRISES"
        private const val CACHE_CACHE_CUPS_STREAMS = "CACHE_CACHE_CUPS_STREAMS"
        private const val CACHE_CACHE_CUPS_ALL_GENERAL = "CACHE_CACHE_CUPS_ALL_GENERAL"
        private const val CACHE_CACHE_CUPS_ALL_SUPER_SERIES = "CACHE_CACHE_CUPS_ALL_SUPER_SERIES"
        private const val CACHE_CACHE_CUPS_ALL_MONEY_CUP = "CACHE_CACHE_CUPS_ALL_MONEY_CUP"
        private const val CACHE_CACHE_CUPS_ALL_PARTNER = "CACHE_CACHE_CUPS_ALL_PARTNER"
        private const val CACHE_CACHE_LADDERS = "CACHE_CACHE_LADDERS"
        private const val CACHE_CACHE_LADDERS_LEGACY = "CACHE_CACHE_LADDERS_LEGACY"
        private const val CACHE_CACHE_CAROUSEL = "CACHE_CACHE_CAROUSEL"
        private const val AUTH_TOKEN = "AUTH_TOKEN"
        private const val QUALITY = "QUALITY"
        private const val STREAMING = "STREAMING"
        private const val ACCOUNT = "ACCOUNT"
        private const val ACCOUNT_CHANNEL = "ACCOUNT_CHANNEL"
        private const val KEY_CACHE_ACTIVE_GAMES = "KEY_CACHE_ACTIVE_GAMES"
    }
}
