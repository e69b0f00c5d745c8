/*
 * Implements BackendApiService by forwarding every call to the injected BackendApiKtorService with
 * the same arguments and returning its Single or Observable untouched. No mapping, retrying,
 * threading or caching happens here, so failures, error wrappers and scheduling all come straight
 * from the delegate. Nothing runs in this class beyond the forwarding call itself. Methods whose
 * signature takes a non-null token require one, while the rest accept null and pass it through as
 * is.
 */
package ru.melvivan.esport.core

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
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

/**
 * The delegate is the only dependency and is held for the object's lifetime; changing behaviour
 * means supplying a different BackendApiKtorService.
 */
class BackendApiImplService(private val apiService: BackendApiKtorService) :
    BackendApiService {

    /**
     * Unlike the other Single results, VersionResponse is not wrapped in ResponseWrapper;
     * currentVersion is forwarded as given.
     */
    override fun version(currentVersion: String): Single<VersionResponse> {
        return apiService.version(currentVersion)
    }

    /**
     * Needs no token; the AuthRequest is handed to the delegate unchanged.
     */
    override fun doAuth(authRequest: AuthRequest): Single<ResponseWrapper<AuthResponse>> {
        return apiService.doAuth(authRequest)
    }

    override fun user(token: String): Single<ResponseWrapper<UserResponse>> {
        return apiService.user(token)
    }

    /**
     * token may be null while userName is required; both reach the delegate unchanged, so any null
     * handling is the delegate's.
     */
    override fun channel(token: String?, userName: String): Single<ResponseWrapper<ChannelResponse>> {
        return apiService.channel(token, userName)
    }

    /**
     * Returns the same wrapped ChannelResponse type as channel(), so update replies and reads can
     * be handled alike.
     */
    override fun updateChannel(token: String?, channelId: String, channelRequest: ChannelRequest): Single<ResponseWrapper<ChannelResponse>> {
        return apiService.updateChannel(token, channelId, channelRequest)
    }

    /**
     * installed is optional and forwarded as null when absent; prefix is passed exactly as typed,
     * with no trimming or length check.
     */
    override fun gameAutoComplete(token: String?, prefix: String, installed: String?): Single<ResponseWrapper<List<Game>>> {
        return apiService.gameAutoComplete(token, prefix, installed)
    }

    override fun popular(token: String?): Single<ResponseWrapper<List<GameStreamsResponse>>> {
        return apiService.popular(token)
    }

    /**
     * page and limit pass through without bounds checks, so zero or negative values reach the
     * delegate; page 2 with limit 20 is forwarded as 2 and 20.
     */
    override fun streams(token: String?, page: Int, limit: Int): Single<ResponseWrapper<List<StreamResponse>>> {
        return apiService.streams(token, page, limit)
    }

    override fun nearbyCups(token: String?, page: Int, limit: Int): Single<ResponseWrapper<List<CupsResponse>>> {
        return apiService.nearbyCups(token, page, limit)
    }

    /**
     * cups, cupsBigPrizes and cupsStreams share one shape, optional token in and
     * CupsWrapperResponse out, differing only in the delegate method called.
     */
    override fun cups(token: String?): Single<ResponseWrapper<CupsWrapperResponse>> {
        return apiService.cups(token)
    }

    override fun cupsBigPrizes(token: String?): Single<ResponseWrapper<CupsWrapperResponse>> {
        return apiService.cupsBigPrizes(token)
    }

    override fun cupsStreams(token: String?): Single<ResponseWrapper<CupsWrapperResponse>> {
        return apiService.cupsStreams(token)
    }

    /**
     * The four cupsAll methods share parameters; a null gameId is forwarded as null and limit is
     * not clamped.
     */
    override fun cupsAllGeneral(token: String?, gameId: String?, limit: Int): Single<ResponseWrapper<List<CupsResponse>>> {
        return apiService.cupsAllGeneral(token, gameId, limit)
    }

    override fun cupsAllSuperSeries(token: String?, gameId: String?, limit: Int): Single<ResponseWrapper<List<CupsResponse>>> {
        return apiService.cupsAllSuperSeries(token, gameId, limit)
    }

    override fun cupsAllMoneyCup(token: String?, gameId: String?, limit: Int): Single<ResponseWrapper<List<CupsResponse>>> {
        return apiService.cupsAllMoneyCup(token, gameId, limit)
    }

    override fun cupsAllPartner(token: String?, gameId: String?, limit: Int): Single<ResponseWrapper<List<CupsResponse>>> {
        return apiService.cupsAllPartner(token, gameId, limit)
    }

    override fun carouselActive(token: String?): Single<ResponseWrapper<List<Carousel>>> {
        return apiService.carouselActive(token)
    }

    override fun ladder(token: String?): Single<ResponseWrapper<List<Ladder>>> {
        return apiService.ladder(token)
    }

    /**
     * Items are LadderQuery.Ladder values rather than the backend Ladder entity returned by
     * ladder(), so the two lists are not interchangeable.
     */
    override fun ladderGQL(token: String?): Single<ResponseWrapper<List<LadderQuery.Ladder>>> {
        return apiService.ladderGQL(token)
    }

    override fun search(token: String?, search: String): Single<ResponseWrapper<SearchResult>> {
        return apiService.search(token, search)
    }

    /**
     * savePushToken and saveMetricToken both require a non-null token and send a TokenRequest;
     * they differ only in the delegate method called.
     */
    override fun savePushToken(token: String, pushToken: TokenRequest): Single<ResponseWrapper<Success>> {
        return apiService.savePushToken(token, pushToken)
    }

    override fun saveMetricToken(token: String, uidToken: TokenRequest): Single<ResponseWrapper<Success>> {
        return apiService.saveMetricToken(token, uidToken)
    }

    override fun events(token: String): Single<ResponseWrapper<List<BellEventsQuery.Notification>>> {
        return apiService.events(token)
    }

    /**
     * The only method returning an Observable instead of a Single, so it can emit many
     * BellSubscription.Data items; disposing the subscription is left to the subscriber.
     */
    override fun eventsSubscribe(token: String): Observable<BellSubscription.Data> {
        return apiService.eventsSubscribe(token)
    }

    /**
     * eventRead and eventDelete each take one eventId and return a list of strings, while
     * eventDeleteAll takes only the token and returns a Boolean.
     */
    override fun eventRead(token: String, eventId: String): Single<ResponseWrapper<List<String>>> {
        return apiService.eventRead(token, eventId)
    }

    override fun eventDelete(token: String, eventId: String): Single<ResponseWrapper<List<String>>> {
        return apiService.eventDelete(token, eventId)
    }

    override fun eventDeleteAll(token: String): Single<ResponseWrapper<Boolean>> {
        return apiService.eventDeleteAll(token)
    }

    /**
     * Needs no token; gameUrl is forwarded unchanged.
     */
    override fun gameInfo(gameUrl: String): Single<ResponseWrapper<Game>> {
        return apiService.gameInfo(gameUrl)
    }

    override fun reStreamConfig(token: String): Single<ResponseWrapper<ReStreamConfig>> {
        return apiService.reStreamConfig(token)
    }

    /**
     * The Unit payload carries nothing beyond the ResponseWrapper itself; config is forwarded as
     * given.
     */
    override fun reStreamUpdateConfig(token: String, config: ReStreamConfig): Single<ResponseWrapper<Unit>> {
        return apiService.reStreamUpdateConfig(token, config)
    }

    /**
     * optional may be null or an empty map; either is forwarded unchanged along with platform.
     */
    override fun reStreamAuth(token: String, platform: String, optional: Map<String, String>?): Single<ResponseWrapper<AuthData>> {
        return apiService.reStreamAuth(token, platform, optional)
    }

    override fun reStreamDisable(token: String, platform: String): Single<ResponseWrapper<Unit>> {
        return apiService.reStreamDisable(token, platform)
    }

    override fun accomplishedTaskAppReview(token: String): Single<ResponseWrapper<Unit>> {
        return apiService.accomplishedTaskAppReview(token)
    }

    /**
     * token is nullable here, as in the other listing calls, and is passed through as is.
     */
    override fun activeGames(token: String?): Single<ResponseWrapper<List<GameActive>>> {
        return apiService.activeGames(token)
    }
}
