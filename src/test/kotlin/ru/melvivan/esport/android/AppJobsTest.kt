/*
 * Runs the app under Robolectric against Harness's backend and checks six flows end to end: game
 * launch links, About and its documents, a review task, the start-up update check, analytics and
 * crash tagging, and the debug page. The backend is set up before the class and reset before each
 * test, so tests share it but not its stored data. Most steps drive real activities, then wait
 * with Harness.until and check the next started activity, the visible texts, the backend records
 * or the log tags. Tests marked LazyApplication create the Application only on first use, so their
 * setup lines run before it exists.
 */
package ru.melvivan.esport.android

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import io.sentry.Sentry
import io.sentry.protocol.User
import io.sentry.transport.NoOpTransport
import java.io.File
import java.time.Duration
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import ru.melvivan.esport.android.ui.LaunchActivity
import ru.melvivan.esport.android.ui.MainActivity
import ru.melvivan.esport.android.ui.PdfFragment
import ru.melvivan.esport.android.ui.UpdateActivity
import ru.melvivan.esport.android.ui.about.AboutActivity
import ru.melvivan.esport.android.ui.about.AboutFragment

/** Jobs 10 to 15: game launch, About and documents, review task, update check, analytics, debug page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [ShadowServiceWorkerController::class])
class AppJobsTest {
    /**
     * Reading Harness.backend before the first test moves whatever its first access does out of
     * the tests themselves.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() { Harness.backend }
    }

    /**
     * reset clears what earlier tests stored, such as tasks or metric tokens, before each test.
     */
    @Before
    fun reset() { Harness.backend.reset() }

    /**
     * Both are getters, read afresh on each use, as Robolectric gives each test its own
     * Application.
     */
    private val base get() = Harness.backend.baseUrl
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun launchOrInstallAGame() {
        val a = Harness.launch().get() as MainActivity
        a.bottomNavigation!!.findViewById<View>(R.id.nav_action_cups).performClick()
        val wv = Harness.until { Harness.webView(a) }
        // The link is passed straight to the page's WebViewClient, and the app answers it by
        // starting LaunchActivity.
        shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, "cyberhero://launch/game?gameUrl=pubg") // a link in the page
        val fromPage = shadowOf(a).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, fromPage.component!!.className)
        // the device has PUBG MOBILE installed: it is run
        val pm = shadowOf(app.packageManager)
        // Installing the package, adding its activity and giving it a MAIN/LAUNCHER filter lets
        // the package manager resolve a launch intent for this game.
        val game = ComponentName("com.tencent.ig", "com.tencent.ig.Main")
        pm.installPackage(PackageInfo().apply { packageName = game.packageName })
        pm.addActivityIfNotPresent(game)
        pm.addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // LaunchActivity is built from the very intent MainActivity started, so the gameUrl from
        // the page reaches it.
        var launch = Robolectric.buildActivity(LaunchActivity::class.java, fromPage).setup().get()
        assertEquals(game, Harness.until { shadowOf(launch).nextStartedActivity }.component)
        // Once it has started the game, the launch screen shows its text and is already finishing.
        assertTrue("Запуск игры" in Harness.visibleTexts(launch.window.decorView) && launch.isFinishing)
        // a link from outside, not installed: the store page
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("cyberhero://launch/game?gameUrl=standoff-2"))
        // The manifest routes an outside VIEW of this link to LaunchActivity.
        assertEquals(LaunchActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        launch = Robolectric.buildActivity(LaunchActivity::class.java, view).setup().get()
        // The game is not installed, so LaunchActivity opens its market page and finishes.
        assertEquals(Uri.parse("market://details?id=com.axlebolt.standoff2"), Harness.until { shadowOf(launch).nextStartedActivity }.data)
        assertTrue("Установка игры" in Harness.visibleTexts(launch.window.decorView) && launch.isFinishing)
        // an unknown game: the error stays readable, then the screen closes
        launch = Robolectric.buildActivity(LaunchActivity::class.java, Intent(view).setData(Uri.parse("cyberhero://launch/game?gameUrl=nope"))).setup().get()
        Harness.until { "Игра nope не найдена".takeIf { it in Harness.visibleTexts(launch.window.decorView) } }
        assertFalse(launch.isFinishing)
        // The screen is not finishing when the error appears, and it is finishing after the main
        // looper is idled for three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(launch.isFinishing)
    }

    @Test
    fun aboutAndDocuments() {
        val main = Harness.launch()
        val a = main.get() as MainActivity
        Harness.click(a, "О приложении") // the drawer's Services
        fun about() = Harness.until { (a.supportFragmentManager.findFragmentById(R.id.fragment_main) as? AboutFragment)?.view }
        // The title, the version label and the version name must all be visible on the About
        // screen.
        assertTrue(Harness.visibleTexts(about()).containsAll(listOf("CyberHero", "Версия", "1.4.6-liberta")))
        // Each offer button is mapped to the asset PDF it must show.
        val offers = mapOf(R.id.action_info_public_offer_t2 to "Публичная_оферта_CYBERHERO_T2.pdf",
            R.id.action_info_public_offer_t2not to "Публичная_оферта_CYBERHERO.pdf", R.id.action_info_public_offer_t2cups to "Публичная_оферта_CYBERHERO_CUPS.pdf")
        for ((button, pdf) in offers) {
            about().findViewById<View>(button).performClick()
            Harness.until { (a.supportFragmentManager.findFragmentById(R.id.fragment_main) as? PdfFragment)?.view?.findViewById<View>(R.id.pdfview)?.takeIf { it.isShown } }
            // The copy in cacheDir/docs must have the asset's byte size, so each PDF is copied out
            // of the assets before PdfFragment shows it.
            assertEquals(app.assets.open("docs/$pdf").use { it.readBytes().size.toLong() }, File(app.cacheDir, "docs/$pdf").length())
            // Back returns to About, which about() finds again for the next button.
            a.onBackPressed()
        }
        // These two documents are web pages, loaded from the backend at the given paths.
        for ((button, path) in mapOf(R.id.action_info_user_agreement to "/documents/useragreement", R.id.action_info_license_agreement to "/documents/licenseagreement")) {
            about().findViewById<View>(button).performClick()
            assertEquals("$base$path", Harness.page(a).baseUrl)
            a.onBackPressed()
        }
        // cyberhero://about, a link in a page
        a.bottomNavigation!!.findViewById<View>(R.id.nav_action_cups).performClick()
        val wv = Harness.until { Harness.webView(a) }
        shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, "cyberhero://about")
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(AboutActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        Harness.until { "1.4.6-liberta".takeIf { it in Harness.visibleTexts(screen.window.decorView) } }
        // its toolbar button opens the drawer; a Services row opens in MainActivity, brought back to the front
        Harness.openDrawer(screen)
        // Choosing a Services row in AboutActivity finishes that screen and hands the page to
        // MainActivity.
        Harness.click(screen, "Super Series")
        assertTrue(screen.isFinishing)
        // MainActivity's page changes only after it is paused and resumed, as when it comes back
        // to the front.
        main.pause().resume()
        // The Super Series row opens cups filtered by cupType=super-series.
        assertEquals("$base/cups?cupType=super-series", Harness.page(a).baseUrl)
        // outside debug mode the drawer has no debug item
        assertFalse(a.findViewById<NavigationView>(R.id.navigation_advanced).menu.findItem(R.id.nav_action_debug).isVisible)
    }

    @Test
    fun reviewTaskIsConfirmed() {
        val a = Harness.launch().get() as MainActivity
        Harness.signIn(a, "token-alice")
        a.bottomNavigation!!.findViewById<View>(R.id.nav_action_cups).performClick()
        // showFeedbackRequest returns true, and the app then records a task for the signed-in user
        // on the backend.
        assertTrue(Harness.js(a).showFeedbackRequest()) // the page asks for a review
        val task = Harness.until { Harness.backend.user("alice")!!["tasks"]!!.jsonArray.firstOrNull() }.jsonObject
        // Both ids are fixed values that the app sends with the task.
        assertEquals("62f62d5a51033b3a2c4afcfa", task["taskId"]!!.jsonPrimitive.content)
        assertEquals("CLICK", task["subTaskId"]!!.jsonPrimitive.content)
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    fun updateCheckAtStart() {
        // A minVersion of 1.5.0 is above the running 1.4.6, so the update screen opens.
        val update = updateScreen { it["minVersion"] = "1.5.0" }
        // no skipping: back does not close it
        update.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        update.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        update.onBackPressed()
        assertFalse(update.isFinishing)
        update.findViewById<View>(R.id.button_update_application).performClick()
        val store = shadowOf(update).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The update button opens the store page for the app's package.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=ru.tele2.cyberhero.pro"), store.data)
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    fun updateWithoutStoreUrlCanBeSkipped() {
        // Without appUrl, the button reads OK and back closes the screen.
        val update = updateScreen { it["minVersion"] = "1.5.0"; it.remove("appUrl") }
        assertEquals("OK", update.findViewById<TextView>(R.id.button_update_application).text)
        update.onBackPressed()
        assertTrue(update.isFinishing)
    }

    /** The app started against a backend whose version record [edit] changed; the update screen it opens. */
    private fun updateScreen(edit: (MutableMap<String, Any?>) -> Unit): UpdateActivity {
        // The backend's record is untyped, so the version entry is cast to a mutable map before
        // edit changes it.
        @Suppress("UNCHECKED_CAST")
        Harness.backend.edit { edit(it["version"] as MutableMap<String, Any?>) }
        Harness.launch()
        // until polls shadowOf(app).nextStartedActivity, and each poll takes one started intent
        // off the queue, so intents for other activities are passed over until UpdateActivity's
        // shows up.
        val intent = Harness.until { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == UpdateActivity::class.java.name } }
        return Robolectric.buildActivity(UpdateActivity::class.java, intent).setup().get()
    }

    @Test
    fun analyticsAndCrashTagging() {
        // Making FA loggable lets the Firebase Analytics screen messages checked below reach
        // ShadowLog.
        ShadowLog.setLoggable("FA", Log.VERBOSE) // adb shell setprop log.tag.FA VERBOSE, as Firebase Analytics advises
        // the Sentry SDK as its auto-init provider starts it on a device (nothing is sent from here)
        Sentry.init({ it.dsn = "https://key@sentry.invalid/1"; it.setTransportFactory { _, _ -> NoOpTransport.getInstance() } }, true)
        try {
            val a = Harness.launch().get() as MainActivity
            // The AppMetrica log shows the activation at launch.
            assertTrue(metrica().contains("activated"))
            Harness.signIn(a, "token-alice")
            // uid is taken from the latest "profile " log line, after the suffix that metrica()
            // strips.
            val uid = metrica().last { it.startsWith("profile ") }.removePrefix("profile ")
            // The backend must hold the same uid as the user's metricToken.
            assertEquals(uid, Harness.until { Harness.backend.user("alice")!!["metricToken"]?.jsonPrimitive?.takeIf { it.isString }?.content })
            // The first sign-in sends eventFirstAuth carrying that uid, the user id and the user's
            // number.
            assertTrue(metrica().any { it.startsWith("event eventFirstAuth {uid=$uid, userId=u-alice, userMsisdn=+70000000001}") })
            var user: User? = null
            Sentry.configureScope { user = it.user }
            assertEquals("alice", user?.username)
            assertEquals("u-alice", user?.id)
            // a page view and the page's own event
            a.bottomNavigation!!.findViewById<View>(R.id.nav_action_cups).performClick()
            // The page's event name and JSON body are logged unchanged as an AppMetrica event.
            Harness.js(a).dispatchEvent("cupJoin", "{\"cup\":\"pubg-weekly\"}")
            assertTrue(metrica().any { it.startsWith("event cupJoin {\"cup\":\"pubg-weekly\"}") })
            // Firebase Analytics takes the page's screen; its process-wide instance stays bound to the first test's
            // Application (Robolectric makes one per test), and then declines the activity it does not know
            Harness.until { ShadowLog.getLogsForTag("FA").firstOrNull { it.msg.startsWith("Setting current screen to name, class: WEB,") ||
                it.msg == "setCurrentScreen must be called with an activity in the activity lifecycle" } }
        } finally {
            // Closing Sentry in finally keeps its global state from reaching later tests, even
            // when an assert fails.
            Sentry.close()
        }
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    fun debugPageInDebugMode() {
        // With this device fingerprint the app enters debug mode, so the drawer must show its
        // debug item.
        ShadowBuild.setFingerprint("vendor/phone/phone:15/AP3A/1:user/release-keys") // a device: debug mode by the app's rule
        val a = Harness.launch().get() as MainActivity
        val drawer = a.findViewById<NavigationView>(R.id.navigation_advanced).menu
        assertTrue(drawer.findItem(R.id.nav_action_debug).isVisible)
        drawer.performIdentifierAction(R.id.nav_action_debug, 0)
        // The debug item loads a debug page whose URL carries a hash query parameter.
        assertTrue(Harness.page(a).baseUrl.startsWith("http://debug.example/cyberhero.html?hash="))
    }

    /**
     * Each AppMetrica message is cut before " (profile ", so tests can match on the event text
     * alone.
     */
    private fun metrica(): List<String> = ShadowLog.getLogsForTag("AppMetrica").map { it.msg.substringBefore(" (profile ") }

}
