/*
 * Wraps the app backend for the client: each public method makes one REST call through a Ktor
 * HttpClient or one GraphQL operation through an Apollo client. Both clients point at hostUrl,
 * with GraphQL subscriptions going to webSocketUrl, and each call is returned as a lazy Reaktive
 * Single, or as an Observable for the notification stream. Every REST request passes through the
 * private HttpRequestBuilder.api extension, which adds the shared headers and resolves the path
 * against hostUrl. Every GraphQL call passes through ApolloClient.api, which derives a client
 * carrying customHeaders plus the token. Request bodies are encoded with the injected jsonBuilder,
 * while response bodies are decoded by the HttpClient's own Json; GraphQL results are repacked
 * into ResponseWrapper.
 */
package ru.melvivan.esport.core

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.http.LoggingInterceptor
import com.badoo.reaktive.coroutinesinterop.asObservable
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.utils.reaktiveUncaughtErrorHandler
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.http.parametersOf
import io.ktor.http.path
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.transform
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import ru.melvivan.esport.BellEventDeleteAllMutation
import ru.melvivan.esport.BellEventDeleteMutation
import ru.melvivan.esport.BellEventReadMutation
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
import ru.melvivan.esport.core.entity.backend.StreamContentResponse
import ru.melvivan.esport.core.entity.backend.StreamResponse
import ru.melvivan.esport.core.entity.backend.StreamTitleResponse
import ru.melvivan.esport.core.entity.backend.Success
import ru.melvivan.esport.core.entity.backend.TokenRequest
import ru.melvivan.esport.core.entity.backend.UserResponse
import ru.melvivan.esport.core.entity.version.VersionResponse
import ru.melvivan.esport.core.serializers.InstantAdapter
import ru.melvivan.esport.core.serializers.JsonMapAdapter
import ru.melvivan.esport.restream.AuthData
import ru.melvivan.esport.restream.ReStreamConfig
import ru.melvivan.esport.type.Date
import ru.melvivan.esport.type.DateTime
import ru.melvivan.esport.type.JSON
import ru.melvivan.esport.util.LoggerFactory

/**
 * Сервис для связи с бэкендом приложения по REST API
 */
class BackendApiKtorService(
    engine: HttpClientEngine,

    private val hostUrl: String,
    private val webSocketUrl: String,
    private val customHeaders: Map<String, String>,
    private val userAgentSuffix: String,
    private val jsonBuilder: Json,
) {

    /**
     * One HttpClient is shared by all REST methods. Its configuration is fixed here, so per-call
     * settings are added in api() instead.
     */
    private val client = HttpClient(engine) {

        // Responses read with body() are decoded by this Json, not by jsonBuilder.
        install(ContentNegotiation) {
            json(
                Json {
                    // isLenient and ignoreUnknownKeys let responses with extra backend fields or
                    // loosely quoted values still decode into the entity classes.
                    isLenient = true
                    ignoreUnknownKeys = true
                }
            )
        }

        // Logs requests and responses at INFO level through Ktor's default logger.
        install(Logging) {
            logger = Logger.DEFAULT
            level = LogLevel.INFO
        }

        request {
            install(Logging) {
                logger = Logger.DEFAULT
                level = LogLevel.INFO
            }
        }

        // All three limits are 30000 ms. A call that exceeds one of them throws inside the
        // coroutine, so the returned Single ends with an error.
        install(HttpTimeout) {
            requestTimeoutMillis = 30000
            connectTimeoutMillis = 30000
            socketTimeoutMillis = 30000
        }
    }

    /**
     * GraphQL queries and mutations go to hostUrl and subscriptions to webSocketUrl, both under
     * /api/graphql. The custom scalar adapters map Date and DateTime through InstantAdapter and
     * JSON through JsonMapAdapter. The per-call clients from ApolloClient.api start from this
     * configuration.
     */
    private val apolloClient: ApolloClient = ApolloClient.Builder()
        .serverUrl("$hostUrl/api/graphql")
        .webSocketServerUrl("$webSocketUrl/api/graphql")
        .addHttpInterceptor(LoggingInterceptor(LoggingInterceptor.Level.BASIC))
        .addCustomScalarAdapter(Date.type, InstantAdapter())
        .addCustomScalarAdapter(DateTime.type, InstantAdapter())
        .addCustomScalarAdapter(JSON.type, JsonMapAdapter())
        .build()

    /**
     * Sends the installed version as the query parameter current, e.g. current=1.2.0, and sends no
     * Authorization header.
     */
    fun version(
        currentVersion: String,
    ): Single<VersionResponse> = singleFromCoroutine {
        val path = "/api/app/version"

        client.get {
            api {
                encodedPath = path
            }

            parameter("current", currentVersion)
        }.body()
    }

    /**
     * Posts the login payload without a token. The body is first turned into a JsonElement with
     * jsonBuilder and then written as JSON by ContentNegotiation.
     */
    fun doAuth(
        authRequest: AuthRequest,
    ): Single<ResponseWrapper<AuthResponse>> = singleFromCoroutine {
        val path = "/api/user/login"

        client.post {
            api {
                encodedPath = path
            }
            // The explicit JSON Content-Type lets ContentNegotiation pick its JSON converter for
            // the JsonElement body.
            header(HttpHeaders.ContentType, ContentType.Application.Json)

            val jsonElement = jsonBuilder.encodeToJsonElement(AuthRequest.serializer(), authRequest)
            setBody(jsonElement)
        }.body()
    }

    /**
     * token is non-null here, so the Authorization header is always present.
     */
    fun user(
        token: String,
    ): Single<ResponseWrapper<UserResponse>> = singleFromCoroutine {
        val path = "/api/v1/users/"

        client.get {
            api {
                encodedPath = path
            }
            header(HEADER_AUTH_HTTP, token)
        }.body()
    }

    /**
     * path() is used here because userName is a caller-supplied segment. encodedPath is used
     * elsewhere for fixed paths that are already in encoded form.
     */
    fun channel(
        token: String?,
        userName: String,
    ): Single<ResponseWrapper<ChannelResponse>> = singleFromCoroutine {
        val path = "/api/channel/$userName"

        client.get {
            api {
                this.path(path)
            }
            // Ktor's header() skips null values, so a null token sends the request with no
            // Authorization header at all.
            header(HEADER_AUTH_HTTP, token)
        }.body()
    }

    /**
     * Same body handling as doAuth: ChannelRequest is encoded with jsonBuilder and sent with PUT
     * to the channel id.
     */
    fun updateChannel(
        token: String?,
        channelId: String,
        channelRequest: ChannelRequest,
    ): Single<ResponseWrapper<ChannelResponse>> = singleFromCoroutine {
        val path = "/api/channel/$channelId"

        client.put {
            api {
                this.path(path)
            }
            header(HEADER_AUTH_HTTP, token)
            header(HttpHeaders.ContentType, ContentType.Application.Json)

            val jsonElement = jsonBuilder.encodeToJsonElement(ChannelRequest.serializer(), channelRequest)
            setBody(jsonElement)
        }.body()
    }

    /**
     * The prefix becomes a path segment and installed becomes a query parameter. Ktor's
     * parameter() omits null values, so a null installed adds nothing.
     */
    fun gameAutoComplete(
        token: String?,
        gamePrefix: String,
        installed: String?,
    ): Single<ResponseWrapper<List<Game>>> = singleFromCoroutine {
        val path = "/api/game/search/$gamePrefix"

        client.get {
            api {
                this.path(path)
            }
            header(HEADER_AUTH_HTTP, token)

            parameter("installed", installed)
        }.body()
    }

    fun popular(
        token: String?,
    ): Single<ResponseWrapper<List<GameStreamsResponse>>> = singleFromCoroutine {
        val path = "/api/game/popular/stream/viewers"

        client.get {
            api {
                encodedPath = path
            }
            header(HEADER_AUTH_HTTP, token)
        }.body()
    }

    /**
     * Unlike the other REST calls, the body is read as text and parsed with jsonBuilder. Each list
     * element then gets its concrete type chosen one by one.
     */
    fun streams(
        token: String?,
        page: Int,
        limit: Int,
    ): Single<ResponseWrapper<List<StreamResponse>>> = singleFromCoroutine {
        val path = "/api/channel/streams-videos"

        // The payload is first decoded as a raw JsonElement so that each element can be inspected
        // before its concrete type is picked.
        val response: ResponseWrapper<JsonElement> = jsonBuilder.decodeFromString(
            ResponseWrapper.serializer(JsonElement.serializer()),
            client.get {
                api {
                    encodedPath = path
                }
                header(HEADER_AUTH_HTTP, token)

                parameter("page", page)
                parameter("limit", limit)
            }.bodyAsText(),
        )

        // A null response stays null. A non-array response makes jsonArray throw, and a non-object
        // element makes jsonObject throw, so either case fails the Single.
        ResponseWrapper(
            success = response.success,
            response = response.response?.jsonArray?.map { element ->
                // тип элемента определяется наличием поля online
                val isOnline = element.jsonObject["online"] != null
                // Only the key's presence is checked. {"online": false} and {"online": null} both
                // decode as StreamTitleResponse, and only an element with no online key decodes as
                // StreamContentResponse.
                if (isOnline) {
                    jsonBuilder.decodeFromJsonElement(StreamTitleResponse.serializer(), element)
                } else {
                    jsonBuilder.decodeFromJsonElement(StreamContentResponse.serializer(), element)
                }
            }?.toList(),
        )
    }

    /**
     * page and limit are sent as query parameters, e.g. page=2&limit=20.
     */
    fun nearbyCups(
        token: String?,
        page: Int,
        limit: Int,
    ): Single<ResponseWrapper<List<CupsResponse>>> = singleFromCoroutine {
        val path = "/api/cups/nearby"

        client.get {
            api {
                encodedPath = path
            }
            header(HEADER_AUTH_HTTP, token)

            parameter("page", page)
            parameter("limit", limit)
        }.body()
    }

    fun cups(
        token: String?,
    ): Single<ResponseWrapper<CupsWrapperResponse>> = singleFromCoroutine {
        val path = "/api/cups/upcoming-cups"

        client.get {
            api {
                encodedPath = path
            }
            header(HEADER_AUTH_HTTP, token)
        }.body()
    }

    fun cupsBigPrizes(
        token: String?,
    ): Single<ResponseWrapper<CupsWrapperResponse>> = singleFromCoroutine {
        val path = "/api/cups/big-win-cups"

        client.get {
            api {
                encodedPath = path
            }
            header(HEADER_AUTH_HTTP, token)
        }.body()
    }

    /**
     * This call always sends the same status, order and grid_type values with the request.
     */
    fun cupsStreams(
        token: String?,
    ): Single<ResponseWrapper<CupsWrapperResponse>> = singleFromCoroutine {
        val path = "/api/cups?status=0&order=date&grid_type=6"

        client.get {
            api {
                encodedPath = path
            }
            header(HEADER_AUTH_HTTP, token)
        }.body()
    }

    /**
     * The four public cupsAll* variants differ only in the cupType value passed on. This one
     * passes null, which yields an empty cupType.
     */
    fun cupsAllGeneral(
        token: String?,
        gameId: String?,
        limit: Int,
    ): Single<ResponseWrapper<List<CupsResponse>>> {
        return cupsAll(token, null, gameId, limit)
    }

    fun cupsAllSuperSeries(
        token: String?,
        gameId: String?,
        limit: Int,
    ): Single<ResponseWrapper<List<CupsResponse>>> {
        return cupsAll(token, "super-series", gameId, limit)
    }

    fun cupsAllMoneyCup(
        token: String?,
        gameId: String?,
        limit: Int,
    ): Single<ResponseWrapper<List<CupsResponse>>> {
        return cupsAll(token, "money-cup", gameId, limit)
    }

    fun cupsAllPartner(
        token: String?,
        gameId: String?,
        limit: Int,
    ): Single<ResponseWrapper<List<CupsResponse>>> {
        return cupsAll(token, "partner", gameId, limit)
    }

    /**
     * Builds the whole query by hand. For example, limit 10, no game and type money-cup give
     * limit=10&page=1&status=0&sort=start&order=1&gameId=&cupType=money-cup. A null gameId or type
     * becomes an empty value, so both keys are always present.
     */
    private fun cupsAll(
        token: String?,
        type: String?,
        gameId: String?,
        limit: Int,
    ): Single<ResponseWrapper<List<CupsResponse>>> = singleFromCoroutine {
        var path = "/api/cups/all?limit=$limit&page=1&status=0&sort=start&order=1"
        path += "&gameId=${gameId ?: ""}&cupType=${type ?: ""}"

        client.get {
            api {
                encodedPath = path
            }
            header(HEADER_AUTH_HTTP, token)
        }.body()
    }

    /**
     * Asks for carousel entries with active=true fixed in the request.
     */
    fun carouselActive(
        token: String?,
    ): Single<ResponseWrapper<List<Carousel>>> = singleFromCoroutine {
        val path = "/api/carousel?active=true"

        client.get {
            api {
                encodedPath = path
            }
            header(HEADER_AUTH_HTTP, token)
        }.body()
    }

    /**
     * Получение рейтинга
     */
    fun ladder(
        token: String?,
    ): Single<ResponseWrapper<List<Ladder>>> = singleFromCoroutine {
        val path = "/api/ladder"

        client.get {
            api {
                encodedPath = path
            }
            header(HEADER_AUTH_HTTP, token)
        }.body()
    }

    /**
     * success is true when the GraphQL response has no errors. Null entries are dropped from the
     * ladder list, and missing data yields a null response.
     */
    fun ladderGQL(
        token: String?,
    ): Single<ResponseWrapper<List<LadderQuery.Ladder>>> = singleFromCoroutine {
        apolloClient
            .api {

                // Apollo's addHttpHeader needs a non-null value, so a null token becomes an empty
                // string. Unlike the REST calls, the Authorization header is therefore always
                // sent.
                addHttpHeader(HEADER_AUTH_HTTP, token ?: "")
            }
            .query(LadderQuery())
            .execute()
            .let {

                ResponseWrapper(
                    success = !it.hasErrors(),
                    response = it.data?.ladders?.filterNotNull(),
                )
            }
    }

    /**
     * Поиск
     */
    fun search(
        token: String?,
        search: String?,
    ): Single<ResponseWrapper<SearchResult>> = singleFromCoroutine {
        val path = "/api/search/$search"

        client.get {
            api {
                this.path(path)
            }
            header(HEADER_AUTH_HTTP, token)
        }.body()
    }

    /**
     * The nullable serializer lets a null pushToken be sent as a JSON null body instead of failing
     * at encoding.
     */
    fun savePushToken(
        token: String?,
        pushToken: TokenRequest?,
    ): Single<ResponseWrapper<Success>> = singleFromCoroutine {
        val path = "/api/users/push-token"

        client.put {
            api {
                encodedPath = path
            }
            header(HEADER_AUTH_HTTP, token)
            header(HttpHeaders.ContentType, ContentType.Application.Json)

            val jsonElement = jsonBuilder.encodeToJsonElement(
                TokenRequest.serializer().nullable,
                pushToken
            )
            setBody(jsonElement)
        }.body()
    }

    /**
     * Same PUT-with-nullable-body pattern as savePushToken, aimed at the metric token endpoint.
     */
    fun saveMetricToken(
        token: String?,
        uidToken: TokenRequest?,
    ): Single<ResponseWrapper<Success>> = singleFromCoroutine {
        val path = "/api/users/metric-token"

        client.put {
            api {
                encodedPath = path
            }
            header(HEADER_AUTH_HTTP, token)
            header(HttpHeaders.ContentType, ContentType.Application.Json)

            val jsonElement = jsonBuilder.encodeToJsonElement(
                TokenRequest.serializer().nullable,
                uidToken
            )
            setBody(jsonElement)
        }.body()
    }

    /**
     * Returns the bell notifications with null items removed. The ResponseWrapper follows the same
     * success and null rules as ladderGQL.
     */
    fun events(
        token: String?,
    ): Single<ResponseWrapper<List<BellEventsQuery.Notification>>> = singleFromCoroutine {
        apolloClient
            .api {

                addHttpHeader(HEADER_AUTH_HTTP, token ?: "")
            }
            .query(BellEventsQuery())
            .execute()
            .let {

                ResponseWrapper(
                    success = !it.hasErrors(),
                    response = it.data?.bellNotifications?.notifications?.filterNotNull(),
                )
            }
    }

    /**
     * The flow starts the subscription only when the Observable is subscribed. The token goes out
     * both as Authorization and as authToken, and authToken is used by no other call.
     */
    fun eventsSubscribe(
        token: String?,
    ): Observable<BellSubscription.Data> = apolloClient
        .api {

            addHttpHeader(HEADER_AUTH_HTTP, token ?: "")
            addHttpHeader(HEADER_AUTH_WS, token ?: "")
        }
        .subscription(BellSubscription())
        .toFlow()
        .transform {

            // Responses that carry GraphQL errors or have no data are dropped without ending the
            // stream, so subscribers see only usable data.
            if (it.hasErrors().not()) {
                it.data?.let { data -> emit(data) }
            }
        }.asObservable()

    /**
     * Wraps the single id in a one-element list for the mutation. response holds the ids returned
     * in the mutation's markAsReadiedBells field.
     */
    fun eventRead(
        token: String?,
        eventId: String,
    ): Single<ResponseWrapper<List<String>>> = singleFromCoroutine {
        apolloClient
            .api {

                addHttpHeader(HEADER_AUTH_HTTP, token ?: "")
            }
            .mutation(
                BellEventReadMutation(
                listOf(eventId)
            ))
            .execute()
            .let {

                ResponseWrapper(
                    success = !it.hasErrors(),
                    response = it.data?.markAsReadiedBells?.ids,
                )
            }
    }

    /**
     * Same shape as eventRead. The returned ids are read from the markAsReadiedBells field of this
     * mutation's data.
     */
    fun eventDelete(
        token: String?,
        eventId: String,
    ): Single<ResponseWrapper<List<String>>> = singleFromCoroutine {
        apolloClient
            .api {

                addHttpHeader(HEADER_AUTH_HTTP, token ?: "")
            }
            .mutation(
                BellEventDeleteMutation(
                listOf(eventId)
            ))
            .execute()
            .let {

                ResponseWrapper(
                    success = !it.hasErrors(),
                    response = it.data?.markAsReadiedBells?.ids,
                )
            }
    }

    /**
     * response holds the success flag from bellDeleteAll. It is null when the mutation returned no
     * data.
     */
    fun eventDeleteAll(
        token: String?,
    ): Single<ResponseWrapper<Boolean>> = singleFromCoroutine {
        apolloClient
            .api {

                addHttpHeader(HEADER_AUTH_HTTP, token ?: "")
            }
            .mutation(BellEventDeleteAllMutation())
            .execute()
            .let {

                ResponseWrapper(
                    success = !it.hasErrors(),
                    response = it.data?.bellDeleteAll?.success,
                )
            }
    }

    /**
     * Needs no token: no Authorization header is added to this request.
     */
    fun gameInfo(
        gameUrl: String?,
    ): Single<ResponseWrapper<Game>> = singleFromCoroutine {
        val path = "/api/game/$gameUrl"

        client.get {
            api {
                this.path(path)
            }
        }.body()
    }

    fun reStreamConfig(
        token: String?,
    ): Single<ResponseWrapper<ReStreamConfig>> = singleFromCoroutine {
        val path = "/api/restream/config"

        client.get {
            api {
                encodedPath = path
            }
            header(HEADER_AUTH_HTTP, token)
        }.body()
    }

    /**
     * Writes the config back with the same nullable-body encoding as savePushToken. The body is
     * decoded as ResponseWrapper<Unit>.
     */
    fun reStreamUpdateConfig(
        token: String?,
        config: ReStreamConfig?,
    ) : Single<ResponseWrapper<Unit>> = singleFromCoroutine {
        val path = "/api/restream/config"

        client.put {
            api {
                encodedPath = path
            }
            header(HEADER_AUTH_HTTP, token)
            header(HttpHeaders.ContentType, ContentType.Application.Json)

            val jsonElement = jsonBuilder.encodeToJsonElement(
                ReStreamConfig.serializer().nullable,
                config
            )
            setBody(jsonElement)
        }.body()
    }

    /**
     * platform selects the path segment. Each entry of optional becomes a single-valued query
     * parameter, e.g. {"code": "x"} adds code=x, and a null map adds none.
     */
    fun reStreamAuth(
        token: String?,
        platform: String?,
        optional: Map<String, String>?,
    ): Single<ResponseWrapper<AuthData>> = singleFromCoroutine {
        val path = "/api/restream/auth/$platform"

        client.get {
            api {
                this.path(path)
            }
            header(HEADER_AUTH_HTTP, token)

            // Parameters are appended after api() has set the URL, so they are added to the built
            // URL rather than replaced by it.
            url.parameters.appendAll(
                parametersOf(
                    *(optional ?: mapOf())
                        .map { (key, value) ->  key to listOf(value) }
                        .toTypedArray()
                )
            )
        }.body()
    }

    /**
     * Unbinds a platform with an HTTP DELETE on the platform-specific path.
     */
    fun reStreamDisable(
        token: String?,
        platform: String?,
    ): Single<ResponseWrapper<Unit>> = singleFromCoroutine {
        val path = "/api/restream/unbind/$platform"

        client.delete {
            api {
                this.path(path)
            }
            header(HEADER_AUTH_HTTP, token)
        }.body()
    }

    /**
     * Posts a fixed two-field JSON object made of the taskId constant and subTaskId CLICK. No
     * caller input is sent apart from the token.
     */
    fun accomplishedTaskAppReview(
        token: String,
    ): Single<ResponseWrapper<Unit>> = singleFromCoroutine {
        val path = "/api/tasks/confirm"

        val requestBody: Map<String, String> = mapOf(
            "taskId" to "62f62d5a51033b3a2c4afcfa",
            "subTaskId" to "CLICK"
        )

        client.post {
            api {
                this.path(path)
            }
            header(HEADER_AUTH_HTTP, token)
            header(HttpHeaders.ContentType, ContentType.Application.Json)

            // MapSerializer turns the map into a flat JSON object of string fields.
            val jsonElement = jsonBuilder.encodeToJsonElement(
                MapSerializer(String.serializer(), String.serializer()),
                requestBody,
            )
            setBody(jsonElement)
        }.body()
    }

    /**
     * Fetches the active games list under the caller's token.
     */
    fun activeGames(
        token: String?,
    ): Single<ResponseWrapper<List<GameActive>>> = singleFromCoroutine {
        val path = "/api/games/active"

        client.get {
            api {
                this.path(path)
            }
            header(HEADER_AUTH_HTTP, token)
        }.body()
    }

    /**
     * Добавление по умолчанию к каждому запросе заголоскии
     */
    private fun HttpRequestBuilder.api(
        block: URLBuilder.(URLBuilder) -> Unit,
    ) {
        // Every REST call asks for JSON, disables caching and identifies itself as "Ktor client"
        // followed by userAgentSuffix.
        accept(ContentType.Application.Json)
        header(HttpHeaders.CacheControl, "no-cache")
        header(HttpHeaders.UserAgent, "Ktor client $userAgentSuffix")
        // customHeaders are appended after the fixed headers, so a repeated name adds a second
        // value rather than replacing the first.
        headers {
            customHeaders.forEach {
                append(it.key, it.value)
            }
        }
        url {
            // takeFrom copies scheme, host and port from hostUrl first. The block then sets the
            // path, which replaces any path that hostUrl carried.
            takeFrom(hostUrl)
            // The lambda type takes the builder both as receiver and as argument, so the same
            // URLBuilder is passed twice.
            block(this, this)
        }

        // получение неотловленных ошибок проглатываемых операторами
        reaktiveUncaughtErrorHandler = { error ->
            LoggerFactory.getLogger(BackendApiKtorService::class)
                .warn("Uncaught exception on " + url, error)
        }
    }

    /**
     * Добавление по умолчанию к каждому запросе заголоскии
     */
    private fun ApolloClient.api(
        block: ApolloClient.Builder.() -> Unit,
    ): ApolloClient {
        // Each call builds a new client from the shared one, so the token headers stay on that
        // call only and the shared apolloClient is left unchanged.
        return newBuilder().apply {
            // customHeaders go in first and the caller's block runs after them, so the token
            // headers are added on top.
            customHeaders.forEach {
                addHttpHeader(it.key, it.value)
            }

            block.invoke(this)
        }.build()
    }

    companion object {

        /**
         * Authorization carries the token on HTTP requests. authToken is the extra name added for
         * the websocket subscription.
         */
        private const val HEADER_AUTH_HTTP = "Authorization"
        private const val HEADER_AUTH_WS = "authToken"
    }
}
