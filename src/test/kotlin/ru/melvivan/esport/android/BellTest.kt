package ru.melvivan.esport.android

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.ListView
import android.widget.Button
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.android.core.CloudMessagingService
import ru.melvivan.esport.android.ui.CommonActivity
import ru.melvivan.esport.android.ui.MainActivity
import ru.melvivan.esport.android.ui.web.WebFragment
import ru.melvivan.esport.android.ui.web.WebLoginFragment
import ru.melvivan.esport.ui.view.BellVewModel
import java.time.Duration
import kotlinx.coroutines.flow.StateFlow

/** Jobs 7 (bell) and 8 (push) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [ShadowServiceWorkerController::class])
class BellTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Harness.backend }
    }

    @Before fun reset() { Harness.backend.reset() }

    @Test
    fun bell() {
        val activity = start("token-alice")
        advance(10_000) // the first poll
        Harness.until { dot(activity).takeIf { it } }
        tapBell(activity)
        val list = Harness.until { activity.window.decorView.findViewWithTag<View>("bell")?.takeIf { it.isShown } }
            .findViewById<RecyclerView>(R.id.bell_notify_list)
        Harness.until { list.takeIf { it.childCount == 3 } }
        // the shown unread rows are read on the server
        Harness.until { bells("alice").takeIf { b -> b.all { it.second == "Readied" } } }
        // a row's close button removes it
        list.getChildAt(2).findViewById<View>(R.id.item_bell_close).performClick()
        Harness.until { list.takeIf { it.childCount == 2 } }
        // polling goes on: a new message comes with the next poll
        Harness.backend.edit { state -> user(state, "alice").add(mutableMapOf("_id" to "b-new", "title" to "T", "status" to "UnReadied",
            "createdAt" to "2030-01-01T00:00:00Z", "body" to "B", "attachments" to emptyList<Any>())) }
        advance(30_000)
        Harness.until { list.takeIf { it.childCount == 4 } }
        // an attachment button opens its link as a portal page
        ArrayList<View>().also { list.findViewsWithText(it, "Открыть турнир", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        Harness.until { loadUrl(activity)?.takeIf { it == Harness.backend.baseUrl + "/cups/pubg-weekly" } }
        assertTrue(!list.isShown)
        // "delete all" empties the list on the server and closes the panel
        tapBell(activity)
        Harness.until { list.takeIf { it.isShown } }
        activity.window.decorView.findViewById<Button>(R.id.bell_action_delete).performClick()
        Harness.until { bells("alice").takeIf { it.isEmpty() } }
        Harness.until { list.takeIf { !it.isShown && it.adapter!!.itemCount == 0 } }
        // a new message, then the next portal page hands over the token again: the account is emitted anew, nothing is deleted
        Harness.backend.edit { state -> user(state, "alice").add(mutableMapOf("_id" to "b-later", "title" to "T", "status" to "UnReadied",
            "createdAt" to "2030-01-02T00:00:00Z", "body" to "B", "attachments" to emptyList<Any>())) }
        val account = EsportApp.app.accountService.account.value
        EsportApp.app.accountService.authorize("token-alice")
        Harness.until { EsportApp.app.accountService.account.value.takeIf { it !== account } }
        Harness.settle()
        assertEquals(listOf("b-later"), bells("alice").map { it.first })
    }

    @Test
    fun bellWithoutMessages() {
        // anonymous: the bell of the options menu (the top bar shows none) leads to login
        val activity = Harness.launch().get() as MainActivity
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) activity.window.decorView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_MENU))
        val menu = Harness.until { menuPanel() }
        val item = (0 until menu.count).first { (menu.getItemAtPosition(it) as MenuItem).itemId == R.id.action_bell }
        menu.performItemClick(menu.getChildAt(item), item, 0)
        Harness.until { activity.supportFragmentManager.findFragmentById(R.id.fragment_main) as? WebLoginFragment }
        // signed in with no messages, the bell says so
        EsportApp.app.accountService.authorize("token-carol")
        Harness.until { EsportApp.app.accountService.account.value as? AuthorizedAccount }
        advance(10_000)
        tapBell(activity)
        assertEquals("Сообщений нет", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun push() {
        val running = start("token-alice")
        val service = Robolectric.buildService(CloudMessagingService::class.java).create().get()
        service.onNewToken("push-token-1")
        Harness.until { Harness.backend.user("alice")!!["pushToken"]?.jsonPrimitive?.content?.takeIf { it == "push-token-1" } }
        // as FCM hands notification messages to the app in the foreground; the first is not tapped, the second replaces it
        for ((id, body, uri) in listOf(Triple("0:0", "Money Cup открыт", "/cups/money-cup"),
                Triple("0:1", "PUBG Weekly стартует через час", "/cups/pubg-weekly"))) service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "000000000000")
            putString("google.message_id", id)
            putString("gcm.n.e", "1")
            putString("gcm.n.body", body)
            putString("internal-uri", uri)
        }))
        Harness.until { dot(running).takeIf { it } } // the bell is refreshed before the first poll
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("PUBG Weekly стартует через час", shadowOf(notification).contentText)
        // the tap: Android finishes the running MainActivity (CLEAR_TOP) and starts it with the intent
        notification.contentIntent.send()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val opened = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        Harness.until { loadUrl(opened)?.takeIf { it == Harness.backend.baseUrl + "/cups/pubg-weekly" } }
    }

    private fun start(token: String): MainActivity {
        val activity = Harness.launch().get() as MainActivity
        // the login page's part: its cw-token reaches the account service
        EsportApp.app.accountService.authorize(token)
        Harness.until { EsportApp.app.accountService.account.value as? AuthorizedAccount }
        return activity
    }

    /** Lets the main looper's clock run on (the poll is timed on it). */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The unread dot of the top bar: what its bell model tells it to draw. */
    @Suppress("UNCHECKED_CAST")
    private fun dot(activity: CommonActivity): Boolean {
        val model = CommonActivity::class.java.getDeclaredMethod("getBellModel").apply { isAccessible = true }
        return (model.invoke(activity) as StateFlow<BellVewModel>).value.hasUnread
    }

    /** Taps the top bar's bell (a Compose node described "Notifications"). */
    private fun tapBell(activity: CommonActivity) {
        Harness.tap(activity) { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it == "Notifications" || it == "Оповещения" } == true }
        advance(20)
    }

    /** The options menu panel that the menu key opened (a window of its own). */
    private fun menuPanel(): ListView? {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun list(v: View): ListView? = v as? ListView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        return views.firstNotNullOfOrNull(::list)
    }

    private fun loadUrl(activity: MainActivity): String? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_main) as? WebFragment)?.arguments?.getString(WebFragment.PARAM_URL)

    private fun bells(user: String) = Harness.backend.user(user)!!["bells"]!!.jsonArray
        .map { it.jsonObject["_id"]!!.jsonPrimitive.content to it.jsonObject["status"]!!.jsonPrimitive.content }

    @Suppress("UNCHECKED_CAST")
    private fun user(state: MutableMap<String, Any?>, name: String): MutableList<Any?> =
        (state["users"] as List<MutableMap<String, Any?>>).first { (it["profile"] as Map<*, *>)["username"] == name }["bells"] as MutableList<Any?>
}
