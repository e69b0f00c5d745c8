package ru.melvivan.esport.android

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.melvivan.esport.acccount.AnonymousAccount
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.android.ui.MainActivity
import ru.melvivan.esport.android.ui.MainFragment3
import ru.melvivan.esport.android.ui.web.WebActivity
import ru.melvivan.esport.android.ui.web.WebViewComponent
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.shared.Theme

/** Jobs 2 to 6: portal pages, sign in, Google sign-in for the page, sign out, profile and my channel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [ShadowServiceWorkerController::class])
class PortalTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() { Harness.backend }
    }

    /**
     * Backend.reset reloads the state from the data file, so tokens, pushes and other writes made
     * by an earlier test are dropped.
     */
    @Before
    fun reset() { Harness.backend.reset() }

    /**
     * A getter rather than a stored value, so every use reads the base URL as it is at that
     * moment.
     */
    private val base get() = Harness.backend.baseUrl
    /**
     * The sign-in label from the theme texts. In WebActivity's drawer the tests click it in upper
     * case.
     */
    private val login get() = Theme.text().auth.doAuth

    @Test
    fun portalPagesOpenInMainActivity() {
        // Launch is expected to open MainActivity; if another activity comes up, the cast throws.
        val a = Harness.launch().get() as MainActivity
        // Each pair is a bottom tab and its portal path. A tap must load "$base" plus that path,
        // e.g. the shop tab gives "$base/shop".
        for ((tab, path) in listOf(R.id.nav_action_ladder to "/ladder", R.id.nav_action_webcups to "/webcups",
                R.id.nav_action_cups to "/cups", R.id.nav_action_shop to "/shop")) {
            a.findViewById<View>(tab).performClick()
            assertEquals("$base$path", Harness.page(a).baseUrl)
        }
        Harness.click(a, "Money Cup") // the drawer's Services
        assertEquals("$base/cups?cupType=money-cup", Harness.page(a).baseUrl)
        // WebSettings.MIXED_CONTENT_NEVER_ALLOW: the web view must refuse http content inside
        // https pages.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, Harness.webView(a)!!.settings.mixedContentMode)
        val wv = Harness.webView(a)!!
        shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, "cyberhero://cups/c-1") // a link in the page
        assertEquals("$base/cups/c-1", Harness.page(a).baseUrl)
        Harness.signIn(a, "token-alice")
        a.findViewById<View>(R.id.nav_action_ladder).performClick()
        val load = Harness.page(a)
        // A signed-in page load hands the token over twice: a script that writes it to
        // localStorage under cw-token, and a cw-token cookie for the page's URL. The test checks
        // both.
        assertTrue(load.data.contains("localStorage.setItem('cw-token',\"token-alice\")"))
        assertTrue(CookieManager.getInstance().getCookie(load.baseUrl).contains("cw-token=token-alice"))
        a.findViewById<View>(R.id.webview_button_dismiss).performClick() // back
        // After the back button the main fragment comes back, and the bottom navigation selects
        // the main item again.
        Harness.until { a.supportFragmentManager.findFragmentById(R.id.fragment_main) as? MainFragment3 }
        assertEquals(R.id.nav_action_main, a.bottomNavigation!!.selectedItemId)
    }

    @Test
    fun inPageNavigationKeepsTheQuery() {
        val a = Harness.launch().get() as MainActivity
        a.findViewById<View>(R.id.nav_action_ladder).performClick()
        // a portal on its own host (the stand-in's has a port, which a page's host never holds)
        val wv = WebViewComponent(a, ProjectData("https", "portal.example", "a", "Android"), Harness.js(a).webViewService)
        wv.doLoadPage("https://portal.example/cups", null)
        // The JSON-quoted "undefined" answers the component's script check for the first load.
        shadowOf(wv).lastEvaluatedJavascriptCallback.onReceiveValue("\"undefined\"")
        wv.doLoadPage("https://portal.example/cups?cupType=money-cup#top", null) // the page navigates itself
        // The same check now answers "function", so the second load of the same portal is handed
        // to the page's own navigation instead of a reload.
        shadowOf(wv).lastEvaluatedJavascriptCallback.onReceiveValue("\"function\"")
        assertTrue(shadowOf(wv).lastEvaluatedJavascript.contains("navigateByUrl(\"\\/cups?cupType=money-cup#top\")"))
    }

    @Test
    fun signIn() {
        val a = Harness.launch().get() as MainActivity
        Harness.click(a, login)
        val auth = Harness.js(a)
        // Tapping the sign-in label loads the auth page into MainActivity's own web view.
        assertEquals("$base/auth", shadowOf(Harness.webView(a)!!).lastLoadDataWithBaseURL.baseUrl)
        auth.handle("localStorage", "cw-token", "token-alice") // the page hands over its token
        val account = Harness.until { a.accountService.account.value as? AuthorizedAccount }
        assertEquals("alice", account.userName)
        // The signed-in account's details must report premium, as the backend data has it for
        // alice.
        assertTrue(account.details.hasPremium())
        // The channel details are loaded after the account. The waiting block yields them, and
        // their key must be alice.
        assertEquals("alice", Harness.until { a.accountService.channel.value.details }.key)
        Harness.until { a.supportFragmentManager.findFragmentById(R.id.fragment_main) as? MainFragment3 }
        // takeIf makes the block null until the toolbar's visible texts hold the user name.
        Harness.until { "alice".takeIf { it in Harness.visibleTexts(a.findViewById(R.id.compose_view_toolbar)) } }
    }

    @Test
    fun signInOutsideMainActivity() {
        val main = Harness.launch()
        val a = main.get() as MainActivity
        val web = Robolectric.buildActivity(WebActivity::class.java, a.webPageIntent("/cups")).setup()
        main.pause().stop()
        Harness.click(web.get(), login.uppercase()) // the drawer's account chip
        // The tap in WebActivity must close that activity, not sign in there.
        assertTrue(web.get().isFinishing)
        main.restart().start().resume() // Android brings MainActivity back
        val auth = Harness.js(a)
        // The auth page must then be in MainActivity's web view.
        assertEquals("$base/auth", shadowOf(Harness.webView(a)!!).lastLoadDataWithBaseURL.baseUrl)
        auth.handle("localStorage", "cw-token", "token-bob")
        assertEquals("bob", Harness.until { a.accountService.account.value as? AuthorizedAccount }.userName)
    }

    @Test
    fun signInEndsWhileInTheBackground() {
        val main = Harness.launch()
        val a = main.get() as MainActivity
        Harness.click(a, login)
        val auth = Harness.js(a)
        main.pause().stop() // the user leaves the app while the page signs in
        auth.handle("localStorage", "cw-token", "token-alice") // the login page then opens the main tab
        // The token arrived while MainActivity was stopped. After it resumes, the account is
        // signed in and the main fragment is shown.
        main.restart().start().resume()
        assertEquals("alice", Harness.until { a.accountService.account.value as? AuthorizedAccount }.userName)
        Harness.until { a.supportFragmentManager.findFragmentById(R.id.fragment_main) as? MainFragment3 }
    }

    @Test
    fun signInWithoutMainActivity() {
        val main = Harness.launch()
        val intent = (main.get() as MainActivity).webPageIntent("/cups")
        // MainActivity is destroyed first, so WebActivity has no MainActivity to hand the sign-in
        // to.
        main.pause().stop().destroy()
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup()
        Harness.click(web.get(), login.uppercase())
        // Sign-in then starts a second WebActivity, and the test builds it from the intent the
        // first one started.
        val auth = Robolectric.buildActivity(WebActivity::class.java, Harness.until { shadowOf(web.get()).nextStartedActivity }).setup().get()
        assertEquals("$base/auth", Harness.page(auth).baseUrl)
        (shadowOf(Harness.webView(auth)!!).getJavascriptInterface("android") as WebActivity).handle("localStorage", "cw-token", "token-bob")
        assertEquals("bob", Harness.until { auth.accountService.account.value as? AuthorizedAccount }.userName)
        // That WebActivity must finish itself once the token is in.
        assertTrue(auth.isFinishing)
    }

    @Test
    fun googleSignInForThePage() {
        val a = Harness.launch().get() as MainActivity
        Harness.click(a, login)
        // The page event auth/google-auth asks the app for Google sign-in, which it starts for a
        // result.
        Harness.js(a).handle("auth", "google-auth", null)
        val signIn = Harness.until { shadowOf(a).nextStartedActivityForResult }
        // The intent must target Play services' sign-in hub activity.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.intent.component!!.className)
        // Play services hands back the signed-in account
        shadowOf(a).receiveResult(signIn.intent, Activity.RESULT_OK, Intent()
            .putExtra("googleSignInStatus", Status.RESULT_SUCCESS).putExtra("googleSignInAccount", googleAccount("id-token-1")))
        val wv = Harness.webView(a)!!
        // The id token goes back to the page through window.cyberhero.appEvent. The waiting block
        // yields the last evaluated script only once it holds appEvent.
        assertEquals("window.cyberhero.appEvent('auth', 'google-auth', 'id-token-1');",
            Harness.until { shadowOf(wv).lastEvaluatedJavascript.takeIf { it.contains("appEvent") } })
    }

    @Test
    fun signOut() {
        // A var, because every sign-out replaces MainActivity with a new one and signedOut returns
        // the new controller.
        var main = Harness.launch()
        Harness.signIn(main.get() as MainActivity, "token-alice")
        main.get().findViewById<View>(R.id.nav_action_shop).performClick()
        Harness.page(main.get())
        val wv = Harness.webView(main.get())!!
        shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, "cyberhero://logout")
        main = signedOut(main)
        Harness.signIn(main.get() as MainActivity, "token-bob")
        // The second path to sign out: the "Выход" item, tapped after signing in again in the new
        // activity.
        Harness.click(main.get(), "Выход") // the drawer's Services
        signedOut(main)
    }

    @Test
    fun profileAndMyChannel() {
        val a = Harness.launch().get() as MainActivity
        Harness.signIn(a, "token-alice")
        Harness.click(a, "alice") // the account chip
        // The account chip opens the signed-in user's profile page, /user/ plus the user name.
        assertEquals("$base/user/alice", Harness.page(a).baseUrl)
        myChannel(a)
        // My channel opens /stream/ plus the channel's key, here alice.
        assertEquals("$base/stream/alice", Harness.page(a).baseUrl)
    }

    @Test
    fun myChannelWithoutKeyCreatesOne() {
        val a = Harness.launch().get() as MainActivity
        Harness.signIn(a, "token-bob")
        myChannel(a)
        // The test expects bob's channel to have no key, so My channel opens the create-channel
        // page.
        assertEquals("$base/create-channel", Harness.page(a).baseUrl)
    }

    /**
     * performIdentifierAction runs the My channel item's handler as a tap would, without the menu
     * being shown.
     */
    private fun myChannel(a: MainActivity) =
        a.findViewById<NavigationView>(R.id.navigation_profile).menu.performIdentifierAction(R.id.nav_action_my_channel, 0)

    /** The logout MainActivity as Android starts it; the one before it is gone. */
    private fun signedOut(old: ActivityController<Activity>): ActivityController<Activity> {
        // Sign-out starts MainActivity anew from the old activity; the test builds that intent
        // into a real activity.
        val intent = Harness.until { shadowOf(old.get()).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // buildActivity gives ActivityController<MainActivity>. It is cast to the Activity-typed
        // controller that Harness.launch returns, so the caller's var can hold either.
        @Suppress("UNCHECKED_CAST")
        val next = Robolectric.buildActivity(MainActivity::class.java, intent).setup() as ActivityController<Activity>
        assertTrue(old.get().isFinishing)
        // The old activity is destroyed only after the new one is set up, in the order Android
        // uses.
        old.pause().stop().destroy()
        val a = next.get() as MainActivity
        assertEquals(AnonymousAccount, a.accountService.account.value)
        // After sign-out, the stored token and account must both be cleared, and the app must
        // point at the new MainActivity.
        assertNull(EsportApp.app.storageService.authToken)
        assertNull(EsportApp.app.storageService.authorizedAccount)
        assertEquals(a, EsportApp.app.mainActivity)
        return next
    }

    /** A signed-in Google account as Play services parcels it (id token in field 3). */
    private fun googleAccount(idToken: String): GoogleSignInAccount {
        val p = Parcel.obtain()
        // beginObjectHeader reserves the object's header. finishObjectHeader fills in its length
        // after all fields, so every write must sit between the two.
        val h = SafeParcelWriter.beginObjectHeader(p)
        SafeParcelWriter.writeInt(p, 1, 3)
        SafeParcelWriter.writeString(p, 2, "g-1", false)
        SafeParcelWriter.writeString(p, 3, idToken, false)
        SafeParcelWriter.writeString(p, 4, "alice@example.org", false)
        SafeParcelWriter.writeLong(p, 8, Long.MAX_VALUE / 1000)
        SafeParcelWriter.writeString(p, 9, "alice@example.org", false)
        // The scope list is written as a typed list of Scope parcelables, here just email.
        SafeParcelWriter.writeTypedList(p, 10, listOf(Scope("email")), false)
        SafeParcelWriter.finishObjectHeader(p, h)
        // Writing leaves the position at the end of the parcel; without this rewind, CREATOR would
        // read from the end.
        p.setDataPosition(0)
        // The parcel is recycled only after the account has been read out of it.
        return GoogleSignInAccount.CREATOR.createFromParcel(p).also { p.recycle() }
    }
}
