/*
 * Declares the contract for a cache of session and content data: the auth token, the signed-in
 * account and its channel, ladders, several cup lists, popular streams, the carousel, stream
 * quality, live-stream state and active games. Every property is a nullable read-write var, so
 * readers must handle null and writers replace the whole value through the setter. The companion
 * object holds one string key constant per property, named after it.
 */
package ru.melvivan.esport.storage

import ru.melvivan.esport.LadderQuery
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.channel.Channel
import ru.melvivan.esport.core.entity.backend.Carousel
import ru.melvivan.esport.core.entity.backend.CupsResponse
import ru.melvivan.esport.core.entity.backend.CupsWrapperResponse
import ru.melvivan.esport.core.entity.backend.GameActive
import ru.melvivan.esport.core.entity.backend.GameStreamsResponse
import ru.melvivan.esport.core.entity.backend.Ladder
import ru.melvivan.esport.streaming.StreamingSubject

/**
 * Сервис для работы с кэшированием
 */
interface StorageService {
    /**
     * Токен авторизации
     */
    var authToken: String?

    /**
     * Авторизованный пользователь
     */
    var authorizedAccount: AuthorizedAccount?

    /**
     * Канал пользователя
     */
    var accountChannel: Channel?

    /**
     * Лестницы
     */
    var ladders: List<LadderQuery.Ladder>?

    /**
     * Кубки
     */
    var cups: CupsWrapperResponse?

    /**
     * Кубки с прямыми трансляциями
     */
    var cupsStreams: CupsWrapperResponse?

    /**
     * Большие призы
     */
    var cupsBigPrizes: CupsWrapperResponse?

    /**
     * Топ стримеров
     */
    var popular: List<GameStreamsResponse>?

    /**
     * Карусель
     */
    var carousel: List<Carousel>?

    /**
     * Качество потока
     */
    var quality: String?

    /**
     * Состояние прямой трансляции
     */
    var streaming: StreamingSubject?

    var cupsAllGeneral: List<CupsResponse>?

    var cupsAllPartner: List<CupsResponse>?

    var cupsAllSuperSeries: List<CupsResponse>?

    var cupsAllMoneyCup: List<CupsResponse>?

    var activeGames: List<GameActive>?

    var laddersLegacy: List<Ladder>?

    companion object {
        // The key values are all distinct, so each property can be kept under its own name in one
        // key-value store without overwriting another.
        const val KEY_AUTH_TOKEN = "AUTH_TOKEN"
        const val KEY_ACCOUNT = "ACCOUNT"
        const val KEY_ACCOUNT_CHANNEL = "ACCOUNT_CHANNEL"
        // The key is the exact string value, including the doubled CACHE_ prefix, so renaming the
        // constant is harmless but editing its value gives a different key.
        const val KEY_CACHE_LADDERS = "CACHE_CACHE_LADDERS"
        const val KEY_CACHE_CUPS = "CACHE_CUPS"
        const val KEY_CACHE_CUPS_STREAMS = "CACHE_CACHE_CUPS_STREAMS"
        const val KEY_CACHE_CUPS_BIG_PRISES = "CACHE_CUPS_BIG_PRISES"
        const val KEY_CACHE_POPULAR = "CACHE_POPULAR"
        const val KEY_CACHE_CAROUSEL = "CACHE_CACHE_CAROUSEL"
        const val KEY_QUALITY = "QUALITY"
        // Pairs with the streaming property, whose StreamingSubject type is kotlinx-serializable.
        const val KEY_STREAMING = "STREAMING"
        const val KEY_CACHE_CUPS_ALL_GENERAL = "CACHE_CACHE_CUPS_ALL_GENERAL"
        const val KEY_CACHE_CUPS_ALL_PARTNER = "CACHE_CACHE_CUPS_ALL_PARTNER"
        const val KEY_CACHE_CUPS_ALL_SUPER_SERIES = "CACHE_CACHE_CUPS_ALL_SUPER_SERIES"
        const val KEY_CACHE_CUPS_ALL_MONEY_CUP = "CACHE_CACHE_CUPS_ALL_MONEY_CUP"
        const val KEY_CACHE_ACTIVE_GAMES = "KEY_CACHE_ACTIVE_GAMES"
        const val KEY_CACHE_LADDERS_LEGACY = "CACHE_CACHE_LADDERS_LEGACY"
    }
}
