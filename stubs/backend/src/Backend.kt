// Backend stand-in for the app's server (used by tests and the start command): its REST and GraphQL API on 127.0.0.1, from data.json.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQL
import graphql.GraphQLContext
import graphql.execution.CoercedVariables
import graphql.language.StringValue
import graphql.language.Value
import graphql.schema.Coercing
import graphql.schema.CoercingParseLiteralException
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.file.Files
import java.nio.file.Path
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import java.util.zip.GZIPInputStream

typealias Obj = MutableMap<String, Any?>

/**
 * The app's server as a small working stand-in. State is a copy of [dataFile] (a plain JSON tree)
 * held in memory; what the app sends (bells read/deleted, push and metric tokens, channel update,
 * restream config, task confirm) is applied to it and can be read back through [data] / [user].
 * Strings like "now", "now+2d", "now-3h30m" in the data file become ISO-8601 instants at load time.
 * Endpoints that need a user answer 401 without a known raw token in `Authorization`; public
 * endpoints ignore the header.
 */
class Backend(
    private val dataFile: Path = Path.of("stubs/backend/data.json"),
    private val schemaFile: Path = Path.of("stubs/backend/schema.graphqls"),
) {
    private val lock = Any()
    private var state: Obj = load()
    private var server: HttpServer? = null

    /** Base URL once started, e.g. http://127.0.0.1:40123. */
    var baseUrl: String = ""
        private set

    /** The whole current state as a JSON tree (a snapshot). */
    val data: JsonObject get() = synchronized(lock) { toJson(state).jsonObject }

    /** One user's record (token, profile, channel, bells, restream, pushToken, metricToken, tasks) by user name. */
    fun user(username: String): JsonObject? =
        data["users"]!!.jsonArray.map { it.jsonObject }.firstOrNull { it["profile"]?.jsonObject?.get("username")?.jsonPrimitive?.content == username }

    /** Changes the state in place (e.g. a test that adds a bell or raises minVersion). */
    fun edit(block: (Obj) -> Unit) = synchronized(lock) { block(state) }

    /** Back to the data file's content. */
    fun reset() = synchronized(lock) { state = load() }

    fun start(port: Int = 0): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        s.createContext("/") { ex -> try { answer(ex) } finally { ex.close() } }
        // started from a daemon thread, so the server's dispatcher thread is a daemon too and the JVM can end
        Thread { s.start() }.apply { isDaemon = true; start(); join() }
        server = s
        baseUrl = "http://127.0.0.1:${s.address.port}"
        return baseUrl
    }

    fun stop() {
        server?.let { it.stop(0); (it.executor as ExecutorService).shutdown() }
        server = null
    }

    private fun load(): Obj = @Suppress("UNCHECKED_CAST") (toKotlin(Json.parseToJsonElement(Files.readString(dataFile))) as Obj)

    // region HTTP

    private class Reply(val code: Int, val body: Any?, val type: String = "application/json; charset=utf-8")

    private class Call(ex: HttpExchange) {
        val method: String = ex.requestMethod
        val path: String = ex.requestURI.path
        val query: Map<String, String> = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
            .associate { it.substringBefore('=').dec() to it.substringAfter('=', "").dec() }
        val token: String? = ex.requestHeaders.getFirst("Authorization")?.takeIf { it.isNotBlank() }
        val body: Any? = ex.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }?.let { toKotlin(Json.parseToJsonElement(it)) }

        /** The path's `*` segments when method and path match [pattern], else null. */
        fun on(m: String, pattern: String): List<String>? {
            val ps = pattern.split('/')
            val xs = path.trimEnd('/').split('/')
            if (m != method || ps.size != xs.size) return null
            return ps.indices.mapNotNull { i -> if (ps[i] == "*") xs[i] else if (ps[i] == xs[i]) null else return null }
        }

        fun int(name: String, default: Int) = query[name]?.toIntOrNull() ?: default

        private fun String.dec() = URLDecoder.decode(this, Charsets.UTF_8)
    }

    private fun answer(ex: HttpExchange) {
        val reply = try {
            val call = Call(ex)
            synchronized(lock) { route(call) }
        } catch (e: Exception) {
            fail(400, e.toString())
        }
        val bytes = reply.body as? ByteArray ?: toJson(reply.body).toString().toByteArray()
        ex.responseHeaders.add("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun ok(response: Any?) = Reply(200, if (response == Unit) mapOf("success" to true) else mapOf("success" to true, "response" to response))
    private fun fail(code: Int, message: String) = Reply(code, mapOf("success" to false, "message" to message))
    private inline fun authed(c: Call, block: (Obj) -> Reply): Reply = users().firstOrNull { c.token != null && it["token"] == c.token }?.let(block) ?: fail(401, "Unauthorized")

    private fun route(c: Call): Reply {
        c.on("POST", "/api/graphql")?.let { return graphql(c) }
        c.on("GET", "/api/app/version")?.let { return version(c.query["current"]) }
        c.on("POST", "/api/user/login")?.let { return login(c.body as Map<*, *>) }
        c.on("GET", "/api/v1/users")?.let { return authed(c) { u -> ok(u["profile"]) } }
        c.on("GET", "/api/channel/streams-videos")?.let { return ok(streams().page(c.int("page", 1), c.int("limit", 20))) }
        c.on("GET", "/api/channel/*")?.let { return authed(c) { u -> channel(u, it[0]) } }
        c.on("PUT", "/api/channel/*")?.let { return authed(c) { u -> updateChannel(u, it[0], c.body as Map<*, *>) } }
        c.on("GET", "/api/game/search/*")?.let { return ok(searchGames(it[0], c.query["installed"])) }
        c.on("GET", "/api/game/search")?.let { return ok(searchGames("", c.query["installed"])) }
        c.on("GET", "/api/game/popular/stream/viewers")?.let { return ok(popular()) }
        c.on("GET", "/api/game/*")?.let { return games().firstOrNull { g -> g["url"] == it[0] }?.let(this::ok) ?: fail(404, "No game ${it[0]}") }
        c.on("GET", "/api/games/active")?.let { return ok(games().filter { it["active"] == true }) }
        c.on("GET", "/api/cups/nearby")?.let { return ok(cups { it["status"] == 0 }.page(c.int("page", 1), c.int("limit", 20))) }
        c.on("GET", "/api/cups/upcoming-cups")?.let { return ok(cupsPage(cups { it["status"] == 0 })) }
        c.on("GET", "/api/cups/big-win-cups")?.let { return ok(cupsPage(cups { it["status"] == 0 }.sortedByDescending { num(it["prize_pool"]) })) }
        c.on("GET", "/api/cups/all")?.let { return ok(cupsAll(c)) }
        c.on("GET", "/api/cups")?.let { return ok(cupsPage(cups { cup -> listOf("status", "grid_type").all { k -> c.query[k]?.let { it == cup[k].toString() } ?: true } })) }
        c.on("GET", "/api/carousel")?.let { return ok(list("carousel").filter { c.query["active"]?.toBooleanStrictOrNull()?.equals(it["active"]) ?: true }) }
        c.on("GET", "/api/ladder")?.let { return ok(list("ladders").map(this::withGame)) }
        c.on("GET", "/api/search/*")?.let { return ok(search(it[0].lowercase())) }
        c.on("PUT", "/api/users/push-token")?.let { return authed(c) { u -> saveToken(u, "pushToken", c.body) } }
        c.on("PUT", "/api/users/metric-token")?.let { return authed(c) { u -> saveToken(u, "metricToken", c.body) } }
        c.on("GET", "/api/restream/config")?.let { return authed(c) { u -> ok(mapOf("config" to restream(u))) } }
        c.on("PUT", "/api/restream/config")?.let { return authed(c) { u -> updateRestream(u, c.body as Map<*, *>) } }
        c.on("GET", "/api/restream/auth/*")?.let { return authed(c) { u -> restreamAuth(u, it[0]) } }
        c.on("GET", "/api/restream/callback/*")?.let { return restreamBind(it[0], c.query["state"]) }
        c.on("DELETE", "/api/restream/unbind/*")?.let { return authed(c) { u -> restreamUnbind(u, it[0]) } }
        c.on("POST", "/api/tasks/confirm")?.let { return authed(c) { u -> u.getList("tasks").add(c.body); ok(Unit) } }
        if (c.method == "GET" && (c.path.startsWith("/img/") || c.path.startsWith("/uploads/"))) return Reply(200, png(c.path), "image/png")
        return fail(404, "No route ${c.method} ${c.path}")
    }

    // endregion

    // region REST

    @Suppress("UNCHECKED_CAST")
    private fun list(key: String): MutableList<Obj> = state.getOrPut(key) { ArrayList<Obj>() } as MutableList<Obj>
    private fun users() = list("users")
    private fun games() = list("games")
    private fun num(v: Any?) = (v as? Number)?.toLong() ?: 0L
    private fun <T> List<T>.page(page: Int, limit: Int) = drop((page - 1).coerceAtLeast(0) * limit).take(limit)

    /** A copy of [o] with its "game" id replaced by the game object. */
    private fun withGame(o: Obj): Obj = LinkedHashMap(o).also { c -> (o["game"] as? String)?.let { id -> c["game"] = games().firstOrNull { it["_id"] == id } } }

    private fun version(current: String?): Reply {
        val v = state["version"] as Obj
        @Suppress("UNCHECKED_CAST") val log = v["changeLog"] as List<Obj>? ?: emptyList()
        // not wrapped: VersionResponse
        return Reply(200, mapOf(
            "currentVersion" to v["currentVersion"],
            "shouldUpdate" to (compareVersions(current, v["minVersion"]) < 0),
            "appUrl" to v["appUrl"],
            "changeLog" to log.filter { compareVersions(it["version"], current) > 0 },
        ))
    }

    private fun compareVersions(a: Any?, b: Any?): Int {
        fun parts(v: Any?) = v?.toString().orEmpty().split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        val x = parts(a)
        val y = parts(b)
        return (0 until maxOf(x.size, y.size)).map { x.getOrElse(it) { 0 } - y.getOrElse(it) { 0 } }.firstOrNull { it != 0 } ?: 0
    }

    private fun login(body: Map<*, *>): Reply {
        val u = users().firstOrNull { (it["profile"] as Obj)["username"] == body["username"] && it["password"] == body["password"] }
            ?: return Reply(401, mapOf("success" to false, "response" to mapOf("status" to 401, "message" to "Неверное имя пользователя или пароль")))
        return ok(mapOf("status" to 200, "message" to "OK", "token" to u["token"]))
    }

    private fun channel(me: Obj, name: String): Reply {
        val owner = users().firstOrNull { (it["profile"] as Obj)["username"] == name || (it["channel"] as? Obj)?.get("name") == name }
        val ch = owner?.get("channel") as? Obj ?: return fail(404, "No channel for $name")
        return ok(withGame(ch).also { if (owner !== me) it.remove("secretKey") })
    }

    private fun updateChannel(me: Obj, id: String, body: Map<*, *>): Reply {
        val ch = me["channel"] as? Obj
        if (ch == null || ch["_id"] != id) return fail(403, "Channel $id is not yours")
        for (k in listOf("title", "description", "game", "adultmode", "transcoding", "avatar", "preview", "activate")) {
            val v = body[k] ?: continue
            if (k != "game" || games().any { it["_id"] == v }) ch[k] = v
        }
        return ok(withGame(ch))
    }

    private fun liveChannels() = users().mapNotNull { it["channel"] as? Obj }.filter { it["online"] == true }.sortedByDescending { num(it["viewers"]) }

    /** Live channels (StreamTitleResponse: they have "online") then recorded videos (StreamContentResponse). */
    private fun streams(): List<Obj> = liveChannels().map { withGame(it).apply { remove("secretKey"); remove("key") } } + list("videos")

    private fun popular() = liveChannels().groupBy { it["game"] }.mapNotNull { (id, chs) ->
        games().firstOrNull { it["_id"] == id }?.let { mapOf("count" to chs.sumOf { num(it["viewers"]) }, "game" to it) }
    }.sortedByDescending { num(it["count"]) }

    /** Games whose name holds the prefix; those installed on the device (gzip+base64 list of package names) first. */
    private fun searchGames(prefix: String, installed: String?): List<Obj> {
        val apps = installed?.let { runCatching { GZIPInputStream(Base64.getMimeDecoder().decode(it).inputStream()).readBytes().decodeToString().split(',').toSet() }.getOrNull() } ?: emptySet()
        return games().filter { it["name"].toString().lowercase().contains(prefix.lowercase()) }
            .sortedByDescending { (it["apps"] as? Obj)?.get("android") in apps }
    }

    private fun cups(filter: (Obj) -> Boolean) = list("cups").filter(filter).sortedBy { it["start"].toString() }.map(this::withGame)

    private fun cupsPage(cups: List<Obj>) = mapOf("cups" to cups, "queryInfo" to mapOf("onPage" to cups.size, "page" to 1, "totalPage" to 1))

    /** Filtered by status, gameId and cupType (empty: the general cups, those without a type), sorted by start. */
    private fun cupsAll(c: Call): List<Obj> {
        val q = c.query
        val all = cups { cup ->
            (q["status"].isNullOrEmpty() || q["status"] == cup["status"].toString()) &&
                (q["gameId"].isNullOrEmpty() || q["gameId"] == cup["game"]) &&
                (q["cupType"] ?: "") == (cup["cupType"] ?: "")
        }
        return (if (q["order"] == "-1") all.reversed() else all).page(c.int("page", 1), c.int("limit", 20))
    }

    private fun search(q: String): Map<String, Any?> {
        val channels = users().mapNotNull { u -> (u["channel"] as? Obj)?.let { (u["profile"] as Obj)["username"] to it } }
        return mapOf(
            "channels" to channels.filter { (_, ch) -> "${ch["title"]} ${ch["name"]}".lowercase().contains(q) }.map { (owner, ch) ->
                mapOf("userId" to mapOf("username" to owner), "preview" to ch["preview"], "avatar" to ch["avatar"], "title" to ch["title"], "qty" to ch["qty"])
            },
            "users" to users().map { it to it["profile"] as Obj }.filter { it.second["username"].toString().lowercase().contains(q) }.map { (u, p) ->
                mapOf("username" to p["username"], "online" to p["online"], "avatar" to p["avatar"], "countFavorites" to (u["favorites"] ?: 0), "channelId" to (u["channel"] as? Obj)?.get("_id"))
            },
            "videos" to list("videos").filter { it["title"].toString().lowercase().contains(q) },
        )
    }

    /** TokenRequest carries one string: stored as the user's [key]. */
    private fun saveToken(u: Obj, key: String, body: Any?): Reply {
        val token = (body as? Map<*, *>)?.values?.firstOrNull { it is String } ?: return fail(400, "No token")
        u[key] = token
        return ok(mapOf("success" to true))
    }

    @Suppress("UNCHECKED_CAST")
    private fun Obj.getList(key: String) = getOrPut(key) { ArrayList<Any?>() } as MutableList<Any?>

    @Suppress("UNCHECKED_CAST")
    private fun restream(u: Obj) = u.getOrPut("restream") {
        linkedMapOf<String, Any?>("twitch" to linkedMapOf("bound" to false, "enabled" to false), "youtube" to linkedMapOf("bound" to false, "enabled" to false))
    } as MutableMap<String, Obj>

    /** Takes the "enabled" flags; a platform can be enabled only while bound. */
    private fun updateRestream(u: Obj, body: Map<*, *>): Reply {
        val config = body["config"] as? Map<*, *> ?: return fail(400, "No config")
        for ((platform, param) in config) {
            val cur = restream(u)[platform] ?: return fail(400, "Unknown platform $platform")
            cur["enabled"] = cur["bound"] == true && (param as? Map<*, *>)?.get("enabled") == true
        }
        return ok(Unit)
    }

    /** The URL the user opens to link the platform: here this server's callback, which binds it. */
    private fun restreamAuth(u: Obj, platform: String): Reply {
        if (platform !in restream(u)) return fail(404, "Unknown platform $platform")
        return ok(mapOf("url" to "$baseUrl/api/restream/callback/$platform?state=${(u["profile"] as Obj)["_id"]}"))
    }

    private fun restreamBind(platform: String, userId: String?): Reply {
        val u = users().firstOrNull { (it["profile"] as Obj)["_id"] == userId } ?: return fail(404, "No user $userId")
        val cur = restream(u)[platform] ?: return fail(404, "Unknown platform $platform")
        cur["bound"] = true
        cur["enabled"] = true
        return Reply(200, "<html><body><p>$platform connected</p></body></html>".toByteArray(), "text/html; charset=utf-8")
    }

    private fun restreamUnbind(u: Obj, platform: String): Reply {
        val cur = restream(u)[platform] ?: return fail(404, "Unknown platform $platform")
        cur["bound"] = false
        cur["enabled"] = false
        return ok(Unit)
    }

    // endregion

    // region GraphQL

    private val graphQL: GraphQL by lazy {
        val wiring = RuntimeWiring.newRuntimeWiring()
            .scalar(scalar("Date") { it.toString() })
            .scalar(scalar("DateTime") { it.toString() })
            .scalar(scalar("JSON") { it })
            .type("Query") { t ->
                t.dataFetcher("ladders") { list("ladders").map { l -> withGame(l).also { it["prizeFundStringMap"] = l["prizeFund"] } } }
                    .dataFetcher("bellNotifications") { e ->
                        mapOf("notifications" to bells(e).sortedByDescending { it["createdAt"].toString() }.take(e.getArgument<Int>("limit") ?: Int.MAX_VALUE))
                    }
            }
            .type("Mutation") { t ->
                t.dataFetcher("markAsReadiedBells") { e ->
                    val ids = e.getArgument<Map<String, Any?>>("input")!!["ids"] as List<*>
                    mapOf("ids" to bells(e).filter { it["_id"] in ids }.onEach { it["status"] = "Readied" }.map { it["_id"] })
                }.dataFetcher("BellDeleteAll") { e -> bells(e).clear(); mapOf("success" to true) }
            }
            .build()
        GraphQL.newGraphQL(SchemaGenerator().makeExecutableSchema(SchemaParser().parse(schemaFile.toFile()), wiring)).build()
    }

    private fun scalar(name: String, out: (Any) -> Any) = GraphQLScalarType.newScalar().name(name).coercing(object : Coercing<Any, Any> {
        override fun serialize(v: Any, c: GraphQLContext, l: Locale): Any = out(v)
        override fun parseValue(v: Any, c: GraphQLContext, l: Locale): Any = v
        override fun parseLiteral(v: Value<*>, vars: CoercedVariables, c: GraphQLContext, l: Locale): Any =
            (v as? StringValue)?.value ?: throw CoercingParseLiteralException("$name: a string literal is expected")
    }).build()

    @Suppress("UNCHECKED_CAST")
    private fun bells(e: DataFetchingEnvironment): MutableList<Obj> =
        e.graphQlContext.get<Obj>("user")?.getList("bells") as MutableList<Obj>? ?: throw IllegalStateException("Unauthorized")

    private fun graphql(c: Call): Reply {
        val body = c.body as Map<*, *>
        val user = users().firstOrNull { c.token != null && it["token"] == c.token }
        @Suppress("UNCHECKED_CAST")
        val input = ExecutionInput.newExecutionInput()
            .query(body["query"] as String)
            .operationName(body["operationName"] as String?)
            .variables(body["variables"] as Map<String, Any?>? ?: emptyMap())
            .graphQLContext(if (user != null) mapOf("user" to user) else emptyMap())
            .build()
        return Reply(200, graphQL.execute(input).toSpecification())
    }

    // endregion
}

/** A plain solid square PNG; the colour follows the path, so different images tell apart. */
internal fun png(key: String, size: Int = 48): ByteArray {
    val palette = intArrayOf(0x3F51B5, 0xE91E63, 0x009688, 0xFF9800, 0x8BC34A, 0x9C27B0, 0x03A9F4, 0x795548)
    val rgb = palette[Math.floorMod(key.hashCode(), palette.size)]
    val bytes = ByteArrayOutputStream()
    val out = DataOutputStream(bytes)
    fun chunk(type: String, data: ByteArray) {
        val crc = CRC32().apply { update(type.toByteArray()); update(data) }
        out.writeInt(data.size); out.write(type.toByteArray()); out.write(data); out.writeInt(crc.value.toInt())
    }
    out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
    chunk("IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
    val row = ByteArray(1 + size * 3) { i -> if (i == 0) 0 else (rgb shr (8 * (2 - (i - 1) % 3))).toByte() }
    chunk("IDAT", ByteArrayOutputStream().also { z -> DeflaterOutputStream(z).use { d -> repeat(size) { d.write(row) } } }.toByteArray())
    chunk("IEND", ByteArray(0))
    return bytes.toByteArray()
}

private val RELATIVE = Regex("now(?:([+-])((?:\\d+[dhm])+))?")

internal fun toKotlin(e: JsonElement): Any? = when (e) {
    is JsonObject -> e.mapValuesTo(LinkedHashMap()) { toKotlin(it.value) }
    is JsonArray -> e.mapTo(ArrayList()) { toKotlin(it) }
    JsonNull -> null
    is JsonPrimitive -> if (e.isString) relativeDate(e.content) ?: e.content else e.booleanOrNull ?: e.intOrNull ?: e.longOrNull ?: e.double
}

internal fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(v.map(::toJson))
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    else -> JsonPrimitive(v.toString())
}

/** "now", "now+2d", "now-1h30m" as an ISO-8601 instant; null for any other text. */
private fun relativeDate(s: String): String? {
    val m = RELATIVE.matchEntire(s) ?: return null
    var t = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    val sign = if (m.groupValues[1] == "-") -1 else 1
    Regex("(\\d+)([dhm])").findAll(m.groupValues[2]).forEach {
        t = t.plus(sign * it.groupValues[1].toLong(), mapOf("d" to ChronoUnit.DAYS, "h" to ChronoUnit.HOURS, "m" to ChronoUnit.MINUTES)[it.groupValues[2]]!!)
    }
    return t.toString()
}

/** Starts the stand-in (args: [data file] [port]) and prints its base URL. */
fun main(args: Array<String>) {
    val backend = args.getOrNull(0)?.let { Backend(Path.of(it)) } ?: Backend()
    println(backend.start(args.getOrNull(1)?.toInt() ?: 0))
    Thread.currentThread().join()
}
