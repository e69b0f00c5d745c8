/*
 * Builds the home screen: a game filter, a banner carousel, a ladder list, three tournament lists,
 * and the ladder item in the host's bottom navigation. Every account emission, anonymous or
 * authorized, calls showContent, which starts each section's load with the account token. The
 * first emission loads with cache; later ones, such as the re-emission from pull-to-refresh, load
 * without it. Choosing a game pushes its id into selectedGameId, which reloads the three
 * tournament lists for that game. Loads belong to the fragment's DisposableScope and end in
 * onDestroy, while the view binding is dropped in onDestroyView.
 */
package ru.melvivan.esport.android.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil3.ImageLoader
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.scope.DisposableScope
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import com.facebook.drawee.view.SimpleDraweeView
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.slf4j.LoggerFactory
import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.acccount.AnonymousAccount
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.core.RouteService
import ru.melvivan.esport.android.databinding.FragmentMain3Binding
import ru.melvivan.esport.android.databinding.ItemNoInternetBinding
import ru.melvivan.esport.android.ui.data.BannerAdapterFactory
import ru.melvivan.esport.android.ui.data.BannerModel
import ru.melvivan.esport.android.ui.data.TournamentModel
import ru.melvivan.esport.android.ui.util.ElementsUtil
import ru.melvivan.esport.android.ui.util.SimpleObserverFactory
import ru.melvivan.esport.android.ui.util.Util.makeVisibleIf
import ru.melvivan.esport.android.ui.util.ZoomOutPageTransformer
import ru.melvivan.esport.android.util.UIUtils.subscribeUI
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.entity.backend.GameActive
import ru.melvivan.esport.ui.Branding
import ru.melvivan.esport.ui.CyberHeroTheme
import ru.melvivan.esport.ui.view.GameActiveViewModel
import ru.melvivan.esport.ui.view.GameSelector
import ru.melvivan.esport.util.Either
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Right is set as a URI, left as a resource id; null changes nothing.
 */
private fun SimpleDraweeView.setImage(either: Either<String, Int>?) {
    either?.fold(
        { this.setImageURI(it) },
        { this.setImageResource(it) }
    )
}

/**
 * DisposableScope delegation supplies scope() and subscribeScoped, which keep subscriptions alive
 * until dispose() in onDestroy.
 */
class MainFragment3 : Fragment(), DisposableScope by DisposableScope() {
    companion object {
        private val LOGGER = LoggerFactory.getLogger(MainFragment3::class.java)

        fun newInstance(): MainFragment3 = MainFragment3()
    }

    @set:Inject
    lateinit var app: EsportApp

    @set:Inject
    lateinit var accountService: AccountService

    @set:Inject
    lateinit var projectData: ProjectData

    @set:Inject
    lateinit var routeService: RouteService

    @set:Inject
    lateinit var imageLoader: ImageLoader

    private var binding: FragmentMain3Binding? = null
    /**
     * Created in onCreateView. Its error callback reports through app.handleError against the
     * view, or against app when there is no view, and then shows the no-internet panel.
     */
    private var observerFactory: SimpleObserverFactory? = null
    /**
     * True until the first showContent call. Example: the first account emission loads with
     * withCache = true, and a pull-to-refresh re-emission loads with false.
     */
    private val firstShow = AtomicBoolean(true)
    /**
     * Held apart from the scope so onDestroyView can end just the account stream; the section
     * loads keep running until onDestroy.
     */
    private var accountSubscription: Disposable? = null
    /**
     * The filtered game list read by GameSelector. showFilter replaces the whole list on each
     * load.
     */
    private val activeGamesModel = MutableStateFlow<List<GameActiveViewModel>>(emptyList())
    /**
     * Starts at null, meaning no game filter. A BehaviorSubject gives each new subscriber the
     * current value at once, so showCups starts loading as soon as it subscribes.
     */
    private val selectedGameId = BehaviorSubject<String?>(null)

    /**
     * Both getters return null after onDestroyView, so the panel switches silently do nothing
     * then.
     */
    private val noInternetView: ItemNoInternetBinding?
        get() = binding?.itemNoInternet
    private val contentView: NestedScrollView?
        get() = binding?.contentMain

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fills the injected lateinit fields; nothing below may use them before this call.
        EsportApp.esportComponent.inject(this)

        val binding = FragmentMain3Binding.inflate(inflater, container, false).also { this.binding = it }
        observerFactory = SimpleObserverFactory(LOGGER, { onError: String, e: Throwable? ->
            view?.let {
                app.handleError(it, onError, e)
            } ?: run {
                app.handleError(app, onError, e)
            }
            noInternetView?.root?.visibility = VISIBLE
            contentView?.visibility = GONE
        }, { it.scope() })

        val pullToRefresh = binding.root.findViewById<SwipeRefreshLayout?>(R.id.pull_to_refresh)
        pullToRefresh?.setOnRefreshListener {
            // Re-emitting the current account value reruns showContent. Because firstShow is false
            // by then, the reload goes past the cache.
            app.attemptAuthorize()
            // Re-emit the current account so every section reloads
            accountService.account.onNext(accountService.account.value)
            // Cleared at once, without waiting for the reloads it started.
            pullToRefresh.isRefreshing = false
        }

        binding.sectionTournamentsHeaderAll.setOnClickListener {
            // Each header's "all" link opens the matching web route through go.
            go(webPageIntent("/cups"))
        }
        binding.sectionTournamentsSuperSeriesHeaderAll.setOnClickListener {
            go(webPageIntent("/cups?cupType=super-series"))
        }
        binding.sectionTournamentsMoneyCupHeaderAll.setOnClickListener {
            go(webPageIntent("/cups?cupType=money-cup"))
        }
        binding.sectionLaddersHeaderAll.setOnClickListener {
            go(webPageIntent("/ladder"))
        }

        return binding.root
    }

    /**
     * Does nothing unless the host activity is a MainActivity.
     */
    private fun go(webPageIntent: Intent) {
        (activity as? MainActivity)?.go({ webPageIntent }, false)
    }

    private fun showContent(token: String?) {
        // Reads and clears the flag in one step, so only the first call on this instance sees
        // true.
        val firstShow = firstShow.getAndSet(false)
        // When the fragment has no context, no section loads at all.
        context?.let { ctx ->
            showFilter(ctx, token, firstShow)
            showCarousel(ctx, token, firstShow)
            showCups(ctx, token, firstShow)
            showLadderBottomIcon(token, firstShow)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Callbacks observe on the main thread because they touch views. The subscription lasts as
        // long as this view; a recreated view subscribes again.
        accountSubscription = accountService.account.observeOn(mainScheduler).subscribeScoped(onNext = {
            when (it) {
                is AnonymousAccount -> {
                    LOGGER.info("got anonymous account")
                    showContent(null)
                }
                is AuthorizedAccount -> {
                    LOGGER.info("got authorized account: $it")
                    showContent(it.token)
                }
            }
        }, onError = { e ->
            noInternetView?.root?.visibility = VISIBLE
            contentView?.visibility = GONE

            LOGGER.warn("got error on account: $e", e)
            view?.let {
                app.handleError(
                    it,
                    "Ошибка при загрузке профиля пользователя",
                    e
                )
            }
        })
    }

    /**
     * Hides the selector until a load proves there are games. A null response, an empty list or a
     * failure keeps it hidden.
     */
    private fun showFilter(ctx: Context, token: String?, withCache: Boolean) {
        binding?.composeViewSelector?.visibility = GONE
        accountService.activeGames(token, withCache).observeOn(mainScheduler)
            .subscribeScoped(onNext = { games ->
                val anew = (games.response?.asSequence() ?: sequenceOf<GameActive>())
                    .flatMap {
                        val id = it.id
                        val name = it.name
                        val poster = it.poster
                        // A game needs id, name and poster all non-null. For example, three games
                        // with one missing its poster give a selector with two.
                        if (id != null && name != null && poster != null)
                            // runBlocking runs serviceUrl to completion on the callback's thread,
                            // which is the main thread after observeOn.
                            runBlocking {
                                sequenceOf(
                                    GameActiveViewModel(
                                        id,
                                        name,
                                        projectData.serviceUrl(poster)
                                    )
                                )
                            }
                        else
                            sequenceOf<GameActiveViewModel>()
                    }
                    .toList()
                activeGamesModel.update { anew }

                binding?.composeViewSelector?.visibility =
                    if (activeGamesModel.value.isNotEmpty()) VISIBLE else GONE
            }, onError = {
                LOGGER.warn("Unable to load activeGames: $it", it)
                binding?.composeViewSelector?.visibility = GONE
            })

        // Called on every showFilter. The flow itself is passed in, not a snapshot, so later
        // updates to activeGamesModel reach the selector.
        binding?.composeViewSelector?.setContent {
            CyberHeroTheme(Branding.TELE2) {
                GameSelector(
                    label = "Доступные дисциплины",
                    activeGamesModel = activeGamesModel,
                    imageLoader = imageLoader,
                    onGameSelect = { selectedGame ->
                        selectedGameId.onNext(selectedGame?.id)
                    }
                )
            }
        }

    }

    /**
     * Turns each carousel item into a BannerModel. Its background becomes a service URL when
     * present, and its link becomes a service URL, falling back to "/" when the link is null.
     */
    private fun showCarousel(ctx: Context, token: String?, withCache: Boolean) {
        val streamObservable =
            accountService.carouselActive(token, withCache)
        ElementsUtil.locale(context)
        streamObservable.subscribeUI(
            errorInfo = ("Невозможно загрузить Карусель" to view) to app,
            onError = ::showNoInternet,
            showEvent = { streamsResponse ->
                val data = streamsResponse.map {
                    BannerModel(
                        it.background?.let { projectData.serviceUrl(it) },
                        projectData.serviceUrl(it.link ?: "/")
                    )
                }
                fireContentLoaded()
                binding?.sectionCarouselWrapper.makeVisibleIf(data)
                binding?.sectionCarouselList?.let { viewPager ->
                    val adapterFlattened =
                        BannerAdapterFactory(
                            data.toList(),
                            ctx,
                            action = { ladder ->
                                View.OnClickListener { _ ->
                                    go(webPageIntent(ladder.link))
                                }
                            }).buildViewPagerAdapter()
                    // Each emission builds a fresh adapter and replaces the old one, so the pages
                    // match the latest response.
                    viewPager.adapter = adapterFlattened

                    // Keeps three pages on each side of the current one attached.
                    viewPager.offscreenPageLimit = 3
                    // Insets the pages by 50 px on the left and right.
                    viewPager.setPadding(50, 0, 50, 0)
                    // The true flag reverses the drawing order of the pages for the zoom-out
                    // transform.
                    viewPager.setPageTransformer(true, ZoomOutPageTransformer())

                    binding?.sectionCarouselDots?.let {
                        it.setViewPager(viewPager)
                        // The dots show only for more than one banner; a single banner has no
                        // dots.
                        it.makeVisibleIf(streamsResponse.size > 1)
                    }
                }
            }
        ).scope()
    }

    /**
     * Flattens each TournamentModel into a map keyed by binding name. The adapter copies each
     * key's value into the view whose id sits at the same index in the id array.
     */
    private fun simpleAdapter(models: List<TournamentModel>?, ctx: Context): SimpleRecyclerViewAdapter {
        // Null models give an empty list, so the adapter has no rows.
        val maps = (models ?: listOf()).map {
            mutableMapOf<String, Any?>(
                "item_container" to it.link,
                "item_icon" to it.icon,
                "item_cup_date" to it.startTime,
                "item_cup_title" to it.header,

                "item_cup_prize_text" to it.fund,
                "item_cup_prize_general_text" to it.fundNoMoneyBuff,
                "item_cup_prize_buff_text" to it.fundBuff,
                "item_cup_prize_rub_text" to it.fundMoney,
                "buff_plus" to (!it.fundNoMoneyBuff.isNullOrBlank() && !it.fundBuff.isNullOrBlank()),
                "prize_plus" to ((!it.fundNoMoneyBuff.isNullOrBlank() || !it.fundBuff.isNullOrBlank()) && !it.fundMoney.isNullOrBlank()),

                "item_cup_detail1_value" to it.participants,
                "item_cup_detail2_value" to it.mode,
            )
        }
        // Both arrays hold 15 entries and pair by index. The detail keys appear twice so the same
        // value feeds both a text view and its divider. The buff and rub text keys also feed their
        // icons. Example: general "100", buff "50" and money blank make buff_plus true and
        // prize_plus false.
        val adapter = SimpleRecyclerViewAdapter(
            activity, maps.toMutableList(),
            R.layout.listview_cup,
            arrayOf(
                "item_container",
                "item_icon", "item_cup_date", "item_cup_title",
                "item_cup_detail1_value", "item_cup_detail2_value", "item_cup_detail1_value", "item_cup_detail2_value",
                "item_cup_prize_general_text", "buff_plus", "item_cup_prize_buff_text", "item_cup_prize_buff_text",
                "prize_plus", "item_cup_prize_rub_text", "item_cup_prize_rub_text"
            ),
            intArrayOf(
                R.id.item_container,
                R.id.item_icon, R.id.item_cup_date, R.id.item_cup_title,
                R.id.item_cup_detail1_value, R.id.item_cup_detail2_value, R.id.item_cup_detail1_divider, R.id.item_cup_detail2_divider,
                R.id.item_cup_prize_general_text, R.id.item_cup_prize_buff_plus, R.id.item_cup_prize_buff_text, R.id.item_cup_prize_buff_icon,
                R.id.item_cup_prize_rub_plus, R.id.item_cup_prize_rub_text, R.id.item_cup_prize_rub_icon
            )
        )
        // Handles the container, icon and visibility-only views itself and returns true for them;
        // for any other view it returns false.
        adapter.setViewBinder(object : SimpleRecyclerViewAdapter.ViewBinder {
            override fun setViewValue(view: View?, data: Any?, textRepresentation: String?): Boolean {
                return when (view?.id) {
                    R.id.item_container -> ok {
                        // A String link becomes a click that opens its web page. Any other data
                        // leaves the click doing nothing.
                        view?.setOnClickListener {
                            (data as? String)?.let {
                                go(webPageIntent(it))
                            }
                        }
                    }
                    R.id.item_icon -> ok {
                        (view as? SimpleDraweeView)?.let {
                            // String data is an image URL, Int data is a drawable resource
                            val cast = (data as? Either<*, *>)?.fold({
                                (it as? String)?.let { Either.right<String, Int>(it) }
                            }, {
                                (it as? Int)?.let { Either.left(it) }
                            })
                            it.setImage(cast)
                        }
                    }
                    // These views carry no text of their own: makeVisibleIf sets their visibility
                    // from the paired data. The plus signs use the booleans computed above, and
                    // the dividers and icons use the paired value or text.
                    R.id.item_cup_detail1_divider,
                    R.id.item_cup_detail2_divider,
                    R.id.item_cup_prize_buff_plus,
                    R.id.item_cup_prize_buff_icon,
                    R.id.item_cup_prize_rub_plus,
                    R.id.item_cup_prize_rub_icon -> ok {
                        view.makeVisibleIf(data)
                    }
                    else -> false
                }
            }
        })
        return adapter
    }

    /**
     * Runs the closure and marks the view as handled.
     */
    private fun ok(closure: () -> Unit): Boolean {
        closure()
        return true
    }

    /**
     * Has the same effect on the views as the observer factory's error path.
     */
    private fun showNoInternet(e: Throwable) {
        noInternetView?.root?.visibility = VISIBLE
        contentView?.visibility = GONE
    }

    /**
     * Every successful section load calls this. One success therefore shows the content again,
     * even after another section has failed.
     */
    private fun fireContentLoaded() {
        noInternetView?.root?.visibility = GONE
        contentView?.visibility = VISIBLE
    }

    /**
     * The ladder list loads once per call. The tournament lists reload on every selectedGameId
     * value, starting with the current one.
     */
    private fun showCups(ctx: Context, token: String?, withCache: Boolean) {
        val locale = ElementsUtil.locale(context)

        accountService.ladderLegacy(token, withCache).subscribeUI(
            errorInfo = ("Невозможно загрузить ладдеры" to view) to app,
            onError = ::showNoInternet,
            showEvent = { laddersResponse ->
                binding?.sectionLaddersList?.let {
                    // reverseLayout is true, so rows stack from the bottom and the first model
                    // appears lowest.
                    it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, true)
                    it.adapter = simpleAdapter(TournamentModel.asTournamentModelLadderQueryLadder(laddersResponse, locale, projectData), ctx)
                }
                binding?.sectionLaddersHeaderWrapper.makeVisibleIf(laddersResponse)

                fireContentLoaded()
            }
        ).scope()

        // needToShowFull is true only when cache is allowed and no game is chosen, such as the
        // first account emission before any filter. Choosing a game, or any later emission, passes
        // false.
        selectedGameId.subscribeScoped(onNext = { selectedGameId ->
            val needToShowFull = withCache && (selectedGameId == null)
            accountService.cupsAllGeneral(token, selectedGameId, 2, needToShowFull)
                .subscribeUI(
                    errorInfo = ("Невозможно загрузить турниры" to view) to app,
                    onError = ::showNoInternet,
                    showEvent = { cupsResponse ->
                        binding?.sectionTournamentsList?.let {
                            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, true)
                            it.adapter = simpleAdapter(TournamentModel.asTournamentModel(cupsResponse, locale, projectData), ctx)
                        }
                        binding?.sectionTournamentsHeaderWrapper.makeVisibleIf(cupsResponse)

                        fireContentLoaded()
                    }
                ).scope()

            accountService.cupsAllSuperSeries(token, selectedGameId, 2, needToShowFull)
                .subscribeUI(
                    errorInfo = ("Невозможно загрузить турниры Super Series" to view) to app,
                    onError = ::showNoInternet,
                    showEvent = { cupsResponse ->
                        binding?.sectionTournamentsSuperSeriesList?.let {
                            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, true)
                            it.adapter = simpleAdapter(TournamentModel.asTournamentModel(cupsResponse, locale, projectData), ctx)
                        }
                        binding?.sectionTournamentsSuperSeriesHeaderWrapper.makeVisibleIf(cupsResponse)

                        fireContentLoaded()
                    }
                ).scope()

                accountService.cupsAllMoneyCup(token, selectedGameId, 2, needToShowFull)
                    .subscribeUI(
                        errorInfo = ("Невозможно загрузить турниры Money Cup" to view) to app,
                        onError = ::showNoInternet,
                        showEvent = { cupsResponse ->
                            binding?.sectionTournamentsMoneyCupList?.let {
                                it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, true)
                                it.adapter = simpleAdapter(TournamentModel.asTournamentModel(cupsResponse, locale, projectData), ctx)
                            }
                            binding?.sectionTournamentsMoneyCupHeaderWrapper.makeVisibleIf(cupsResponse)

                            fireContentLoaded()
                        }
                    ).scope()
        })
    }

    /**
     * The ladder tab in MainActivity's bottom navigation stays visible only if at least one ladder
     * has status 1. Statuses [0, 1, 2] show it and [0, 2] hide it. There is no onError, so a
     * failure here never shows the no-internet panel.
     */
    private fun showLadderBottomIcon(token: String?, withCache: Boolean) {
        accountService.ladder(token, withCache).subscribeUI(
            errorInfo = ("Невозможно загрузить ладдеры" to view) to app,
            showEvent = { streamsResponse ->
                val data = streamsResponse.asSequence()
                    .filter { it.status == 1 }
                    .toList()
                (activity as? MainActivity)?.bottomNavigation?.menu?.findItem(R.id.nav_action_ladder)?.isVisible = data.isNotEmpty()
            }
        ).scope()
    }

    private fun webPageIntent(link: String): Intent = routeService.webPageIntent(activity, link)

    private fun webPageIntent(link: String, title: String): Intent {
        LOGGER.info("go to WebActivity with URL $link")

        return routeService.webPageIntent(activity, link, title)
    }

    override fun onDestroy() {
        LOGGER.info("onDestroy")
        // Ends every scoped subscription, including loads that are still running.
        dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        accountSubscription?.dispose()
        // The loads are disposed only in onDestroy, so callbacks can still arrive after this.
        // That is why every view access goes through binding?.
        binding = null
    }
}
