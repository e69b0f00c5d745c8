/*
 * Both test classes launch the app from its manifest and wait on the main looper with
 * Harness.until until the shown texts match. HomeFeedTest runs against the shared backend, then
 * taps the first game tile and checks that the cup lists are filtered. HomeFeedOfflineTest points
 * the app at a port where nothing listens, so loading fails. It then starts a Backend on that same
 * port and triggers the refresh listener. gameIcons walks the window's views to reach each Compose
 * root and collects the game selector's tiles.
 */
package ru.melvivan.esport.android

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.net.ServerSocket
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.melvivan.esport.android.ui.MainActivity
import stubs.backend.Backend

/** Job 1: the app starts from its manifest on the home feed, fed by the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeFeedTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            // Starts from the backend's reset state, so edits made by other test classes do not
            // show up in the feed.
            Harness.backend.reset()
        }
    }

    @Test
    fun homeFeedShowsTheCupListsAndLaddersAndAGamePickReloadsTheCups() {
        val activity = Harness.launch().get()
        assertTrue(activity is MainActivity)
        val root = activity.window.decorView
        // The feed loads in the background, so both titles are awaited before the full list is
        // read.
        Harness.until { Harness.visibleTexts(root).takeIf { "Сезон Standoff 2" in it && "PUBG Money Cup" in it } }
        val before = Harness.visibleTexts(root)
        assertTrue(before.containsAll(listOf("PUBG Weekly", "Standoff 2 Daily", "Standoff 2 Super Series")))

        // the first game of the selector is PUBG MOBILE: the cup lists keep its cups only
        Harness.until { gameIcons(root).firstOrNull() }.config[SemanticsActions.OnClick].action!!.invoke()
        Harness.until { Harness.visibleTexts(root).takeIf { "PUBG Night Cup" in it } }
        // Checked only after PUBG Night Cup has appeared, so the filtered list has already
        // replaced the first one.
        assertFalse("Standoff 2 Daily" in Harness.visibleTexts(root))
    }
}

/** With the backend down the feed shows the no-internet placeholder; a pull to refresh reloads it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class HomeFeedOfflineTest {
    companion object {
        /**
         * ServerSocket(0) takes a free port and closes it at once, leaving the port free for
         * late.start(port) later on.
         */
        private val port = ServerSocket(0).use { it.localPort }
        private val late = Backend()

        @JvmStatic
        @BeforeClass
        fun nothingListens() {
            // Set before the test launches the app, so the app's requests go to the empty port.
            System.setProperty("esport.backend", "http://127.0.0.1:$port")
        }

        @JvmStatic
        @AfterClass
        fun back() {
            late.stop()
            // Points the property back at the shared backend for the test classes that run after
            // this one in the same JVM.
            System.setProperty("esport.backend", Harness.backend.baseUrl)
        }
    }

    @Test
    fun offlineShowsThePlaceholderAndPullToRefreshReloads() {
        val activity = Harness.launch().get()
        val noInternet = activity.findViewById<View>(R.id.item_no_internet)
        Harness.until { noInternet.takeIf { it.isShown } }

        // The same port the app already uses, so its next request reaches this backend.
        late.start(port)
        pull(activity.findViewById(R.id.pull_to_refresh))
        Harness.until { Harness.visibleTexts(activity.window.decorView).takeIf { "PUBG Weekly" in it } }
        assertEquals(View.GONE, noInternet.visibility)
    }

    /** What the swipe ends in: the layout's refresh listener (the gesture itself is the framework's). */
    private fun pull(layout: SwipeRefreshLayout) {
        // Reads SwipeRefreshLayout's private listener field by reflection.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}

/** The Compose game selector's tiles, in order. */
fun gameIcons(root: View): List<SemanticsNode> {
    val out = ArrayList<SemanticsNode>()
    fun compose(node: SemanticsNode) {
        // contains checks list elements, so a description must equal "game icon" exactly; it also
        // needs a click action, which skips non-clickable parts.
        if (node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("game icon") == true &&
            node.config.getOrNull(SemanticsActions.OnClick) != null) out += node
        node.children.forEach(::compose)
    }
    fun walk(v: View) {
        if (v is ViewRootForTest) compose(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out
}
