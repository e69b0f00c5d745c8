/*
 * Shows a start screen with three sections (popular games, live streams and nearby cups), each
 * loaded from AccountService and rebuilt whenever the account stream emits. onCreateView inflates
 * the binding, copies its section views into fields and wires every header and button to open a
 * web page through RouteService. onActivityCreated then subscribes to the account on the main
 * scheduler and calls the three show methods in turn. Each show method maps response items into
 * string-keyed maps and hands them to an adapter whose view binder sets images, texts and click
 * targets. The firstShow flag is shared by all three loads, and all subscriptions live in the
 * fragment's DisposableScope until onDestroy.
 */
package ru.melvivan.esport.android.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.scope.DisposableScope
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.facebook.drawee.view.SimpleDraweeView
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.acccount.AnonymousAccount
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.core.GamesService
import ru.melvivan.esport.android.core.RouteService
import ru.melvivan.esport.android.databinding.ContentMainBinding
import ru.melvivan.esport.android.ui.components.T2LabelTextView
import ru.melvivan.esport.android.ui.util.ElementsUtil
import ru.melvivan.esport.android.util.TextUtil
import ru.melvivan.esport.android.util.UIUtils
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.entity.backend.StreamContentResponse
import ru.melvivan.esport.core.entity.backend.StreamTitleResponse

/**
 * Every subscribeScoped call below registers with the DisposableScope delegate, so a single
 * dispose() call ends all of them at once.
 */
@Deprecated("migrated to MainFragment2")
class MainFragment : Fragment(), DisposableScope by DisposableScope() {

    /**
     * The annotation sits on the setter, so injection happens by calling it; reading any of these
     * lateinit fields before injection throws UninitializedPropertyAccessException.
     */
    @set:Inject
    lateinit var app: EsportApp
    @set:Inject
    lateinit var accountService: AccountService
    @set:Inject
    lateinit var projectData: ProjectData
    @set:Inject
    lateinit var routeService: RouteService
    @set:Inject
    lateinit var gameService: GamesService

    /**
     * Non-null only between onCreateView and onDestroyView; it is set back to null when the view
     * is torn down.
     */
    private var binding: ContentMainBinding? = null

    /**
     * Belongs to the fragment rather than the view, so it survives view recreation: only the first
     * account emission ever gets true from getAndSet, and every later one gets false.
     */
    private val firstShow = AtomicBoolean(true)

    /**
     * Kept separately so onDestroyView can end just the account subscription while the section
     * loads stay in the scope until onDestroy.
     */
    private var accountSubscription: Disposable? = null

    /**
     * binding is still null when these initializers run, so every section field starts as null and
     * only gets its view in onCreateView.
     */
    private var gamesList: RecyclerView? = binding?.sectionGamesList
    private var gamesHeader: T2LabelTextView? = binding?.sectionGamesHeader
    private var gamesButton: AppCompatButton? = binding?.sectionGamesButton
    private var streamsList: RecyclerView? = binding?.sectionStreamsList
    private var streamsHeader: T2LabelTextView? = binding?.sectionStreamsHeader
    private var streamsButton: AppCompatButton? = binding?.sectionStreamsButton
    private var tournamentsList: ListView? = binding?.sectionTournamentsList
    private var tournamentsHeader: T2LabelTextView? = binding?.sectionTournamentsHeader
    private var tournamentsButton: AppCompatButton? = binding?.sectionTournamentsButton

    companion object {

        private val LOGGER: Logger = LoggerFactory.getLogger(MainFragment::class.java)

        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }

    /**
     * The section fields must be filled here, before onActivityCreated subscribes, because the
     * show methods read them when data arrives.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContentMainBinding.inflate(inflater, container, false)
        val rootView = binding!!.root

        gamesList = binding?.sectionGamesList
        gamesHeader = binding?.sectionGamesHeader
        gamesButton = binding?.sectionGamesButton
        streamsList = binding?.sectionStreamsList
        streamsHeader = binding?.sectionStreamsHeader
        streamsButton = binding?.sectionStreamsButton
        tournamentsList = binding?.sectionTournamentsList
        tournamentsHeader = binding?.sectionTournamentsHeader
        tournamentsButton = binding?.sectionTournamentsButton

        // Looked up by id rather than through the binding; the safe call makes a layout without
        // this id simply skip the refresh hook.
        val pullToRefresh =
            rootView.findViewById<SwipeRefreshLayout>(R.id.pull_to_refresh)
        pullToRefresh?.setOnRefreshListener {
            // pull to refresh re-attempts authorization
            app.attemptAuthorize()
            // Clearing the spinner right away means it never waits for the authorization attempt
            // or the reloads that may follow it.
            pullToRefresh.isRefreshing = false
        }

        // One listener per section is shared by its header and its button, so both open the same
        // relative path, such as "/cups" for tournaments.
        val gamesClickListener = View.OnClickListener { startActivity(webPageIntent("/streams/games")) }
        val streamsClickListener = View.OnClickListener { startActivity(webPageIntent("/streams-videos")) }
        val cupsClickListener = View.OnClickListener { startActivity(webPageIntent("/cups")) }

        gamesButton?.setOnClickListener(gamesClickListener)
        streamsButton?.setOnClickListener(streamsClickListener)
        tournamentsButton?.setOnClickListener(cupsClickListener)

        gamesHeader?.setOnClickListener(gamesClickListener)
        streamsHeader?.setOnClickListener(streamsClickListener)
        tournamentsHeader?.setOnClickListener(cupsClickListener)
        return rootView
    }

    /**
     * Subscribing here, after onCreateView, ensures the section views exist before the first
     * emission can fill them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Every account emission reloads the popular games, streams and cups sections. An
        // anonymous account loads them with a null token. The subscription lasts as long as this
        // view; a recreated view subscribes again.
        accountSubscription = accountService.account
            .observeOn(mainScheduler)
            .subscribeScoped(
                onError = { e ->
                    LOGGER.warn("got error on account: $e", e)
                    app.handleError(view!!, "Ошибка при загрузке профиля пользователя", e)
                },
                onNext = { account ->
                    when (account) {
                        is AuthorizedAccount -> {
                            LOGGER.info("got authorized account: $account")
                            // getAndSet returns the old value and stores false atomically, so on
                            // the first emission the three loads receive true and on any later
                            // emission they receive false.
                            val shouldUseCache = firstShow.getAndSet(false)
                            showPopular(account.token, shouldUseCache)
                            showStreams(account.token, shouldUseCache)
                            showNearbyCups(account.token, shouldUseCache)
                        }
                        is AnonymousAccount -> {
                            LOGGER.info("got anonymous account")
                            // Same flag as the authorized branch, so whichever account kind
                            // arrives first takes the single true value.
                            val shouldUseCache = firstShow.getAndSet(false)
                            showPopular(null, shouldUseCache)
                            showStreams(null, shouldUseCache)
                            showNearbyCups(null, shouldUseCache)
                        }
                    }
                }
            )
    }

    /**
     * Replaces the games list adapter on every successful emission; an unsuccessful response
     * changes nothing and is not reported as an error.
     */
    private fun showPopular(token: String?, shouldUseCache: Boolean) {
        accountService.popular(token, shouldUseCache)
            .observeOn(mainScheduler)
            .subscribeScoped(
                onError = { e ->
                    LOGGER.warn("load popular - error: $e", e)
                    view?.let { app.handleError(it, "Невозможно загрузить популярные игры", e) }
                },
                onComplete = { LOGGER.info("load popular - complete") },
                onNext = { listResponseWrapper ->
                    LOGGER.info("load popular - onNext")
                    if (listResponseWrapper.success) {
                        // A null response is treated as an empty list, which yields an adapter
                        // with no items rather than leaving the previous one in place.
                        val items = listResponseWrapper.response ?: emptyList()
                        // Each game becomes one map; for a game whose url is "dota2" the container
                        // key holds "/streams/games/dota2" and the title falls back to "" when the
                        // name is null.
                        val adapterItems = items.map { gameStreamsResponse ->
                            val game = gameStreamsResponse.game
                            mutableMapOf(
                                "listview_url" to "/streams/games/${game!!.url}",
                                "listview_title" to (game.name ?: ""),
                                "listview_description" to TextUtil.format(TextUtil.Type.VIEWERS, gameStreamsResponse.count, TextUtil.LOCALE_RU),
                                "listview_image" to gameService.posterUrl(game)
                            )
                        }
                        // Keys and view ids are paired by position: the first key goes to the
                        // container, the second to the image, and so on.
                        val from =
                            arrayOf("listview_url", "listview_image", "listview_title", "listview_description")
                        val to = intArrayOf(
                            R.id.listview_container,
                            R.id.listview_image,
                            R.id.listview_item_title,
                            R.id.listview_item_short_description
                        )
                        val adapter = SimpleRecyclerViewAdapter(
                            context,
                            adapterItems.toMutableList(),
                            R.layout.listview_game_big,
                            from,
                            to
                        )
                        // Every id listed in to is handled here and returns true; any other id
                        // returns false.
                        adapter.setViewBinder(object : SimpleRecyclerViewAdapter.ViewBinder {

                            override fun setViewValue(view: View?, data: Any?, textRepresentation: String?): Boolean {
                                when (view?.id) {
                                    R.id.listview_container -> {
                                        // The map value for the container is the page path, so
                                        // tapping a card opens that path with the title "Видео".
                                        view.setOnClickListener {
                                            startActivity(webPageIntent(data as String, "Видео"))
                                        }
                                        return true
                                    }
                                    R.id.listview_image -> {
                                        (view as SimpleDraweeView).setImageURI(data as String)
                                        return true
                                    }
                                    R.id.listview_item_title, R.id.listview_item_short_description -> {
                                        (view as TextView).text = data as String
                                        return true
                                    }
                                    else -> return false
                                }
                            }
                        })
                        // The games cards use 0.45f, while the streams cards below use 0.9f.
                        adapter.setWidthPercentage(0.45f)
                        gamesList!!.adapter = adapter
                        // The layout manager is set after the adapter and rebuilt on every
                        // emission, giving a horizontal scrolling row.
                        gamesList!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    }
                }
            )
    }

    /**
     * Unlike the other two sections, this one checks that streamsList exists before touching it; a
     * false success flag leaves the list as it was.
     */
    private fun showStreams(token: String?, shouldUseCache: Boolean) {
        accountService.streams(token, shouldUseCache)
            .observeOn(mainScheduler)
            .subscribeScoped(
                onError = { e ->
                    LOGGER.warn("load streams - error: $e", e)
                    view?.let { app.handleError(it, "Невозможно загрузить прямой эфир", e) }
                },
                onComplete = { LOGGER.info("load streams - onComplete") },
                onNext = { listResponseWrapper ->
                    LOGGER.info("load streams - onNext")
                    if (streamsList != null && listResponseWrapper.success) {
                        // Set before the adapter is built, so it is in place by the time the
                        // adapter is assigned.
                        streamsList!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        val items = listResponseWrapper.response ?: emptyList()
                        // Both branches produce the same five keys so one layout and one binder
                        // serve both response kinds; the when is an expression here, so the
                        // compiler requires it to cover every case.
                        val adapterItems = items.map { streamResponse ->
                            // todo make separate class for using in both cases
                            when (streamResponse) {
                                is StreamContentResponse -> {
                                    // A missing preview becomes "", and a present one is resolved
                                    // through projectData.serviceUrl.
                                    val imageUrl = streamResponse.preview?.let { projectData.serviceUrl(it) } ?: ""
                                    // Concatenating with "" makes the value a String, which the
                                    // binder later casts with as String.
                                    val userImageUrl = "" + accountService.avatarUrl(streamResponse.channel?.avatar)
                                    val title = streamResponse.title.takeUnless { it.isNullOrEmpty() }
                                        ?: "Без названия"
                                    mutableMapOf(
                                        "listview_stream_container" to "/videos/${streamResponse.id}",
                                        "listview_stream_image" to imageUrl,
                                        "listview_stream_user_image" to userImageUrl,
                                        "listview_stream_title" to title,
                                        "listview_stream_description" to TextUtil.format(TextUtil.Type.VIEWS, streamResponse.qty, TextUtil.LOCALE_RU)
                                    )
                                }
                                is StreamTitleResponse -> {
                                    // A null or empty title both fall back to "Без названия"; a
                                    // title of "Match" is kept as is.
                                    val title = streamResponse.title.takeUnless { it.isNullOrEmpty() }
                                        ?: "Без названия"
                                    mutableMapOf(
                                        "listview_stream_container" to "/stream/${streamResponse.name}",
                                        "listview_stream_image" to streamResponse.preview,
                                        "listview_stream_user_image" to accountService.avatarUrl(streamResponse.avatar),
                                        "listview_stream_title" to title,
                                        "listview_stream_description" to TextUtil.format(TextUtil.Type.VIEWS, streamResponse.qty, TextUtil.LOCALE_RU) + " у " + streamResponse.name
                                    )
                                }
                            }

                        }
                        // Order must match the to array below position by position, since the two
                        // arrays are zipped into key-to-view pairs.
                        val from = arrayOf(
                            "listview_stream_container",
                            "listview_stream_image",
                            "listview_stream_user_image",
                            "listview_stream_title",
                            "listview_stream_description"
                        )
                        val to = intArrayOf(
                            R.id.listview_stream_container,
                            R.id.listview_stream_image,
                            R.id.listview_stream_user_image,
                            R.id.listview_stream_title,
                            R.id.listview_stream_description
                        )
                        // A new adapter is built from a fresh mutable copy of the mapped list on
                        // each emission.
                        val adapter = SimpleRecyclerViewAdapter(
                            context,
                            adapterItems.toMutableList(),
                            R.layout.listview_stream,
                            from,
                            to
                        )
                        // Both image views take their map value as a URI, and both text views take
                        // it as plain text.
                        adapter.setViewBinder(object : SimpleRecyclerViewAdapter.ViewBinder {

                            override fun setViewValue(view: View?, data: Any?, textRepresentation: String?): Boolean {
                                when (view?.id) {
                                    R.id.listview_stream_container -> {
                                        view.setOnClickListener {
                                            startActivity(webPageIntent(data as String))
                                        }
                                        return true
                                    }
                                    R.id.listview_stream_image, R.id.listview_stream_user_image -> {
                                        (view as SimpleDraweeView).setImageURI(data as String)
                                        return true
                                    }
                                    R.id.listview_stream_title, R.id.listview_stream_description -> {
                                        (view as TextView).text = data as String
                                        return true
                                    }
                                    else -> return false
                                }
                            }
                        })
                        // Set before the adapter is attached; the games section uses 0.45f
                        // instead.
                        adapter.setWidthPercentage(0.9f)
                        streamsList!!.adapter = adapter
                    }
                }
            )
    }

    /**
     * Uses the framework SimpleAdapter with a ListView instead of a RecyclerView; the list is
     * rebuilt on every successful emission.
     */
    private fun showNearbyCups(token: String?, shouldUseCache: Boolean) {
        accountService.nearbyCups(token, shouldUseCache)
            .observeOn(mainScheduler)
            .subscribeScoped(
                onError = { e ->
                    LOGGER.warn("load cups - error: $e", e)
                    view?.let { app.handleError(it, "Невозможно загрузить расписание турниров", e) }
                },
                onComplete = { LOGGER.info("load cups - onComplete") },
                onNext = { listResponseWrapper ->
                    val language = ElementsUtil.locale(context)
                    LOGGER.info("load cups - onNext")
                    if (listResponseWrapper.success) {
                        // As in the other sections, a null response becomes an empty list.
                        val items = listResponseWrapper.response ?: emptyList()
                        val adapterItems = items.map { cupsResponse ->
                            val game = cupsResponse.game
                            // The date string depends on the locale read at the start of this
                            // emission, so a locale change takes effect at the next reload.
                            val date = ElementsUtil.formatEvent(cupsResponse.start, language)
                            // The player count appears only when both values are known; 3 players
                            // in a team of 5 give " 3/5", so the description reads as the date
                            // followed by " 3/5".
                            val playersString = if (cupsResponse.teamPlayers != null && cupsResponse.teamSize != null) {
                                " ${cupsResponse.teamPlayers!!.size}/${cupsResponse.teamSize}"
                            } else {
                                ""
                            }
                            // Zero or negative pools become null, so they lead to a hidden fund
                            // view instead of "0 ₽".
                            val prizePool: Int? = cupsResponse.prizePool?.takeIf { it > 0 }
                            // Values here may be null, unlike the other sections; a pool of 5000
                            // becomes "5000 ₽" and a null pool stays null.
                            mapOf(
                                "listview_url" to "/cups/${cupsResponse.url}",
                                "listview_title" to (game!!.name ?: ""),
                                "listview_description" to "$date$playersString",
                                "listview_fund" to prizePool?.let { "$it ₽" },
                                "listview_image" to gameService.posterUrl(game)
                            )
                        }
                        val from = arrayOf(
                            "listview_url",
                            "listview_image",
                            "listview_title",
                            "listview_description",
                            "listview_fund"
                        )
                        val to = intArrayOf(
                            R.id.listview_container,
                            R.id.listview_image,
                            R.id.listview_item_title,
                            R.id.listview_item_short_description,
                            R.id.listview_item_fund
                        )
                        // SimpleAdapter pairs from and to by position, calling the binder for each
                        // pair before any default binding.
                        val adapter = SimpleAdapter(
                            context,
                            adapterItems,
                            R.layout.listview_game,
                            from,
                            to
                        )
                        // Visibility is set for every bound view before the id switch, so any key
                        // whose value is null hides its view; in practice this hides the fund line
                        // when there is no pool.
                        adapter.viewBinder = SimpleAdapter.ViewBinder { view, data, textRepresentation ->
                            view.visibility = if (data != null) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                            // Returning true tells SimpleAdapter the view is already bound; false
                            // leaves the view to its default handling.
                            when (view.id) {
                                R.id.listview_container -> {
                                    view.setOnClickListener {
                                        startActivity(webPageIntent(data as String))
                                    }
                                    true
                                }
                                R.id.listview_image -> {
                                    (view as SimpleDraweeView).setImageURI(data as String)
                                    true
                                }
                                // The cast to a nullable String lets the fund text be null, which
                                // matches its view being hidden just above.
                                R.id.listview_item_title, R.id.listview_item_short_description, R.id.listview_item_fund -> {
                                    (view as TextView).text = data as String?
                                    true
                                }
                                else -> false
                            }
                        }
                        // The height is set from the items right after the adapter is assigned.
                        tournamentsList!!.adapter = adapter
                        UIUtils.setListViewHeightBasedOnItems(tournamentsList!!)
                    }
                }
            )
    }

    /**
     * Builds the intent through RouteService with the host activity; this overload does not log.
     */
    protected fun webPageIntent(absoluteUrl: String): Intent {
        return routeService.webPageIntent(activity, absoluteUrl)
    }

    /**
     * Same as the single-argument overload but passes a title and logs the target URL first.
     */
    protected fun webPageIntent(absoluteUrl: String, title: String?): Intent {
        LOGGER.info("go to WebActivity with URL $absoluteUrl")
        return routeService.webPageIntent(activity, absoluteUrl, title)
    }

    /**
     * dispose() ends every scoped subscription, including section loads still running, before the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        LOGGER.info("onDestroy")
        dispose()
        super.onDestroy()
    }

    /**
     * Ends only the account subscription and drops the binding; the section fields still hold
     * their views until the next onCreateView replaces them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        accountSubscription?.dispose()
        binding = null
    }
}
