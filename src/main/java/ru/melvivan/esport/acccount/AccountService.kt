/*
 * Keeps the current account, channel and token in BehaviorSubjects seeded from storage, and wraps
 * backend calls with the io scheduler and a 30-second timeout. A token given to authorize goes
 * into tokenSubject. The init pipeline then skips the seeded value, debounces, drops nulls,
 * fetches the profile and emits an AuthorizedAccount. The account subscription persists the token
 * and account, notifies metrica and reloads the channel, while AnonymousAccount clears the channel
 * and the stored account. Content getters write each response body to storage and can merge in the
 * stored copy.
 */
package ru.melvivan.esport.acccount

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.debounce
import com.badoo.reaktive.observable.mapNotNull
import com.badoo.reaktive.observable.merge
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.observableOfNever
import com.badoo.reaktive.observable.skip
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.timeout
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import org.slf4j.Logger
import ru.melvivan.esport.LadderQuery
import ru.melvivan.esport.channel.Channel
import ru.melvivan.esport.core.BackendApiService
import ru.melvivan.esport.core.GenericService
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.SentryService
import ru.melvivan.esport.core.SettingsService
import ru.melvivan.esport.core.entity.backend.AuthRequest
import ru.melvivan.esport.core.entity.backend.AuthResponse
import ru.melvivan.esport.core.entity.backend.Carousel
import ru.melvivan.esport.core.entity.backend.ChannelRequest
import ru.melvivan.esport.core.entity.backend.ChannelResponse
import ru.melvivan.esport.core.entity.backend.CupsResponse
import ru.melvivan.esport.core.entity.backend.CupsWrapperResponse
import ru.melvivan.esport.core.entity.backend.GameActive
import ru.melvivan.esport.core.entity.backend.GameStreamsResponse
import ru.melvivan.esport.core.entity.backend.Ladder
import ru.melvivan.esport.core.entity.backend.ResponseWrapper
import ru.melvivan.esport.core.entity.backend.SearchResult
import ru.melvivan.esport.core.entity.backend.StreamResponse
import ru.melvivan.esport.core.entity.backend.UserResponse
import ru.melvivan.esport.metrica.MetricaService
import ru.melvivan.esport.storage.StorageService
import ru.melvivan.esport.util.LoggerFactory

/**
 * When withCached is true, merges the network stream with cached data. cacheData() runs here, as
 * the chain is built, so it reads storage at call time rather than at subscription. Callers pass
 * observableOfNever for an empty cache, so the merged stream then does not complete after the
 * network item. A network error still ends the stream with an error, even after a cached item.
 */
internal inline fun <T> Observable<T>.withCachedData(
    withCached: Boolean,
    crossinline cacheData: () -> Observable<T>
): Observable<T> =
    if (withCached) merge(this, cacheData())
    else this

class AccountService(
  private val metricaService: MetricaService?,
  private val projectData: ProjectData,
  private val storageService: StorageService,
  private val backendApiService: BackendApiService,
  private val settingsService: SettingsService,
  private val sentryService: SentryService
): GenericService() {
  companion object {
    private val LOGGER: Logger = LoggerFactory.getLogger(AccountService::class)
  }

  /**
   * Starts as the stored AuthorizedAccount or AnonymousAccount, and every emission runs the side
   * effects set up in init.
   */
  val account: BehaviorSubject<Account>
  /**
   * Holds Channel(false, null) whenever no channel is known.
   */
  val channel: BehaviorSubject<Channel>
  /**
   * Null when logged out; authorize(token) returns this subject so callers can observe token
   * changes.
   */
  private val tokenSubject: BehaviorSubject<String?>

  init {
    LOGGER.info("AccountService started successfully")
    // Restoring the stored account gives subscribers a logged-in state before any network call.
    val account = storageService.authorizedAccount
    if (account != null) {
      this.account = BehaviorSubject(account)
      channel = storageService.accountChannel?.let { BehaviorSubject(it) } ?: BehaviorSubject(Channel(false, null))
      tokenSubject = BehaviorSubject(account.token)
    } else {
      this.account = BehaviorSubject(AnonymousAccount)
      this.channel = BehaviorSubject(Channel(false, null))
      tokenSubject = BehaviorSubject(null)
    }

    // Reload the user profile whenever a new token arrives
    tokenSubject.skip(1)
      .debounce(500.milliseconds, mainScheduler)
      .mapNotNull { it }
      .subscribeScoped(
      onNext = { token ->
        backendApiService.user(token).subscribeOn(ioScheduler).timeout(30.seconds, ioScheduler).subscribeScoped(
          onError = { LOGGER.warn("Wrong response from server: $it") },
          onSuccess = { response -> response.process({
              // Reached only for tokens pushed after construction (skip(1) drops the seed), that
              // are non-null and last within a 500 ms quiet window. For example, two authorize
              // calls 200 ms apart trigger one profile request, for the second token. Sentry user
              // data is refreshed only when settings enable it.
              if (settingsService.isSentryEnabled) sentryService.updateSentryUserData(response)
              // account() throws IllegalArgumentException for a profile with no username;
              // otherwise the new AuthorizedAccount flows into the subscription below.
              this.account.onNext(account(it, token)) }) }
        )
      }
    )

    // BehaviorSubject replays its current value on subscribe, so this runs at once with the seeded
    // account. A restored AuthorizedAccount therefore re-saves its token, reports to metrica and
    // reloads its channel at startup.
    this.account.subscribeScoped(
      onError = { LOGGER.warn("Account subscription error: $it", it) },
      onNext = { acc ->
        when (acc) {
          is AnonymousAccount -> {
            channel.onNext(Channel(false, null))
            storageService.authorizedAccount = null
          }
          is AuthorizedAccount -> {
            storageService.authToken = acc.token
            metricaService?.handleUser(acc.details, acc.token)
            // The result reaches the channel subject through updateChannelData's map, so this
            // subscription needs no handlers.
            updateChannelData(acc).subscribeScoped()
            storageService.authorizedAccount = acc
          }
        }
      }
    )
  }

  /**
   * Publishes the loaded channel as a side effect of map, so nothing happens until subscription. A
   * timeout or error leaves the channel subject unchanged.
   */
  fun updateChannelData(acc: AuthorizedAccount): Single<Channel> =
    backendApiService.channel(acc.token, acc.userName).subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)
      .map {
        // An unsuccessful response becomes Channel(false, null), dropping any body that came back.
        val channel = Channel(
          it.success,
          if (it.success) it.response else null
        )
        this.channel.onNext(channel)
        channel
      }

  /**
   * Authorizes with the given token; the special value "logout" logs out instead.
   */
  fun authorize(token: String): Observable<String?> {
    // The literal "logout" is a command, not a token; logout() pushes null, which the profile
    // pipeline drops. The returned subject replays the token just set, not the profile result.
    if (token == "logout") logout() else tokenSubject.onNext(token)
    return tokenSubject
  }

  /**
   * A null username throws here instead of producing a nameless account.
   */
  private fun account(response: UserResponse, token: String) =
    if (response.username != null) AuthorizedAccount(
        userName = response.username,
        token = token,
        details = response
      )
    else throw IllegalArgumentException("unable to create AuthorizedAccount without name")

  /**
   * A successful login with a token hands that token to authorize(token), which starts the profile
   * pipeline in init. The response is passed on unchanged whether or not the login succeeded.
   */
  fun authorize(login: String, password: String): Single<ResponseWrapper<AuthResponse>> =
    backendApiService.doAuth(AuthRequest(login, password))
      .map { response ->
        if (response.success) response.response?.token?.let { token -> authorize(token).subscribeScoped() }
        response
      }.subscribeOn(ioScheduler)
     .timeout(30.seconds, ioScheduler)

  /**
   * Does not refresh the channel subject; that changes only through updateChannelData.
   */
  fun updateChannel(token: String?, channelId: String, channelRequest: ChannelRequest): Single<ResponseWrapper<ChannelResponse>> =
    backendApiService.updateChannel(token, channelId, channelRequest)
      .subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)

  /**
   * Stores response.response in storage.popular whatever success says. With withCached, the stored
   * list is also emitted as a successful wrapper. For example, 3 stored games yield
   * ResponseWrapper(true, those 3), alongside the live response.
   */
  fun popular(
    token: String?,
    withCached: Boolean = true
  ): Observable<ResponseWrapper<List<GameStreamsResponse>>> =
    backendApiService.popular(token).subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)
      .map { response ->
        storageService.popular = response.response
        response
      }.asObservable().withCachedData(withCached) { storageService.popular?.let { observableOf(ResponseWrapper(true, it)) } ?: observableOfNever() }

  /**
   * Network only: nothing is stored, and the wrapper is rebuilt from success and response.
   */
  fun streams(
    token: String?,
    withCached: Boolean = true
  ): Observable<ResponseWrapper<List<StreamResponse>>> =
    backendApiService.streams(token, 1, 6)
      .subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)
      .map { ResponseWrapper(it.success, it.response) }
      .asObservable()

  /**
   * Network only, returning the backend wrapper as is.
   */
  fun nearbyCups(
    token: String?,
    withCached: Boolean = true
  ): Observable<ResponseWrapper<List<CupsResponse>>> =
    backendApiService.nearbyCups(token, 1, 4).subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)
      .asObservable()

  /**
   * Same store-then-merge scheme as popular, using storage.cups.
   */
  fun cups(
    token: String?,
    withCached: Boolean = true
  ): Observable<ResponseWrapper<CupsWrapperResponse>> =
    backendApiService.cups(token).subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)
      .map { response ->
        storageService.cups = response.response
        response
      }.asObservable().withCachedData(withCached) { storageService.cups?.let { observableOf(ResponseWrapper(true, it)) } ?: observableOfNever() }


  /**
   * Cached in its own storage.cupsBigPrizes slot.
   */
  fun cupsBigPrizes(
    token: String?,
    withCached: Boolean = true
  ): Observable<ResponseWrapper<CupsWrapperResponse>> =
    backendApiService.cupsBigPrizes(token).subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)
      .map { response ->
        storageService.cupsBigPrizes = response.response
        response
      }.asObservable().withCachedData(withCached) { storageService.cupsBigPrizes?.let { observableOf(ResponseWrapper(true, it)) } ?: observableOfNever() }

  /**
   * Cached in storage.cupsStreams.
   */
  fun cupsStreams(
    token: String?,
    withCached: Boolean = true
  ): Observable<ResponseWrapper<CupsWrapperResponse>> =
    backendApiService.cupsStreams(token).subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)
      .map { response ->
        storageService.cupsStreams = response.response
        response
      }.asObservable().withCachedData(withCached) { storageService.cupsStreams?.let { observableOf(ResponseWrapper(true, it)) } ?: observableOfNever() }

  /**
   * One storage slot serves every gameActiveId and limit. The cached emission therefore holds
   * whatever the last call stored, whichever filter it used.
   */
  fun cupsAllGeneral(
    token: String?,
    gameActiveId: String? = null,
    limit: Int = 2,
    withCached: Boolean = true
  ): Observable<ResponseWrapper<List<CupsResponse>>> =
    backendApiService.cupsAllGeneral(token, gameActiveId, limit = limit).subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)
      .map {
        storageService.cupsAllGeneral = it.response
        it
      }.asObservable().withCachedData(withCached) { storageService.cupsAllGeneral?.let { observableOf(ResponseWrapper(true, it)) } ?: observableOfNever() }

  /**
   * Same single-slot rule, using storage.cupsAllSuperSeries.
   */
  fun cupsAllSuperSeries(
    token: String?,
    gameActiveId: String? = null,
    limit: Int = 2,
    withCached: Boolean = true
  ) : Observable<ResponseWrapper<List<CupsResponse>>> =
    backendApiService.cupsAllSuperSeries(token, gameActiveId, limit).subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)
      .map {
          storageService.cupsAllSuperSeries = it.response
          it
      }.asObservable().withCachedData(withCached) { storageService.cupsAllSuperSeries?.let { observableOf(ResponseWrapper(true, it)) } ?: observableOfNever() }

  /**
   * Same single-slot rule, using storage.cupsAllMoneyCup.
   */
  fun cupsAllMoneyCup(
    token: String?,
    gameActiveId: String? = null,
    limit: Int = 2,
    withCached: Boolean = true
  ) : Observable<ResponseWrapper<List<CupsResponse>>> =
    backendApiService.cupsAllMoneyCup(token, gameActiveId, limit).subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)
      .map {
          storageService.cupsAllMoneyCup = it.response
          it
      }.asObservable().withCachedData(withCached) { storageService.cupsAllMoneyCup?.let { observableOf(ResponseWrapper(true, it)) } ?: observableOfNever() }

  /**
   * Same single-slot rule, using storage.cupsAllPartner.
   */
  fun cupsAllPartner(
    token: String?,
    gameActiveId: String? = null,
    limit: Int = 2,
    withCached: Boolean = true
  ) : Observable<ResponseWrapper<List<CupsResponse>>> =
    backendApiService.cupsAllPartner(token, gameActiveId, limit).subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)
      .map {
        storageService.cupsAllPartner = it.response
        it
      }.asObservable().withCachedData(withCached) { storageService.cupsAllPartner?.let { observableOf(ResponseWrapper(true, it)) } ?: observableOfNever() }

  /**
   * Cached in storage.carousel.
   */
  fun carouselActive(
    token: String?,
    withCached: Boolean = true
  ) : Observable<ResponseWrapper<List<Carousel>>> =
    backendApiService.carouselActive(token).subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)
      .map {
      storageService.carousel = it.response
      it
    }.asObservable().withCachedData(withCached) { storageService.carousel?.let { observableOf(ResponseWrapper(true, it)) } ?: observableOfNever() }

  /**
   * Ladders of type LadderQuery.Ladder from ladderGQL, cached in storage.ladders apart from
   * ladderLegacy.
   */
  fun ladder(
    token: String?,
    withCached: Boolean = true
  ) : Observable<ResponseWrapper<List<LadderQuery.Ladder>>> =
    backendApiService.ladderGQL(token).subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)
      .map {
        storageService.ladders = it.response
        it
      }.asObservable().withCachedData(withCached) { storageService.ladders?.let { observableOf(ResponseWrapper(true, it)) } ?: observableOfNever() }

  /**
   * Cached in storage.laddersLegacy.
   */
  fun ladderLegacy(
    token: String?,
    withCached: Boolean = true
  ) : Observable<ResponseWrapper<List<Ladder>>> =
    backendApiService.ladder(token).subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)
      .map {
        storageService.laddersLegacy = it.response
        it
      }.asObservable().withCachedData(withCached) { storageService.laddersLegacy?.let { observableOf(ResponseWrapper(true, it)) } ?: observableOfNever() }

  /**
   * Sends a null token and applies no caching.
   */
  fun search(searchQuery: String): Single<ResponseWrapper<SearchResult>> =
    backendApiService.search(null, searchQuery).subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)

  /**
   * Calls activeGames with token = null; the result is stored in storage.activeGames and merged
   * with the cache.
   */
  fun activeGames(token: String?, withCached: Boolean = true): Observable<ResponseWrapper<List<GameActive>>> =
    backendApiService.activeGames(token = null).subscribeOn(ioScheduler)
      .timeout(30.seconds, ioScheduler)
      .map {
        storageService.activeGames = it.response
        it
      }.asObservable().withCachedData(withCached) { storageService.activeGames?.let { observableOf(ResponseWrapper(true, it)) } ?: observableOfNever() }

  /**
   * Null when logged out or never authorized.
   */
  fun getToken() = tokenSubject.value

  /**
   * Reads the account subject rather than the token, so a token still awaiting its profile counts
   * as not authorized.
   */
  fun isAuthorized(): Boolean = account.value is AuthorizedAccount

  /**
   * A null avatar gives null. Otherwise the avatar is appended to /img/user-avatar/, resolved by
   * projectData.serviceUrl and logged at debug level.
   */
  fun avatarUrl(avatar: String?): String? = avatar?.let { projectData.serviceUrl("/img/user-avatar/$it").also { LOGGER.debug("Avatar URL $it") } }
  fun avatarUrl(authorized: AuthorizedAccount): String? = avatarUrl(authorized.details.avatar)

  /**
   * The profile pipeline drops the null token. Emitting AnonymousAccount last triggers the init
   * subscription, which resets the channel and removes the stored account.
   */
  fun logout() {
    tokenSubject.onNext(null)
    storageService.authToken = null
    account.onNext(AnonymousAccount)
  }
}
