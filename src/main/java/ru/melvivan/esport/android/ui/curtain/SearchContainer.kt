/*
 * Drives a full-screen search overlay on top of an activity. Text from an AppCompat SearchView is
 * pushed into a BehaviorSubject, debounced, and sent to AccountService.search. The answer is drawn
 * as three horizontal lists of channels, users and videos. onCreate must run first: it stores the
 * activity, inflates the hidden overlay into the decor view's overlay target and starts the
 * reactive pipeline, while setSearchView only wires listeners that feed the subject. Blank text
 * closes the overlay instead of querying, the first successful non-blank result shows it, and
 * onDestroy releases the subscriptions and the scope.
 */
package ru.melvivan.esport.android.ui.curtain

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.scope.DisposableScope
import com.badoo.reaktive.observable.debounce
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.switchMap
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.facebook.drawee.view.SimpleDraweeView
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.slf4j.Logger
import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.ui.CommonActivity
import ru.melvivan.esport.android.ui.SimpleRecyclerViewAdapter
import ru.melvivan.esport.android.ui.util.Util
import ru.melvivan.esport.android.util.TextUtil
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.entity.backend.ChannelSearch
import ru.melvivan.esport.core.entity.backend.SearchResult
import ru.melvivan.esport.core.entity.backend.SearchUser
import ru.melvivan.esport.core.entity.backend.StreamContentResponse

/**
 * Implements DisposableScope by delegation, so subscriptions made with subscribeScoped belong to
 * this object and are released by the dispose() call in onDestroy.
 */
class SearchContainer(private val logger: Logger,
                      private val accountService: AccountService,
                      private val projectData: ProjectData) : DisposableScope by DisposableScope() {
    /**
     * Handle of the debounced search pipeline started in onCreate; onDestroy disposes it if it is
     * still live.
     */
    private var sourceDisposable: Disposable? = null
    private var queryDisposable: Disposable? = null
    /**
     * Set by onCreate; createSearch and the three list builders dereference it with !!, so they
     * must not run before onCreate.
     */
    private var activity: CommonActivity? = null
    /**
     * Overlay inflated by createSearch. It stays null if no overlay target was found, which keeps
     * isSearchActive false and makes fillSearch draw nothing.
     */
    private var searchView: View? = null
    /**
     * Starts as the empty string, so the pipeline's first emission, 500 ms after subscribing, is
     * Pair("", null), and that runs closeSearch.
     */
    private val searchText = BehaviorSubject<String>("")

    /**
     * Locks on this instance; setSearchView and the other methods take no lock.
     */
    @Synchronized
    fun onCreate(activity: CommonActivity) {
        this.activity = activity
        createSearch()
        // debounce passes on the latest text only after 500 ms of quiet: typing a, ab, abc 100 ms
        // apart sends only abc. switchMap drops a search still in flight when newer text arrives.
        // Blank text skips the network call and yields a null result.
        sourceDisposable = searchText.debounce(500.toDuration(DurationUnit.MILLISECONDS), mainScheduler).switchMap { newText ->
            (if (newText.isNotBlank()) accountService.search(newText).map { search -> Pair(newText, search) } else singleOf(Pair(newText, null))).asObservable()
        }.observeOn(mainScheduler).subscribeScoped(onNext = { result ->
            if (result.second != null) {
                val response = result.second
                // The text check discards a reply whose query no longer matches the subject's
                // current value, such as a result for ab arriving after abc was typed. Replies
                // without success are ignored and leave the overlay as it is.
                if (result.first == searchText.value && response != null && response.success) {
                    fillSearch(response.response)
                }
            } else {
                val disposable = queryDisposable
                if (disposable != null) {
                    if (disposable.isDisposed) disposable.dispose()
                }
                // A null result only comes from blank text, so clearing the field hides the
                // overlay.
                closeSearch()
            }
        })
    }

    /**
     * Text changes and submits both go through doSearch, and the close button sends an empty
     * query, which the pipeline turns into closeSearch.
     */
    fun setSearchView(mSearchView: SearchView) {
        mSearchView.setOnCloseListener { this.doSearch(null, activity) }
        mSearchView.setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        return this@SearchContainer.doSearch(query, activity)
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        return this@SearchContainer.doSearch(newText, activity)
                    }
                }
        )
    }

    /**
     * Returning false leaves SearchView's default handling in place for submit, text change and
     * close. A null query, which comes from the close listener, is sent as the empty string.
     */
    private fun doSearch(query: String?, activity: CommonActivity?): Boolean {
        logger.info("search: $query")
        searchText.onNext(query ?: "")
        return false
    }

    /**
     * Shows the overlay first if it is hidden. The second check is needed because
     * doChangeSearchVisibility can leave it hidden, for instance when searchView has no parent or
     * lacks the "search" tag.
     */
    private fun fillSearch(response: SearchResult?) {
        if (!isSearchActive()) showSearch()
        if (isSearchActive()) {
            val channelsView: RecyclerView = searchView!!.findViewById(R.id.search_channels_list)
            val usersView: RecyclerView = searchView!!.findViewById(R.id.search_users_list)
            val videosView: RecyclerView = searchView!!.findViewById(R.id.search_videos_list)
            // A section is hidden only when its list is present and empty; a null list keeps it
            // visible. Example: channels empty, users null and two videos give GONE, VISIBLE,
            // VISIBLE, so search_not_found stays GONE.
            val channelsVisibility = if (response?.channels?.isEmpty() == true) View.GONE else View.VISIBLE
            searchView!!.findViewById<View>(R.id.search_channels_header).visibility = channelsVisibility
            channelsView.visibility = channelsVisibility
            val usersVisibility = if (response?.users?.isEmpty() == true) View.GONE else View.VISIBLE
            searchView!!.findViewById<View>(R.id.search_users_header).visibility = usersVisibility
            usersView.visibility = usersVisibility
            val videosVisibility = if (response?.videos?.isEmpty() == true) View.GONE else View.VISIBLE
            searchView!!.findViewById<View>(R.id.search_videos_header).visibility = videosVisibility
            videosView.visibility = videosVisibility
            // The not-found message appears only when all three sections are hidden, which
            // requires all three lists to be non-null and empty.
            searchView!!.findViewById<View>(R.id.search_not_found).visibility =
                    if (channelsVisibility == View.VISIBLE ||
                            usersVisibility == View.VISIBLE ||
                            videosVisibility == View.VISIBLE
                    ) View.GONE else View.VISIBLE
            // Fresh adapters are built for every result instead of updating the old ones; a null
            // list gives an empty adapter.
            initChannels(response?.channels, channelsView)
            initUsers(response?.users, usersView)
            initVideos(response?.videos, videosView)
        }
    }

    /**
     * Each channel becomes a map from key to string. The adapter receives the keys and the view
     * ids in the same order, which pairs each key with its view.
     */
    private fun initChannels(channels: List<ChannelSearch>?, channelsView: RecyclerView): SimpleRecyclerViewAdapter {
        val adapter = SimpleRecyclerViewAdapter(
                activity!!,
                (channels ?: emptyList()).map {
                    // The container value is a relative path: /stream/ followed by the username,
                    // or by nothing when userId or username is null. A null or blank title falls
                    // back to a fixed placeholder.
                    mutableMapOf(
                            Pair("listview_stream_container", "/stream/${it.userId?.username ?: ""}"),
                            Pair("listview_stream_image", it.preview ?: ""),
                            Pair("listview_stream_user_image", "" + accountService.avatarUrl(it.avatar)),
                            Pair("listview_stream_title", it.title?.ifBlank { "Без названия" } ?: "Без названия"),
                            Pair("listview_stream_description", TextUtil.format(TextUtil.Type.VIEWS, it.qty, TextUtil.LOCALE_RU))
                    )
                }.toMutableList(),
                R.layout.listview_stream,
                arrayOf(
                        "listview_stream_container",
                        "listview_stream_image",
                        "listview_stream_user_image",
                        "listview_stream_title",
                        "listview_stream_description"
                ),
                intArrayOf(
                        R.id.listview_stream_container,
                        R.id.listview_stream_image,
                        R.id.listview_stream_user_image,
                        R.id.listview_stream_title,
                        R.id.listview_stream_description
                )
        )
        // Handles each of the five ids and returns false for any other id. The user image view is
        // always hidden, so its mapped value is never shown. A click on the container hands the
        // path to the activity's webPageIntent.
        adapter.setViewBinder { view, data, _ ->
            when (view?.id) {
                R.id.listview_stream_container -> {
                    view.setOnClickListener {
                        activity!!.startActivity(activity!!.webPageIntent(data as String))
                    }
                    true
                }
                R.id.listview_stream_image -> {
                    (view as SimpleDraweeView).setImageURI(data as String?);
                    true
                }
                R.id.listview_stream_user_image -> {
                    (view as SimpleDraweeView).visibility = View.GONE
                    true
                }
                R.id.listview_stream_title -> {
                    (view as TextView).text = data as String?
                    true
                }
                R.id.listview_stream_description -> {
                    (view as TextView).text = data as String?
                    true
                }
                else -> false
            }
        }
        adapter.setWidthPercentage(0.9f)
        channelsView.adapter = adapter
        // Each list scrolls horizontally.
        channelsView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        return adapter;
    }

    /**
     * Users map to a /user/ path, to the avatar URL or an empty string when avatarUrl returns
     * null, to the username, and to an always-empty short description.
     */
    private fun initUsers(users: List<SearchUser>?, usersView: RecyclerView): SimpleRecyclerViewAdapter {
        val adapter = SimpleRecyclerViewAdapter(
                activity!!,
                (users ?: emptyList()).map {
                    mutableMapOf(
                            Pair("listview_container", "/user/${it.username}"),
                            Pair("listview_image", accountService.avatarUrl(it.avatar) ?: ""),
                            Pair("listview_item_title", it.username ?: ""),
                            Pair("listview_item_short_description", "")
                    )
                }.toMutableList(),
                R.layout.listview_user,
                arrayOf(
                        "listview_container",
                        "listview_image",
                        "listview_item_title",
                        "listview_item_short_description"
                ),
                intArrayOf(
                        R.id.listview_container,
                        R.id.listview_image,
                        R.id.listview_item_title,
                        R.id.listview_item_short_description
                )
        )
        // Uses the channel binder's scheme but hides nothing: all four ids are filled from their
        // map values.
        adapter.setViewBinder { view, data, _ ->
            when (view?.id) {
                R.id.listview_container -> {
                    view.setOnClickListener {
                        activity!!.startActivity(activity!!.webPageIntent(data as String))
                    }
                    true
                }
                R.id.listview_image -> {
                    (view as SimpleDraweeView).setImageURI(data as String?);
                    true
                }
                R.id.listview_item_title -> {
                    (view as TextView).text = data as String?
                    true
                }
                R.id.listview_item_short_description -> {
                    (view as TextView).text = data as String?
                    true
                }
                else -> false
            }
        }
        adapter.setWidthPercentage(0.3f)
        usersView.adapter = adapter
        usersView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        return adapter;
    }

    /**
     * Videos reuse the stream row layout and keys of the channel list. The path is /videos/ plus
     * the id, and the preview is resolved to a full URL through projectData.serviceUrl, or left
     * empty when absent.
     */
    private fun initVideos(videos: List<StreamContentResponse>?, videosView: RecyclerView): SimpleRecyclerViewAdapter {
        val adapter = SimpleRecyclerViewAdapter(
                activity!!,
                (videos ?: emptyList()).map {
                    mutableMapOf(
                            Pair("listview_stream_container", "/videos/${it.id}"),
                            Pair("listview_stream_image", it.preview?.let { preview -> projectData.serviceUrl(preview) } ?: ""),
                            Pair("listview_stream_user_image", "" + accountService.avatarUrl(it.channel!!.avatar)),
                            Pair("listview_stream_title", it.title?.ifBlank { "Без названия" } ?: "Без названия"),
                            Pair("listview_stream_description", TextUtil.format(TextUtil.Type.VIEWS, it.qty, TextUtil.LOCALE_RU))
                    )
                }.toMutableList(),
                R.layout.listview_stream,
                arrayOf(
                        "listview_stream_container",
                        "listview_stream_image",
                        "listview_stream_user_image",
                        "listview_stream_title",
                        "listview_stream_description"
                ),
                intArrayOf(
                        R.id.listview_stream_container,
                        R.id.listview_stream_image,
                        R.id.listview_stream_user_image,
                        R.id.listview_stream_title,
                        R.id.listview_stream_description
                )
        )
        // Same as the channel binder, including hiding the user image.
        adapter.setViewBinder { view, data, _ ->
            when (view?.id) {
                R.id.listview_stream_container -> {
                    view.setOnClickListener {
                        activity!!.startActivity(activity!!.webPageIntent(data as String))
                    }
                    true
                }
                R.id.listview_stream_image -> {
                    (view as SimpleDraweeView).setImageURI(data as String?);
                    true
                }
                R.id.listview_stream_user_image -> {
                    (view as SimpleDraweeView).visibility = View.GONE
                    true
                }
                R.id.listview_stream_title -> {
                    (view as TextView).text = data as String?
                    true
                }
                R.id.listview_stream_description -> {
                    (view as TextView).text = data as String?
                    true
                }
                else -> false
            }
        }
        adapter.setWidthPercentage(0.9f)
        videosView.adapter = adapter
        videosView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        return adapter;
    }

    /**
     * When rebuilding for a new activity, this first detaches the previous overlay from its old
     * parent and hides it. The new overlay is inflated with the decor view as layout parent but
     * not attached. It is then added, hidden, to the first ViewGroup that Util.subViews selects
     * with the "overlay_target" matcher.
     */
    protected fun createSearch() {
        val decorView: View = activity!!.window.decorView
        if (searchView?.parent is ViewGroup) {
            (searchView!!.parent as ViewGroup).removeView(searchView);
            searchView!!.visibility = View.GONE
        }
        val group = decorView as? ViewGroup
        if (group != null) {
            val overlayTarget: ViewGroup? = Util.subViews(Util.are(ViewGroup::class.java, "overlay_target"))(group).firstOrNull()
            // Without an overlay target nothing is inflated, and searchView keeps its previous
            // value.
            if (overlayTarget != null) {
                searchView = LayoutInflater.from(activity).inflate(R.layout.content_search, group, false)
                // Swallow clicks so they don't reach the views underneath
                searchView!!.setOnClickListener {
                }
                searchView!!.visibility = View.GONE
                overlayTarget.addView(searchView)
            }
        }
    }

    fun isSearchActive(): Boolean {
        return searchView != null && searchView!!.visibility == View.VISIBLE
    }

    fun showSearch() {
        doChangeSearchVisibility(true);
    }

    fun closeSearch() {
        doChangeSearchVisibility(false);
    }

    /**
     * Returns early when the overlay is already in the requested state. Otherwise it walks every
     * child of the overlay's parent, the overlay included, and toggles only children tagged
     * "search"; other children keep their visibility. With no parent it does nothing.
     */
    private fun doChangeSearchVisibility(visible: Boolean) {
        if (isSearchActive() == visible) return;
        logger.info("VZZ: " + visible)
        if (searchView?.parent is ViewGroup) {
            val parent = searchView!!.parent as ViewGroup
            (0..(parent.childCount - 1)).map { parent.getChildAt(it) }.forEach {
                logger.info("->>>>> " + (it == searchView) + " " + it.javaClass.simpleName + " " + it.tag)
                it.visibility = if ("search" == it.tag) (if (visible) View.VISIBLE else View.GONE) else it.visibility;
            }
        }
    }

    /**
     * Disposes the two handles if they are still live, then the delegated scope, which releases
     * everything subscribed with subscribeScoped.
     */
    fun onDestroy() {
        listOf(sourceDisposable, queryDisposable).forEach { if (it != null && !it.isDisposed) it.dispose() }
        dispose();
    }
}
