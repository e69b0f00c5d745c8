package ru.melvivan.esport.android

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.ServiceWorkerClient
import android.webkit.ServiceWorkerController
import android.webkit.ServiceWorkerWebSettings
import android.webkit.WebSettings
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration
import org.jetbrains.compose.resources.AndroidContextProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.android.streaming.RecordService
import ru.melvivan.esport.android.ui.MainActivity
import ru.melvivan.esport.android.ui.MainFragment3
import ru.melvivan.esport.android.ui.web.WebFragment
import ru.melvivan.esport.android.ui.web.WebViewComponent
import ru.melvivan.esport.shared.Theme
import stubs.backend.Backend

/** What the tests and the start command share: the backend stand-in, the launch, waiting, reading the screen. */
object Harness {
    /** Started once per test JVM; the app is pointed at it before its Application is created. */
    val backend: Backend by lazy { Backend().also { System.setProperty("esport.backend", it.start()) } }

    /** The launcher activity of the manifest, started as the launcher would. */
    fun launch(): ActivityController<Activity> {
        val context = RuntimeEnvironment.getApplication()
        // Android creates the manifest's providers at start; Robolectric leaves that to the host
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, context.packageName + ".resources.AndroidContextProvider")
        // and binds services for real, where Robolectric hands out a null name and binder
        val record = Robolectric.buildService(RecordService::class.java).create().get()
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, RecordService::class.java), record.onBind(null))
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /**
     * Runs the main looper until [condition] gives a value (the app's work runs on io threads and posts back);
     * the looper's clock moves on with the real one, so delayed main-thread tasks run too.
     */
    fun <T : Any> until(timeoutMs: Long = 15_000, condition: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            condition()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(25)
        }
    }

    /** Runs the main looper for a while (lets background requests finish). */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(25)
        }
    }

    /** Texts of the shown TextViews and of the Compose semantics, in layout order. */
    fun visibleTexts(root: View): List<String> {
        val out = ArrayList<String>()
        fun compose(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::compose)
        }
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewRootForTest) compose(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Clicks the Compose node that shows [text]. */
    fun click(a: Activity, text: String) {
        tap(a) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        settle(300)
    }

    /** Invokes the click action of the first clickable Compose node of [a]'s window that [matches], once there is one. */
    fun tap(a: Activity, matches: (SemanticsNode) -> Boolean) {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        fun node(n: SemanticsNode): SemanticsNode? =
            n.takeIf { n.config.getOrNull(SemanticsActions.OnClick) != null && matches(n) } ?: n.children.firstNotNullOfOrNull(::node)
        val node = until { roots(a.window.decorView).firstNotNullOfOrNull { node(it.semanticsOwner.rootSemanticsNode) } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Signs in through the top bar's login page, the page handing over [token]. */
    fun signIn(a: MainActivity, token: String) {
        click(a, Theme.text().auth.doAuth)
        js(a).handle("localStorage", "cw-token", token)
        until { a.accountService.account.value as? AuthorizedAccount }
        until { a.supportFragmentManager.findFragmentById(R.id.fragment_main) as? MainFragment3 }
    }

    private val answered = HashSet<Any>()

    /** What the shown page's WebView was asked to load (the page answers the app's probe for in-page navigation: a fresh page has none). */
    fun page(a: Activity): ShadowWebView.LoadDataWithBaseURL = until {
        val s = webView(a)?.let { shadowOf(it) } ?: return@until null
        val probe = s.lastEvaluatedJavascriptCallback
        if (probe != null && s.lastEvaluatedJavascript.contains("navigateByUrl") && answered.add(probe)) {
            probe.onReceiveValue("\"undefined\"")
            s.lastLoadDataWithBaseURL
        } else null
    }

    /** The `android` JavaScript interface of the shown page, once it is loaded. */
    fun js(a: Activity): WebFragment {
        page(a)
        return shadowOf(webView(a)!!).getJavascriptInterface("android") as WebFragment
    }

    /** The WebView of the activity's shown fragment, or of its window. */
    fun webView(a: Activity): WebViewComponent? =
        webViewIn((a as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.fragment_main)?.view ?: a.window.decorView)

    private fun webViewIn(v: View): WebViewComponent? = v as? WebViewComponent
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webViewIn(g.getChildAt(it)) } }

    /** Opens the drawer as a user does: a tap on the toolbar's navigation button. */
    fun openDrawer(activity: Activity) {
        val toolbar = activity.requireViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it is ImageButton && it.isShown }.performClick()
        val drawer = activity.requireViewById<DrawerLayout>(R.id.drawerLayout)
        until { drawer.computeScroll(); drawer.takeIf { it.isDrawerOpen(Gravity.START) } } // Robolectric draws no frames to slide it
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

/** The host's service-worker controller, which Robolectric's WebView lacks: it keeps what the app sets. */
@Implements(ServiceWorkerController::class)
class ShadowServiceWorkerController {
    companion object {
        private val controller = object : ServiceWorkerController() {
            var client: ServiceWorkerClient? = null
            val settings = object : ServiceWorkerWebSettings() {
                var cache = WebSettings.LOAD_DEFAULT
                var content = true
                var file = false
                var block = false
                override fun setCacheMode(mode: Int) { cache = mode }
                override fun getCacheMode() = cache
                override fun setAllowContentAccess(allow: Boolean) { content = allow }
                override fun getAllowContentAccess() = content
                override fun setAllowFileAccess(allow: Boolean) { file = allow }
                override fun getAllowFileAccess() = file
                override fun setBlockNetworkLoads(flag: Boolean) { block = flag }
                override fun getBlockNetworkLoads() = block
            }
            override fun getServiceWorkerWebSettings(): ServiceWorkerWebSettings = settings
            override fun setServiceWorkerClient(client: ServiceWorkerClient?) { this.client = client }
        }

        @JvmStatic
        @Implementation
        fun getInstance(): ServiceWorkerController = controller
    }
}
