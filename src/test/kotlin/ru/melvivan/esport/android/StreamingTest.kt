/*
 * Robolectric tests of screen streaming: the StreamingActivity form opened from a page link, the
 * audio permission and media projection consent, RecordService in the foreground with its
 * notification, and the restream toggles backed by the backend's restream config. signedIn must
 * run first in each test: it launches MainActivity into the main field, waits for the first
 * RecordService binding, and blocks later bindings. The app's private state, such as the RTMP
 * display, the restream config and the popup, is read by reflection through field, and what the
 * app sent is checked in the backend's user record.
 */
package ru.melvivan.esport.android

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.ListPopupWindow
import android.widget.SeekBar
import android.widget.TextView
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import java.net.URL
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.melvivan.esport.acccount.AnonymousAccount
import ru.melvivan.esport.android.streaming.RecordService
import ru.melvivan.esport.android.streaming.StreamingService
import ru.melvivan.esport.android.streaming.ui.StreamingActivity
import ru.melvivan.esport.android.ui.MainActivity
import ru.melvivan.esport.channel.Channel

/** Job 9: stream the screen (StreamingActivity, StreamingService, RecordService, the RTMP stand-in) and the restream toggles. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = [ShadowServiceWorkerController::class])
class StreamingTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() { Harness.backend }
    }

    /**
     * Backend.reset reloads the data file, so channel edits and restream flags from an earlier
     * test are dropped.
     */
    @Before
    fun reset() { Harness.backend.reset() }

    /**
     * A getter, so it reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun streamTheScreenFromAPageLink() {
        val a = signedIn("token-alice")
        a.requireViewById<View>(R.id.nav_action_cups).performClick()
        val wv = Harness.until { Harness.webView(a) }
        // The gameUrl query parameter must open StreamingActivity with that game already chosen.
        shadowOf(wv).webViewClient.shouldOverrideUrlLoading(wv, "cyberhero://streaming/go?gameUrl=brawl-stars-showdown") // a link in the page
        val s = Robolectric.buildActivity(StreamingActivity::class.java, Harness.until { shadowOf(a).nextStartedActivity }).setup().get()
        val name = s.requireViewById<TextView>(R.id.steaming_name)
        val game = s.requireViewById<AutoCompleteTextView>(R.id.steaming_game)
        // Game and stream name are filled asynchronously. takeIf keeps the block null until both
        // show the expected values.
        Harness.until { game.text.toString().takeIf { it == "Brawl Stars" && name.text.toString() == "Alice: PUBG вечером" } }

        name.setText("Вечерний стрим")
        // the picker: the game search of the backend, then a tap on the result
        game.requestFocus()
        // The backend's searchGames matches names that contain the text, ignoring case; the test
        // expects one result, Standoff 2.
        game.setText("stand")
        // mPopup is AutoCompleteTextView's private ListPopupWindow. The list view is taken only
        // once the popup is showing with one item.
        val list = Harness.until { popup(game).listView?.takeIf { game.isPopupShowing && it.adapter?.count == 1 } }
        // Position 0 is the only suggestion; clicking it fills the field with the game's name.
        list.performItemClick(list, 0, 0)
        assertEquals("Standoff 2", game.text.toString())
        drag(s.requireViewById(R.id.steaming_quality), 3) // HD 720

        s.requireViewById<View>(R.id.steaming_button).performClick()
        // The start button first asks for RECORD_AUDIO alone; single() fails if any other
        // permission is requested with it.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(s).lastRequestedPermission.requestedPermissions.single())
        // The shadow app is granted the permission before the result is delivered, so a check made
        // while handling the result sees it granted.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        @Suppress("DEPRECATION")
        s.onRequestPermissionsResult(shadowOf(s).lastRequestedPermission.requestCode, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val consent = Harness.until { shadowOf(s).nextStartedActivityForResult }
        // Next comes the media projection consent, started for a result with StreamingService's
        // request code.
        assertEquals(StreamingService.ACTION_MANAGE_MEDIA_PROJECTION_REQUEST_CODE, consent.requestCode)
        val record = record(a)
        // Robolectric only records the startService intent. The test passes it to the bound
        // RecordService instance, with flags 0 and start id 1.
        record.onStartCommand(shadowOf(app).nextStartedService, 0, 1) // the started foreground service
        // The consent result is delivered only after the service has its start command.
        shadowOf(s).receiveResult(consent.intent, Activity.RESULT_OK, Intent())

        val title = s.requireViewById<TextView>(R.id.steaming_title)
        Harness.until { title.text.toString().takeIf { it == "В эфире" } }
        assertTrue("Трансляция началась" in Harness.visibleTexts(s.window.decorView)) // the overlay message
        val channel = Harness.backend.user("alice")!!["channel"]!!.jsonObject
        // Starting the stream must have written the chosen title and the game's id into the user's
        // channel on the backend.
        assertEquals("Вечерний стрим" to "g-standoff", channel["title"]!!.jsonPrimitive.content to channel["game"]!!.jsonPrimitive.content)
        val display = field(record, "rtmpDisplay")!!
        // The RTMP URL carries the user's key from the backend. The private fields are read off
        // RecordService's rtmpDisplay.
        assertEquals("rtmp://stream.example/live/alice?key=sk-alice-3f9a", field(display, "url"))
        // The HD 720 step must give a 1280 by 720 display.
        assertEquals(1280 to 720, field(display, "width") to field(display, "height"))
        assertEquals("HD 720", EsportApp.app.storageService.quality) // the stored choice
        val notification = shadowOf(record).lastForegroundNotification
        // The foreground notification has two actions, in this order: stop the stream, then mute
        // the sound.
        assertEquals(listOf("Остановить трансляцию", "Выключить звук"), notification.actions.map { it.title })
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The waiting block yields the notification's big text once it begins with "00:0".
        Harness.until { shown.getNotification(RecordService.NOTIFICATION_RECORD_ID)?.extras?.getCharSequence(Notification.EXTRA_BIG_TEXT)?.takeIf { it.startsWith("00:0") } }

        // Mute from the notification; its tap opens the screen, on air, whose button stops
        notification.actions[1].actionIntent.send()
        // The mute action's PendingIntent is sent, and the display's private audioMuted flag must
        // become true.
        Harness.until { (field(display, "audioMuted") as Boolean).takeIf { it } }
        // The notification's content intent is rebuilt into a second StreamingActivity, which must
        // open in the on-air state.
        val back = Robolectric.buildActivity(StreamingActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        assertEquals("В эфире", back.requireViewById<TextView>(R.id.steaming_title).text.toString())
        back.requireViewById<View>(R.id.steaming_button).performClick()
        // Stopping from the second screen must also reset the first one's title.
        Harness.until { title.text.toString().takeIf { it == "Трансляция экрана" } }
        assertFalse(field(display, "streaming") as Boolean)
        // After stopping, the service has left the foreground and no notification remains.
        assertTrue(shadowOf(record).isForegroundStopped && shown.allNotifications.isEmpty())
    }

    @Test
    fun restreamTogglesEnableAndLinkAndUnbind() {
        val a = signedIn("token-alice")
        val controller = Robolectric.buildActivity(StreamingActivity::class.java, Intent(a, StreamingActivity::class.java)).setup()
        val s = controller.get()
        val twitch = s.requireViewById<CheckBox>(R.id.streaming_restream_twitch_check)
        val youtube = s.requireViewById<CheckBox>(R.id.streaming_restream_youtube_check)
        // The restream section is shown only once its state is loaded; the waiting block yields
        // the view when it is shown.
        Harness.until { s.requireViewById<View>(R.id.streaming_restream_view).takeIf { it.isShown } }
        assertFalse(twitch.isChecked || youtube.isChecked) // twitch linked but off, youtube not linked
        // each reload of the restream state gives the screen a new config
        var config = field(s, "reStreamConfig")
        fun reloaded() { config = Harness.until { field(s, "reStreamConfig")?.takeIf { it !== config } } }

        twitch.performClick() // linked: the config is written
        reloaded()
        // restream maps values to strings, so the flag is compared with "true".
        assertEquals("true", restream("twitch")["enabled"])

        youtube.performClick() // not linked: its sign-in page opens
        val page = Harness.until { shadowOf(s).nextStartedActivity }
        // The link comes from the backend's restreamAuth: its own callback URL with the profile's
        // _id as state, here u-alice.
        assertEquals(Intent.ACTION_VIEW to "${Harness.backend.baseUrl}/api/restream/callback/youtube?state=u-alice", page.action to page.dataString)
        // A GET on the callback runs the backend's restreamBind, which marks youtube as both bound
        // and enabled.
        URL(page.dataString).readText() // the user signs in there
        // Pausing and resuming the screen reloads the restream state.
        controller.pause().resume()
        reloaded()
        assertTrue(youtube.isChecked && twitch.isChecked)

        // Turning off a bound platform unbinds it. The backend's restreamUnbind sets both bound
        // and enabled to false.
        twitch.performClick() // off: unbound
        reloaded()
        assertEquals("false", restream("twitch")["bound"])
        assertFalse(twitch.isChecked)

        // the toolbar button opens the drawer, whose "Выход" signs out through MainActivity, brought back to the front
        Harness.openDrawer(s)
        Harness.click(s, "Выход")
        assertTrue(s.isFinishing)
        // Resuming MainActivity brings it to the front so it can run the sign-out.
        main.pause().resume()
        // The waiting block yields the next intent started from MainActivity that carries
        // EXTRA_LOGOUT_ON_START set to true.
        val out = Harness.until { shadowOf(a).nextStartedActivity?.takeIf { it.getBooleanExtra(MainActivity.EXTRA_LOGOUT_ON_START, false) } }
        // Setting up a MainActivity from that intent performs the sign-out.
        Robolectric.buildActivity(MainActivity::class.java, out).setup()
        assertEquals(AnonymousAccount, a.accountService.account.value)
    }

    @Test
    fun aReconnectedRecordServiceAsksNoConsent() {
        val a = signedIn("token-alice")
        // The permission is granted up front, so the start button goes straight to the consent.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val s = Robolectric.buildActivity(StreamingActivity::class.java, Intent(a, StreamingActivity::class.java)).setup().get()
        val button = s.requireViewById<View>(R.id.steaming_button)
        // a start whose consent is refused: the screen stays stopped
        button.performClick()
        val consent = Harness.until { shadowOf(s).nextStartedActivityForResult }
        shadowOf(s).receiveResult(consent.intent, Activity.RESULT_CANCELED, Intent())
        // After the refusal, the button becomes enabled again.
        Harness.until { button.takeIf { it.isEnabled } }
        // the record service's process restarts: Android disconnects and connects it again
        val name = ComponentName(app, RecordService::class.java)
        // Anonymous and inner classes are named after their outer class plus "$", so the prefix
        // finds StreamingService's connection.
        val connection = shadowOf(app).boundServiceConnections.first { it.javaClass.name.startsWith(StreamingService::class.java.name) }
        connection.onServiceDisconnected(name)
        // The service is bound again with a fresh RecordService's binder, as after a process
        // restart.
        connection.onServiceConnected(name, Robolectric.buildService(RecordService::class.java).create().get().onBind(null))
        Harness.settle(500)
        // The refused start must not be replayed on reconnection, so no consent request is
        // pending.
        assertNull(shadowOf(s).nextStartedActivityForResult) // the refused start asks nothing again
    }

    /**
     * Set by signedIn. The restream test resumes it to bring MainActivity back; reading it before
     * signedIn throws UninitializedPropertyAccessException.
     */
    private lateinit var main: ActivityController<Activity>

    private fun signedIn(token: String): MainActivity {
        main = Harness.launch()
        val a = main.get() as MainActivity
        // A device calls onServiceConnected once while bound; Robolectric does on every bindService.
        Harness.until { field(a.streamingService, "recordService").let { (it as BehaviorSubject<*>).value } }
        // After this, Robolectric's bindService fails for RecordService, so the connection from
        // the first binding is the one that stays.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, RecordService::class.java))
        EsportApp.app.accountService.authorize(token)
        // The secret key is waited for because the stream's RTMP URL carries it.
        Harness.until { (a.accountService.channel.value as Channel).details?.secretKey }
        return a
    }

    /**
     * Reads the current value of StreamingService's private recordService subject as the bound
     * RecordService.
     */
    private fun record(a: MainActivity) = (field(a.streamingService, "recordService") as BehaviorSubject<*>).value as RecordService

    /**
     * One platform's restream flags as strings, e.g. {bound=true, enabled=true}.
     */
    private fun restream(platform: String) = Harness.backend.user("alice")!!["restream"]!!.jsonObject[platform]!!.jsonObject.mapValues { it.value.jsonPrimitive.content }

    private fun popup(view: AutoCompleteTextView) = field(view, "mPopup") as ListPopupWindow

    /**
     * getDeclaredFields lists only a class's own fields, so the search walks up the superclasses.
     * For example, mPopup is declared in AutoCompleteTextView even when the view is a subclass. It
     * throws when no class in the chain has the field.
     */
    private fun field(o: Any, name: String): Any? {
        var c: Class<*>? = o.javaClass
        while (c != null) {
            // isAccessible is set so that private fields can be read.
            c.declaredFields.firstOrNull { it.name == name }?.let { return it.apply { isAccessible = true }.get(o) }
            c = c.superclass
        }
        error("no field $name")
    }

    /** A finger moved along the seek bar to the [index]th step (past the touch slop of a scrolling parent). */
    private fun drag(bar: SeekBar, index: Int) {
        val y = bar.height / 2f
        // x is the step's point on the track between the paddings. Example: with no padding, width
        // 1000, max 4 and index 3, x is 750.
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * index / bar.max.toFloat()
        val t = SystemClock.uptimeMillis()
        // The finger goes down at x 0 and moves to x, all with the same event time. The long move
        // takes it past the touch slop before lifting at x.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, y, 0))
        }
        // The bar must land exactly on the requested step.
        assertEquals(index, bar.progress)
    }
}
