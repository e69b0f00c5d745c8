/*
 * Shows two paged carousels of tournament cards, one for general cups and one for stream cups, and
 * opens a web page when a card is tapped. Both carousels first get a single static entry card.
 * When the account stream emits an authorized account, its token is used to fetch cups, and the
 * general carousel is rebuilt with the fetched cards between two static entry cards. Fetch
 * subscriptions join the fragment's disposable scope and are released in onDestroy, while the
 * account subscription and the view binding are released in onDestroyView.
 */
package ru.melvivan.esport.android.ui.tournaments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.scope.DisposableScope
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler

import java.util.Locale

import javax.inject.Inject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import ru.melvivan.esport.acccount.Account
import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.acccount.AnonymousAccount
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.core.RouteService
import ru.melvivan.esport.android.databinding.FragmentCupsBinding
import ru.melvivan.esport.android.ui.MainActivity
import ru.melvivan.esport.android.ui.WrapContentViewPager
import ru.melvivan.esport.android.ui.data.CupAdapter
import ru.melvivan.esport.android.ui.data.TournamentModel
import ru.melvivan.esport.android.ui.util.DepthPageTransformer
import ru.melvivan.esport.android.ui.util.ElementsUtil
import ru.melvivan.esport.android.ui.util.SimpleObserverFactory
import ru.melvivan.esport.android.util.TextUtil
import ru.melvivan.esport.android.util.UIUtils
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.entity.backend.CupsWrapperResponse
import ru.melvivan.esport.util.Either
import ru.melvivan.esport.util.PortalApiUtil

/**
 * Delegating DisposableScope lets any subscription wrapped with scope() be disposed together by a
 * single dispose() call.
 */
class CupsFragment : Fragment(), DisposableScope by DisposableScope() {

    /**
     * These lateinit fields are set only by the inject call in onCreateView, so reading any of
     * them before that call throws.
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
     * Non-null only between onCreateView and onDestroyView, so the pager getters below return null
     * outside that window and late callbacks show nothing.
     */
    private var binding: FragmentCupsBinding? = null

    private val tournamentsAllList: WrapContentViewPager?
        get() = binding?.sectionTournamentsAllList
    private val tournamentsStreamList: WrapContentViewPager?
        get() = binding?.sectionTournamentsStreamList

    private lateinit var observerFactory: SimpleObserverFactory

    private var accountSubscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        EsportApp.esportComponent.inject(this)

        // The error callback ignores errors, and every observer this factory makes is registered
        // in the fragment's scope.
        observerFactory = SimpleObserverFactory(LOGGER, { _, _ -> }, { it.scope() })
        binding = FragmentCupsBinding.inflate(inflater, container, false)

        // Pull-to-refresh is disabled; if it were enabled, a pull would request authorization
        // again and clear the spinner at once rather than waiting for the new account.
        binding!!.root.findViewById<SwipeRefreshLayout?>(R.id.pull_to_refresh)
                ?.apply {
                    isEnabled = false
                    setOnRefreshListener {
                        app.attemptAuthorize()
                        isRefreshing = false
                    }
                }

        return binding!!.root
    }

    /**
     * Wraps the ready intent in a supplier for MainActivity.go; when the host is not a
     * MainActivity, the tap does nothing.
     */
    private fun go(webPageIntent: Intent) {
        (activity as? MainActivity)?.go({ webPageIntent }, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Fill both carousels with their static entry card right away so they are not empty while
        // the account loads.
        showTournamentsAll(null)
        showTournamentsStream(null)
        // The account supplies the token. The subscription lasts as long as this view; a recreated
        // view subscribes again.
        accountSubscription = accountService.account
                .observeOn(mainScheduler)
                .subscribeScoped(onError = ::onAccountError, onNext = ::onAccount)
    }

    /**
     * Only the general carousel reacts to account changes; the stream carousel keeps what
     * showTournamentsStream(null) set.
     */
    private fun onAccount(account: Account) {
        when (account) {
            is AnonymousAccount -> {
                LOGGER.info("got anonymous account")
                showTournamentsAll(null)
            }
            is AuthorizedAccount -> {
                LOGGER.info("got authorized account: $account")
                showTournamentsAll(account.token)
            }
        }
    }

    private fun onAccountError(e: Throwable) {
        LOGGER.warn("got error on account: $e", e)
    }

    /**
     * Builds a fresh list on each call. With a token, nothing new is shown until the cups response
     * arrives: a response with 3 cups gives 5 cards, ordered static, cup, cup, cup, static.
     * Without a token, only the one static card is shown. If the fetch fails, this method shows
     * nothing further, and the message is handed to UIUtils with the view and app.
     */
    private fun showTournamentsAll(token: String?) {
        val tournaments = ArrayList<TournamentModel>()
        tournaments.add(screen("Киберспортивные турниры",
                "/cups/", R.drawable.art_tournaments_all))

        if (token != null) {
            with(UIUtils) {
                // Scoping the subscription lets dispose() in onDestroy cancel a load that is still
                // pending.
                accountService.cups(token).subscribeUI(
                        errorInfo = ("Невозможно загрузить Киберспортивные турниры" to view) to app,
                        showEvent = { response ->
                            tournaments.addAll(toModel(response, "/cups/"))
                            tournaments.add(screen("Киберспортивные турниры",
                                    "/cups/", R.drawable.art_tournaments_all))
                            tournamentsAllList?.show(tournaments)
                        })
            }.scope()
        } else {
            tournamentsAllList?.show(tournaments)
        }
    }

    /**
     * Follows the same flow as showTournamentsAll, but uses the stream-cups request and the
     * "/stream-cups/" link prefix.
     */
    private fun showTournamentsStream(token: String?) {
        val tournaments = ArrayList<TournamentModel>()
        tournaments.add(screen("Стрим-Турниры",
                "/stream-cups/", R.drawable.art_tournaments_streams))

        if (token != null) {
            with(UIUtils) {
                accountService.cupsStreams(token).subscribeUI(
                        errorInfo = ("Невозможно загрузить Стрим-турниры" to view) to app,
                        showEvent = { response ->
                            tournaments.addAll(toModel(response, "/stream-cups/"))
                            tournaments.add(screen("Стрим-Турниры",
                                    "/stream-cups/", R.drawable.art_tournaments_streams))
                            tournamentsStreamList?.show(tournaments)
                        })
            }.scope()
        } else {
            tournamentsStreamList?.show(tournaments)
        }
    }

    /**
     * Sets a new adapter on every call instead of updating the old one; each card's click listener
     * opens the web page for that card's link.
     */
    private fun WrapContentViewPager.show(models: List<TournamentModel>) {
        val adapter =
                CupAdapter(R.layout.item_tournament_section_card, models, context) { model ->
                    View.OnClickListener {
                        go(webPageIntent(model.link))
                    }
                }
        adapter.backgroundVisibility = true
        setAdapter(adapter)
        // The first argument, true, sets the reverse drawing order; the offscreen limit keeps up
        // to 3 pages alive on each side of the current one.
        setPageTransformer(true, DepthPageTransformer(10F, 3))
        offscreenPageLimit = 3
    }

    /**
     * Maps each cup to a card whose link is the prefix plus the cup url, for example "/cups/"
     * followed by the url. A null cups list gives an empty result. As a side effect, the
     * bottom-navigation cups item is hidden when the result is empty and shown otherwise; both
     * request paths call this, so the last response to arrive decides.
     */
    private fun toModel(cupsResponse: CupsWrapperResponse, linkPrefix: String): List<TournamentModel> {
        val locale: Locale = ElementsUtil.locale(context)

        val result = cupsResponse.cups?.map { response ->
            TournamentModel(
                    linkPrefix + response.url,
                    PortalApiUtil.backgroundUrl(projectData, response.game),
                    PortalApiUtil.iconUrl(projectData, response.game),
                    ElementsUtil.formatEvent(response.start, locale, true),
                    response.title,
                    TextUtil.price(locale, response.prizePool, response.prizePoolText, null),
                    null,
                    null,
                    null,
                    ElementsUtil.tournamentType(response),
                    ElementsUtil.tournamentPlayers(response)
            )
        }?.toList() ?: emptyList()
        (activity as? MainActivity)?.bottomNavigation?.menu?.findItem(R.id.nav_action_cups)?.isVisible = result.isNotEmpty()
        return result
    }

    /**
     * A static entry card holds the drawable as the left side of an Either, blank text fields, and
     * the given name as the last argument.
     */
    private fun screen(name: String, link: String, resId: Int): TournamentModel {
        return TournamentModel(link, Either.left(resId), null, "", "", "", null, null, null, "", "", name)
    }

    protected fun webPageIntent(absoluteUrl: String): Intent {
        return routeService.webPageIntent(activity, absoluteUrl)
    }

    /**
     * Unlike the one-argument overload above, this overload logs the URL before building the
     * intent.
     */
    protected fun webPageIntent(absoluteUrl: String, title: String?): Intent {
        LOGGER.info("go to WebActivity with URL $absoluteUrl")
        return routeService.webPageIntent(activity, absoluteUrl, title)
    }

    /**
     * Disposes every scoped subscription, including the fetches started by the showTournaments
     * methods.
     */
    override fun onDestroy() {
        LOGGER.info("onDestroy")
        dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed before the binding is cleared; fetches still running until onDestroy then reach
        // null pagers and show nothing.
        accountSubscription?.dispose()
        binding = null
    }

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(CupsFragment::class.java)

        private const val ENABLE_CAROUSEL = false

        /**
         * Plain factory that takes no arguments and sets no fragment arguments.
         */
        fun newInstance(): CupsFragment {
            return CupsFragment()
        }
    }

}
