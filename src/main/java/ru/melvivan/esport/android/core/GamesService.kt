package ru.melvivan.esport.android.core

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import android.util.Base64OutputStream

import com.badoo.reaktive.maybe.asSingle
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.toMaybe
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.subscribe
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.timeout

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPOutputStream

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import org.slf4j.Logger

import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.core.AndroidGame
import ru.melvivan.esport.core.BackendApiService
import ru.melvivan.esport.core.GameSearchResult
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.entity.backend.Game
import ru.melvivan.esport.core.entity.backend.ResponseWrapper
import ru.melvivan.esport.util.LoggerFactory

/**
 * Maps installed Android games to backend game data and builds the intents that launch them or
 * open their store pages.
 */
class GamesService(
    private val appContext: EsportApp,
    private val projectData: ProjectData,
    private val backendApiService: BackendApiService
) {
    
    @Deprecated("")
    private val hardcodedGames = ConcurrentHashMap<String, AndroidGame>() // game url -> AndroidGame
    /**
     * Filled asynchronously by the search callbacks on I/O threads while the UI thread reads it,
     * so its contents depend on how many searches have finished.
     */
    private val gamesOnDeviceDataCache = ConcurrentHashMap<String, Game>() // appId -> backend game data
    
    /**
     * Points at a drawable by its resource id under the "res" scheme. Callers get it when a game
     * has no usable poster.
     */
    private val defaultGameCover =
        Uri.Builder().scheme(LOCAL_RESOURCE_SCHEME).path(R.drawable.image_game_cover_default.toString()).build().toString()
    
    fun icon(game: AndroidGame): Drawable? =
        try {
            appContext.packageManager.getApplicationIcon(game.appId)
        } catch (ex: PackageManager.NameNotFoundException) {
            appContext.getDrawable(android.R.drawable.sym_def_app_icon)
        }
    
    fun iconMarket(): Drawable? =
        try {
            appContext.packageManager.getApplicationIcon("com.android.vending")
        } catch (ex: PackageManager.NameNotFoundException) {
            appContext.getDrawable(android.R.drawable.ic_menu_search)
        }
    
    init {
        // Keys are game urls. Two keys can share one appId, so the cache keeps whichever search
        // finishes last.
        hardcodedGames["wot-blitz"] = AndroidGame("World of Tanks Blitz", "net.wargaming.wot.blitz")
        hardcodedGames["hearthstone"] = AndroidGame("Hearthstone", "com.blizzard.wtcg.hearthstone")
        hardcodedGames["clash-royale"] = AndroidGame("Clash Royale", "com.supercell.clashroyale")
        hardcodedGames["mobile-legends"] = AndroidGame("Mobile Legends: Bang Bang", "com.mobile.legends")
        hardcodedGames["brawl-stars-showdown"] = AndroidGame("Brawl Stars", "com.supercell.brawlstars")
        hardcodedGames["pubg"] = AndroidGame("PUBG MOBILE", "com.tencent.ig")
        hardcodedGames["standoff-2"] = AndroidGame("Standoff 2", "com.axlebolt.standoff2")
        hardcodedGames["auto-chess"] = AndroidGame("Auto Chess", "com.dragonest.autochess.google")
        hardcodedGames["call-of-duty-mobile"] = AndroidGame("Call of Duty®: Mobile", "com.activision.callofduty.shooter")
        hardcodedGames["angry-birds"] = AndroidGame("Angry Birds", "com.rovio.angrybirds")
        hardcodedGames["plague-inc"] = AndroidGame("Plague Inc.", "com.miniclip.plagueinc")
        hardcodedGames["plague-inc-evolved"] = AndroidGame("Plague Inc: Evolved", "com.miniclip.plagueinc")
        
        // Runs off the caller's thread because package queries and the backend searches take a
        // while.
        val installedGamesList = object : Thread() {
            override fun run() {
                val pm = appContext.packageManager
                val installedApps = installedApps()
                val installedGames = installedGames(installedApps)
                try {
                    // Only hardcoded games that are installed on this device are looked up.
                    val hardcodedGames = hardcodedGames.values.filter { it.appId in installedApps }
                    hardcodedGames.forEach { game ->
                        searchGames(game.name).subscribe(onSuccess = {
                            if (it.isNotEmpty()) {
                                // Only the top-ranked search result is kept for each appId.
                                gamesOnDeviceDataCache[game.appId] = it.first().game
                            }
                        })
                    }
                } catch (t: Throwable) {
                    LOGGER.warn("Unable to populate installedGamesCache with hardcoded games: $t", t)
                }
                try {
                    // A failure for one package is logged and skipped, so the other games are
                    // still looked up.
                    installedGames.forEach { installedGameAppId ->
                        try {
                            val applicationInfo = pm.getApplicationInfo(installedGameAppId, 0)
                            val installedGameName = pm.getApplicationLabel(applicationInfo).toString()
                            searchGames(installedGameName).subscribe(onSuccess = {
                                if (it.isNotEmpty()) {
                                    gamesOnDeviceDataCache[installedGameAppId] = it.first().game
                                    val game = it.first().game
                                    val gameUrl = game.url
                                    val gameName = game.name
                                    if (gameUrl != null && gameName != null && !hardcodedGames.containsKey(gameUrl)) {
                                        hardcodedGames[gameUrl] = AndroidGame(gameName, installedGameAppId)
                                    }
                                }
                            })
                        } catch (ex: PackageManager.NameNotFoundException) {
                            LOGGER.warn("Unable to find name: $ex", ex)
                        }
                    }
                } catch (t: Throwable) {
                    LOGGER.warn("Unable to populate installedGamesCache with installed games: $t", t)
                }
            }
        }
        installedGamesList.start()
    }
    
    /**
     * A missing response becomes an empty list. Results come back in GameSearchResult's own
     * ordering.
     */
    fun searchGames(gamePrefix: String): Single<List<GameSearchResult>> =
        gameAutoComplete(null, gamePrefix).map { it.response?.map { g -> asSearchResult(g) }?.sorted()?.toList() ?: emptyList() }
    
    @Throws(IOException::class)
    private fun compress(data: String): String {
        val rstBao = ByteArrayOutputStream()
        val bos64 = Base64OutputStream(rstBao, Base64.DEFAULT)
        val zos = GZIPOutputStream(bos64)
        zos.write(data.toByteArray(StandardCharsets.UTF_8))
        // The gzip stream must close first so its trailer reaches the Base64 stream. Closing the
        // Base64 stream then flushes its last block. Read the buffer only after both are closed.
        zos.close()
        bos64.close()
        return rstBao.toString(StandardCharsets.UTF_8.name())
    }
    
    private fun asSearchResult(game: Game): GameSearchResult {
        val appData = resolveAndroidGame(game)
        val isInstalled = appData?.let { isInstalled(it) } ?: false
        return GameSearchResult(game, appData, isInstalled)
    }
    
    private fun resolveAndroidGame(game: Game): AndroidGame? {
        return game.apps?.android?.let { gameAppId -> game.name?.let { gameName -> AndroidGame(gameName, gameAppId)} }
    }
    
    private fun gameAutoComplete(token: String?, prefix: String): Single<ResponseWrapper<List<Game>>> {
        // Every autocomplete request sends the full list of installed package names.
        val applications: String = installedApps().joinToString(",")
        val encoded = try {
            compress(applications)
        } catch (ex: IOException) {
            LOGGER.warn("unable to compress apps list: $ex", ex)
            // If compression fails, the request goes out with a null app list rather than failing.
            null
        }
        return backendApiService.gameAutoComplete(token, prefix, encoded).subscribeOn(ioScheduler)
            .timeout(30.toDuration(DurationUnit.SECONDS), ioScheduler)
    }
    
    /**
     * Yields null on a timeout-free failed response, a success=false reply or a missing game.
     */
    fun resolveGame(gameUrl: String): Single<GameSearchResult?> =
        backendApiService.gameInfo(gameUrl).subscribeOn(ioScheduler).timeout(30.toDuration(DurationUnit.SECONDS), ioScheduler)
            .filter { it.success }
            .flatMap { it.response?.let { game -> asSearchResult(game) }.toMaybe() }.asSingle(null)
    
    fun resolveAndroidGame(url: String?): Single<GameSearchResult?> =
        url?.lowercase(Locale.getDefault())?.replaceFirst("https?://${projectData.host}".toRegex(), "")
            ?.replaceFirst("/.*/".toRegex(), "")?.replaceFirst("cyberhero-${projectData.host}", "")?.let {
                if (allowedId(it)) it else null
            }?.let { game -> resolveGame(game) }
            ?: singleOf(null)
    
    /**
     * References containing "pubg-lite-pc" resolve to null.
     */
    private fun allowedId(gameRefUrl: String): Boolean =
        !gameRefUrl.contains("pubg-lite-pc")
    
    fun launchIntent(game: AndroidGame): Intent? =
        try {
            // Any failure here is treated as "cannot launch".
            appContext.packageManager.getLaunchIntentForPackage(game.appId)
        } catch (ex: Exception) {
            null
        }
    
    /**
     * A package with no launcher activity counts as not installed.
     */
    fun isInstalled(game: AndroidGame): Boolean =
        launchIntent(game) != null
    
    fun installedGames(): List<String> =
        installedGames(installedApps())
    
    private fun installedGames(installedApps: Collection<String>): List<String> {
        val out: MutableList<String> = ArrayList()
        installedApps.forEach { installedApp ->
            try {
                val applicationInfo = appContext.packageManager.getApplicationInfo(installedApp, 0)
                // Only apps that declare the game category count.
                if (applicationInfo.category == ApplicationInfo.CATEGORY_GAME) {
                    out.add(installedApp)
                }
            } catch (ex: PackageManager.NameNotFoundException) {
                // A package can be removed between listing and lookup. It is then logged and
                // skipped.
                LOGGER.warn("Package info not found for the name: $installedApp", ex)
            }
        }
        return out.toList()
    }
    
    protected fun installedApps(): List<String> =
        appContext.packageManager.getInstalledApplications(PackageManager.GET_META_DATA).map { it.packageName }.toList()
    
    fun install(context: Activity, game: AndroidGame) {
        context.startActivity(installIntent(game))
    }
    
    fun installIntent(game: AndroidGame): Intent =
        Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse("market://details?id=${game.appId}"))
    
    fun run(context: Activity, game: AndroidGame) {
        LOGGER.info("Running $game")
        launchIntent(game)?.let { context.startActivity(it) } ?: run {
            LOGGER.warn("Unable to start $game")
        }
    }
    
    /**
     * A poster needs both a name and a mime type, otherwise the default cover is used.
     */
    fun posterUrl(game: Game): String =
        game.image
            ?.takeIf { it.name != null && it.mime != null }
            ?.let { projectData.serviceUrl("/img/game-posters/${it.name}.${it.mime}") }
            ?: defaultGameCover
    
    fun searchInstalledGames(): List<GameSearchResult> =
        gamesOnDeviceDataCache.entries.filter { it.value.name != null }.map { (gameAppId, game) ->
            game.name?.let {
                val appData = AndroidGame(it, gameAppId)
                GameSearchResult(game, appData, isInstalled(appData))
            }
        }.filterNotNull().toList()
    
    fun verifyIsInstalled(selectedItem: GameSearchResult) {
        // Leaves installed unchanged when there is no Android app data.
        selectedItem.appData?.let { appData ->
            selectedItem.isInstalled = isInstalled(appData)
        }
    }
    
    companion object {
        
        private val LOGGER: Logger = LoggerFactory.getLogger(GamesService::class)
        
        const val LOCAL_RESOURCE_SCHEME = "res"
        
    }
    
}
