/*
 * Shows a home screen with a ladder carousel and two tournament carousels for whichever account is
 * current. onCreateView inflates the binding and wires pull-to-refresh and the section header
 * clicks. onActivityCreated subscribes to the account stream, and every emission reloads all three
 * sections. Authorized accounts pass their token and anonymous ones pass null. Each successful
 * load swaps the no-internet view for the content. The load subscriptions are scoped to the
 * fragment and outlive the view, while the account subscription ends with the view.
 */
package ru.melvivan.esport.android.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.scope.DisposableScope
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import me.relex.circleindicator.CircleIndicator

import org.slf4j.LoggerFactory

import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.acccount.AnonymousAccount
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.core.RouteService
import ru.melvivan.esport.android.databinding.ContentMain2Binding
import ru.melvivan.esport.android.databinding.FragmentMainBinding
import ru.melvivan.esport.android.databinding.ItemNoInternetBinding
import ru.melvivan.esport.android.ui.components.T2LabelTextView
import ru.melvivan.esport.android.ui.data.CupAdapter
import ru.melvivan.esport.android.ui.data.LadderAdapterFactory
import ru.melvivan.esport.android.ui.data.TournamentModel
import ru.melvivan.esport.android.ui.util.ElementsUtil
import ru.melvivan.esport.android.ui.util.SimpleObserverFactory
import ru.melvivan.esport.android.ui.util.ZoomOutPageTransformer
import ru.melvivan.esport.android.util.TextUtil
import ru.melvivan.esport.android.util.UIUtils.subscribeUI
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.util.asLadderView
import ru.melvivan.esport.util.PortalApiUtil

@Deprecated("migrated to webview")
class MainFragment2 : Fragment(), DisposableScope by DisposableScope() {

    /**
     * These are set by setter injection, so they must be filled before onActivityCreated reads
     * accountService and before any handler calls app.
     */
    @set:Inject
    lateinit var app: EsportApp

    @set:Inject
    lateinit var accountService: AccountService

    @set:Inject
    lateinit var projectData: ProjectData

    @set:Inject
    lateinit var routeService: RouteService

    /**
     * Set in onCreateView and cleared in onDestroyView; every view accessor below reads it on each
     * call, so all of them return null once the view is gone.
     */
    private var binding: FragmentMainBinding? = null

    private var observerFactory: SimpleObserverFactory? = null

    /**
     * getAndSet(false) lets exactly one account emission per fragment instance see true, so only
     * the first ladder and nearest-cups loads may be served from cache. Later emissions, such as
     * pull-to-refresh, always request fresh data.
     */
    private val firstShow = AtomicBoolean(true)

    private var accountSubscription: Disposable? = null

    private val noInternetView: ItemNoInternetBinding?
        get() = binding?.itemNoInternet

    private val contentView: ContentMain2Binding?
        get() = binding?.contentMain

    private val ladderHeader: T2LabelTextView?
        get() = binding?.contentMain?.sectionLadderHeader

    private val ladderWrapper: LinearLayoutCompat?
        get() = binding?.contentMain?.sectionLadderWrapper

    private val ladderList: WrapContentViewPager?
        get() = binding?.contentMain?.sectionLadderList

    private val ladderDots: CircleIndicator?
        get() = binding?.contentMain?.sectionLadderDots

    private val tournamentsNearestHeader: T2LabelTextView?
        get() = binding?.contentMain?.sectionTournamentsNearestHeader

    private val tournamentsNearestList: WrapContentViewPager?
        get() = binding?.contentMain?.sectionTournamentsNearestList

    private val tournamentsBigHeader: T2LabelTextView?
        get() = binding?.contentMain?.sectionTournamentsBigHeader

    private val tournamentsBigList: WrapContentViewPager?
        get() = binding?.contentMain?.sectionTournamentsBigList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = FragmentMainBinding.inflate(inflater, container, false).also { binding = it }.root

        observerFactory = SimpleObserverFactory(
                LOGGER,
                { message, error ->
                    val currentView = view
                    // When the view is already gone, the app itself is used as the context for the
                    // error handler.
                    if (currentView == null) {
                        app.handleError(app, message, error)
                    } else {
                        app.handleError(currentView, message, error)
                    }

                    noInternetView?.root?.visibility = VISIBLE
                    contentView?.root?.visibility = GONE
                },
                { it.scope() }
        )

        // The safe call means a layout without pull_to_refresh simply gets no refresh handling.
        root.findViewById<SwipeRefreshLayout>(R.id.pull_to_refresh)?.let { pullToRefresh ->
            pullToRefresh.setOnRefreshListener {
                app.attemptAuthorize()
                // Re-emitting the current account makes the onActivityCreated subscriber reload
                // all three sections. Because firstShow is already false by then, these reloads
                // bypass the cache.
                accountService.account.onNext(accountService.account.value)
                // The spinner is stopped at once; it does not wait for the reloads to finish.
                pullToRefresh.isRefreshing = false
            }
        }

        // The ladder header switches tabs in the host; nothing happens if the host is not a
        // MainActivity.
        val doLadder = View.OnClickListener { (activity as? MainActivity)?.doLadderTab() }
        val doCups = View.OnClickListener { go(webPageIntent("/cups")) }
        ladderHeader?.setOnClickListener(doLadder)
        tournamentsNearestHeader?.setOnClickListener(doCups)
        tournamentsBigHeader?.setOnClickListener(doCups)

        return root
    }

    /**
     * Every navigation in this fragment goes through the host's go; if the host is not a
     * MainActivity, the intent is dropped.
     */
    private fun go(webPageIntent: Intent) {
        (activity as? MainActivity)?.go({ webPageIntent }, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Results are observed on the main scheduler because both handlers change view visibility.
        // The subscription lasts as long as this view; a recreated view subscribes again.
        accountSubscription = accountService.account
                .observeOn(mainScheduler)
                .subscribeScoped(
                        onError = {
                            noInternetView?.root?.visibility = VISIBLE
                            contentView?.root?.visibility = GONE
                            LOGGER.warn("got error on account: $it", it)
                            view?.run {
                                app.handleError(this, "Ошибка при загрузке профиля пользователя", it)
                            }
                        },
                        onNext = {
                            when (it) {
                                is AnonymousAccount -> {
                                    LOGGER.info("got anonymous account")
                                    // Anonymous and authorized branches share the same firstShow
                                    // flag, so switching account type after the first emission
                                    // still skips the cache.
                                    val withCache = firstShow.getAndSet(false)
                                    showLadders(null, withCache)
                                    showTournaments(null, withCache)
                                }
                                is AuthorizedAccount -> {
                                    LOGGER.info("got authorized account: $it")
                                    val withCache = firstShow.getAndSet(false)
                                    showLadders(it.token, withCache)
                                    showTournaments(it.token, withCache)
                                }
                            }
                        }
                )
    }

    private fun showTournaments(token: String?, withCache: Boolean) {
        // Only this call and the ladder call take the cache flag; the big-prize request below
        // always uses the call's default.
        accountService.cups(token, withCached = withCache).subscribeUI(errorInfo = "Невозможно загрузить турниры" to view to app) { response ->
            val locale = ElementsUtil.locale(context)
            // A null cups list becomes an empty adapter rather than an error.
            val models = response.cups?.map {
                TournamentModel(
                        "/cups/${it.url}",
                        PortalApiUtil.backgroundUrl(projectData, it.game),
                        PortalApiUtil.iconUrl(projectData, it.game),
                        ElementsUtil.formatEvent(it.start, locale),
                        it.title,
                        TextUtil.price(locale, it.prizePool, it.prizePoolText, null),
                        null,
                        null,
                        null,
                        ElementsUtil.tournamentType(it),
                        ElementsUtil.tournamentPlayers(it)
                )
            }.orEmpty()

            // Every successful load undoes the no-internet state that an earlier failure may have
            // set.
            noInternetView?.root?.visibility = GONE
            contentView?.root?.visibility = VISIBLE

            // The width is 0 before layout or after the view is destroyed, which gives zero side
            // padding. For example, a 1080 px width gives (1080 * 0.12).toInt() = 129 px on each
            // side, so neighbouring pages peek in.
            val screenSize: Int = view?.width ?: 0
            tournamentsNearestList?.apply {
                adapter = CupAdapter(R.layout.item_tournament, models, this@MainFragment2.context) { model ->
                    View.OnClickListener { go(webPageIntent(model.link)) }
                }
                val defaultPadding: Int = (screenSize * 0.12).toInt()
                setPadding(defaultPadding, 10, defaultPadding, 10)
                pageMargin = 36
                offscreenPageLimit = 1;
            }
        }.scope()

        accountService.cupsBigPrizes(token).subscribeUI(errorInfo = "Невозможно загрузить призовые турниры" to view to app) { response ->
            val locale = ElementsUtil.locale(context)
            // three tournaments with the largest prize pool
            val models = response.cups.orEmpty()
                    .sortedWith(Comparator { first, second -> (second.prizePool ?: 0).compareTo(first.prizePool ?: 0) })
                    .take(3)
                    .map {
                        TournamentModel(
                                "/cups/${it.url}",
                                PortalApiUtil.backgroundUrl(projectData, it.game),
                                PortalApiUtil.iconUrl(projectData, it.game),
                                ElementsUtil.formatEvent(it.start, locale),
                                it.title,
                                TextUtil.price(locale, it.prizePool, it.prizePoolText, null),
                                null,
                                null,
                                null,
                                ElementsUtil.tournamentType(it),
                                ElementsUtil.tournamentPlayers(it)
                        )
                    }

            noInternetView?.root?.visibility = GONE
            contentView?.root?.visibility = VISIBLE

            val screenSize: Int = view?.width ?: 0
            tournamentsBigList?.apply {
                adapter = CupAdapter(R.layout.item_tournament_prize_card, models, this@MainFragment2.context) { model ->
                    View.OnClickListener { go(webPageIntent(model.link)) }
                }
                // The wider 0.18 padding gives narrower cards: 1080 px yields 194 px per side.
                val defaultPadding: Int = (screenSize * 0.18).toInt()
                setPadding(defaultPadding, 10, defaultPadding, 10)
                pageMargin = 36
                offscreenPageLimit = 1;
            }
        }.scope()
    }

    private fun showLadders(token: String?, withCache: Boolean) {
        // Unlike showTournaments, the locale is read once, when the call is made, not when the
        // result arrives.
        val locale = ElementsUtil.locale(context)
        accountService.ladder(token, withCached = withCache).subscribeUI(errorInfo = "Невозможно загрузить ладдеры" to view to app) { response ->
            val models = response.map { LadderAdapterFactory.model(locale, it.asLadderView(), projectData) }

            noInternetView?.root?.visibility = GONE
            contentView?.root?.visibility = VISIBLE
            // An empty ladder list hides both this section and the ladder item in the host's
            // bottom navigation; a non-empty one shows them again.
            ladderWrapper?.visibility = if (models.isNotEmpty()) VISIBLE else GONE
            (activity as? MainActivity)?.bottomNavigation
                    ?.menu
                    ?.findItem(R.id.nav_action_ladder)
                    ?.isVisible = models.isNotEmpty()

            // If the fragment is detached when the result arrives, context is null and the
            // carousel is left unchanged.
            context?.also {
                // The destructuring takes the seventh component of each model as the link the page
                // opens.
                LadderAdapterFactory(models, it) { (_, _, _, _, _, _, url) ->
                    View.OnClickListener {
                        go(webPageIntent(url))
                    }
                }.apply {
                    ladderList?.adapter = buildViewPagerAdapter()
                    ladderList?.offscreenPageLimit = 3
                    // The dots are attached only after the adapter is set, so they match the new
                    // page count.
                    ladderDots?.setViewPager(ladderList)
                    ladderList?.setPadding(50, 0, 50, 0);
                    ladderList?.setPageTransformer(true, ZoomOutPageTransformer())
                }
            }
        }.scope()
    }

    override fun onDestroy() {
        LOGGER.info("onDestroy")
        // The loads are disposed here, not in onDestroyView, so they can outlive the view; every
        // view accessor is therefore null-safe and late results become no-ops.
        dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ending the account stream with the view means a recreated view subscribes again in
        // onActivityCreated. The loads it started stay alive until onDestroy.
        accountSubscription?.dispose()
        binding = null
    }

    /**
     * Delegates to routeService with the current activity; activity can be null while the fragment
     * is detached.
     */
    protected fun webPageIntent(absoluteUrl: String): Intent {
        return routeService.webPageIntent(activity, absoluteUrl)
    }

    /**
     * Same as the one-argument form, but it logs the target and forwards a title, which may be
     * null.
     */
    protected fun webPageIntent(absoluteUrl: String, title: String?): Intent {
        LOGGER.info("go to WebActivity with URL $absoluteUrl")
        return routeService.webPageIntent(activity, absoluteUrl, title)
    }

    companion object {

        private val LOGGER = LoggerFactory.getLogger(MainFragment2::class.java)

        @JvmStatic
        fun newInstance() = MainFragment2()
    }
}
