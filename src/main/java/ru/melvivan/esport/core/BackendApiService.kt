/*
 * Declares the backend calls the app makes. Each method returns a Reaktive Single that yields one
 * result or an error, except eventsSubscribe, which returns an Observable stream. Every call
 * except version and eventsSubscribe wraps its payload in ResponseWrapper. Methods with a nullable
 * token can be called without one, while those taking a non-null String need a token. Types
 * generated for the bell and ladder queries sit beside plain backend entities, so ladderGQL and
 * ladder take the same argument but return different Ladder types.
 */
package ru.melvivan.esport.core

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import kotlin.Unit
import ru.melvivan.esport.BellEventsQuery
import ru.melvivan.esport.BellSubscription
import ru.melvivan.esport.LadderQuery
import ru.melvivan.esport.core.entity.backend.AuthRequest
import ru.melvivan.esport.core.entity.backend.AuthResponse
import ru.melvivan.esport.core.entity.backend.Carousel
import ru.melvivan.esport.core.entity.backend.ChannelRequest
import ru.melvivan.esport.core.entity.backend.ChannelResponse
import ru.melvivan.esport.core.entity.backend.CupsResponse
import ru.melvivan.esport.core.entity.backend.CupsWrapperResponse
import ru.melvivan.esport.core.entity.backend.Game
import ru.melvivan.esport.core.entity.backend.GameActive
import ru.melvivan.esport.core.entity.backend.GameStreamsResponse
import ru.melvivan.esport.core.entity.backend.Ladder
import ru.melvivan.esport.core.entity.backend.ResponseWrapper
import ru.melvivan.esport.core.entity.backend.SearchResult
import ru.melvivan.esport.core.entity.backend.StreamResponse
import ru.melvivan.esport.core.entity.backend.Success
import ru.melvivan.esport.core.entity.backend.TokenRequest
import ru.melvivan.esport.core.entity.backend.UserResponse
import ru.melvivan.esport.core.entity.version.VersionResponse
import ru.melvivan.esport.restream.AuthData
import ru.melvivan.esport.restream.ReStreamConfig

interface BackendApiService {
    /**
     * Sends the app's current version string and gets back a bare VersionResponse, not a
     * ResponseWrapper.
     */
    fun version(currentVersion: String): Single<VersionResponse>

    fun cups(token: String?): Single<ResponseWrapper<CupsWrapperResponse>>

    /**
     * The four cupsAll methods share one signature: an optional token, an optional gameId and a
     * limit. Only the method chosen decides which cup list is asked for.
     */
    fun cupsAllGeneral(token: String?, gameId: String?, limit: Int): Single<ResponseWrapper<List<CupsResponse>>>

    fun cupsAllPartner(token: String?, gameId: String?, limit: Int): Single<ResponseWrapper<List<CupsResponse>>>

    fun cupsAllMoneyCup(token: String?, gameId: String?, limit: Int): Single<ResponseWrapper<List<CupsResponse>>>

    fun cupsAllSuperSeries(token: String?, gameId: String?, limit: Int): Single<ResponseWrapper<List<CupsResponse>>>

    /**
     * Takes no token. Apart from this call, only version and gameInfo also take none.
     */
    fun doAuth(authRequest: AuthRequest): Single<ResponseWrapper<AuthResponse>>

    /**
     * savePushToken and saveMetricToken both send a TokenRequest under a non-null token and get a
     * Success wrapper back.
     */
    fun savePushToken(token: String, pushToken: TokenRequest): Single<ResponseWrapper<Success>>

    fun saveMetricToken(token: String, uidToken: TokenRequest): Single<ResponseWrapper<Success>>

    fun search(token: String?, search: String): Single<ResponseWrapper<SearchResult>>

    fun user(token: String): Single<ResponseWrapper<UserResponse>>

    fun updateChannel(token: String?, channelId: String, channelRequest: ChannelRequest): Single<ResponseWrapper<ChannelResponse>>

    fun channel(token: String?, userName: String): Single<ResponseWrapper<ChannelResponse>>

    /**
     * installed is nullable, so autocomplete can be asked for with or without it.
     */
    fun gameAutoComplete(token: String?, prefix: String, installed: String?): Single<ResponseWrapper<List<Game>>>

    fun activeGames(token: String?): Single<ResponseWrapper<List<GameActive>>>

    fun accomplishedTaskAppReview(token: String): Single<ResponseWrapper<Unit>>

    /**
     * This call streams: the Observable can emit many BellSubscription.Data values, while events,
     * eventRead and eventDelete each answer once.
     */
    fun eventsSubscribe(token: String): Observable<BellSubscription.Data>

    fun events(token: String): Single<ResponseWrapper<List<BellEventsQuery.Notification>>>

    /**
     * eventRead and eventDelete take one eventId and return a list of strings, whereas
     * eventDeleteAll returns only a Boolean.
     */
    fun eventRead(token: String, eventId: String): Single<ResponseWrapper<List<String>>>

    fun eventDelete(token: String, eventId: String): Single<ResponseWrapper<List<String>>>

    fun eventDeleteAll(token: String): Single<ResponseWrapper<Boolean>>

    fun ladderGQL(token: String?): Single<ResponseWrapper<List<LadderQuery.Ladder>>>

    fun ladder(token: String?): Single<ResponseWrapper<List<Ladder>>>

    fun popular(token: String?): Single<ResponseWrapper<List<GameStreamsResponse>>>

    /**
     * streams and nearbyCups page their results with the page and limit arguments.
     */
    fun streams(token: String?, page: Int, limit: Int): Single<ResponseWrapper<List<StreamResponse>>>

    fun carouselActive(token: String?): Single<ResponseWrapper<List<Carousel>>>

    fun cupsStreams(token: String?): Single<ResponseWrapper<CupsWrapperResponse>>

    fun cupsBigPrizes(token: String?): Single<ResponseWrapper<CupsWrapperResponse>>

    fun nearbyCups(token: String?, page: Int, limit: Int): Single<ResponseWrapper<List<CupsResponse>>>

    /**
     * Identifies the game by URL and takes no token.
     */
    fun gameInfo(gameUrl: String): Single<ResponseWrapper<Game>>

// region Restream

    fun reStreamConfig(token: String): Single<ResponseWrapper<ReStreamConfig>>

    /**
     * optional may be null, in which case only the token and platform are passed.
     */
    fun reStreamAuth(
        token: String,
        platform: String,
        optional: Map<String, String>?
    ): Single<ResponseWrapper<AuthData>>

    /**
     * reStreamUpdateConfig and reStreamDisable carry no payload, only a ResponseWrapper of Unit.
     */
    fun reStreamUpdateConfig(token: String, config: ReStreamConfig): Single<ResponseWrapper<Unit>>

    fun reStreamDisable(token: String, platform: String): Single<ResponseWrapper<Unit>>

// endregion
}
