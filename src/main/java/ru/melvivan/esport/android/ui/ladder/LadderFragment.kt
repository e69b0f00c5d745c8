/*
 * Shows the list of ladders for the current account and reloads it each time the account stream
 * emits. onCreateView injects dependencies, inflates the binding and builds an observer factory.
 * That factory's error handler reports the error and swaps the list for the no-internet view.
 * onActivityCreated subscribes to the account stream, and each emission calls showLadders with the
 * token, which is null for an anonymous account. showLadders keeps entries with status 1, turns
 * them into models and rebuilds the RecyclerView adapter.
 */
package ru.melvivan.esport.android.ui.ladder

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.scope.DisposableScope
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.acccount.AnonymousAccount
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.core.RouteService
import ru.melvivan.esport.android.databinding.FragmentLadderBinding
import ru.melvivan.esport.android.databinding.ItemNoInternetBinding
import ru.melvivan.esport.android.ui.MainActivity
import ru.melvivan.esport.android.ui.data.LadderAdapterFactory
import ru.melvivan.esport.android.ui.util.ElementsUtil
import ru.melvivan.esport.android.ui.util.SimpleObserverFactory
import ru.melvivan.esport.android.util.UIUtils
import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.ui.data.LadderModel
import ru.melvivan.esport.util.asLadderView

/**
 * All subscriptions live in this scope and end together in onDestroy; the account subscription
 * ends earlier, with the view.
 */
class LadderFragment: Fragment(), DisposableScope by DisposableScope() {

    @Inject
    lateinit var app: EsportApp
    @Inject
    lateinit var accountService: AccountService
    @Inject
    lateinit var projectData: ProjectData
    @Inject
    lateinit var routeService: RouteService

    /**
     * Set in onCreateView and cleared only in onDestroy, so the two getters below return null
     * outside that span and late UI updates through them do nothing.
     */
    private var binding: FragmentLadderBinding? = null
    private var observerFactory: SimpleObserverFactory? = null

    // only the first load of ladders may be served from cache
    private val firstShow = AtomicBoolean(true)

    private var accountSubscription: Disposable? = null

    private val noInternetView: ItemNoInternetBinding?
        get() = binding?.itemNoInternet

    private val ladderList: RecyclerView?
        get() = binding?.sectionLadderList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run before any injected lateinit field is read; a recreated view injects again.
        EsportApp.esportComponent.inject(this)

        binding = FragmentLadderBinding.inflate(inflater, container, false)

        val binding = binding!!
        // When the fragment has no view, the application is passed to handleError instead. The
        // first visibility change goes through the field and is skipped once it is cleared; the
        // second uses the binding captured at creation. The final lambda registers each
        // subscription in this fragment's scope.
        observerFactory = SimpleObserverFactory(LOGGER, { onError, e ->
            val view = view
            if (view == null) {
                app.handleError(app, onError, e)
            } else {
                app.handleError(view, onError, e)
            }
            this.binding?.itemNoInternet?.root?.visibility = View.VISIBLE
            binding.sectionLadderList.visibility = View.GONE
        }) { it.scope() }

        val contentView = binding.root
        val pullToRefresh = contentView.findViewById<SwipeRefreshLayout>(R.id.pull_to_refresh)
        // Refresh does not reload directly. It only calls attemptAuthorize, and the list reloads
        // only if the account stream then emits again. The spinner is hidden at once rather than
        // when loading ends.
        pullToRefresh?.setOnRefreshListener {
            app.attemptAuthorize()
            pullToRefresh.isRefreshing = false
        }

        return contentView
    }

    private fun go(webPageIntent: Intent) {
        (activity as? MainActivity)?.go({ webPageIntent }, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The subscription lasts as long as this view; a recreated view subscribes again.
        accountSubscription = accountService.account.subscribeScoped(onNext = { account ->
            when (account) {
                is AnonymousAccount -> {
                    LOGGER.info("got anonymous account")
                    // getAndSet(false) returns true only for the first account in the fragment's
                    // lifetime, because firstShow is never reset. For example, an anonymous
                    // account and then an authorized one load with cache allowed, then with it
                    // refused.
                    showLadders(null, firstShow.getAndSet(false))
                }
                is AuthorizedAccount -> {
                    LOGGER.info("got authorized account: $account")
                    showLadders(account.token, firstShow.getAndSet(false))
                }
            }
        }, onError = { e ->
            LOGGER.warn("got error on account: $e", e)
            noInternetView?.root?.visibility = View.VISIBLE
            ladderList?.visibility = View.GONE
            view?.let { app.handleError(it, "Ошибка при загрузке профиля пользователя", e) }
        })
    }

    /**
     * Each call adds another subscription to the scope, and earlier ones stay until onDestroy.
     * Every emission replaces the layout manager and adapter; this is skipped when there is no
     * context.
     */
    private fun showLadders(token: String?, withCached: Boolean) {
        (
            with(UIUtils) {
                accountService.ladder(token, withCached)
                    .subscribeUI(errorInfo = "Невозможно загрузить ладдеры" to view to app,
                        showEvent = { streamsResponse ->
                            val locale = ElementsUtil.locale(context)
                            val allLadders: List<LadderModel> =
                                streamsResponse.filter { entry -> entry.status == 1 }
                                    .map{ model ->
                                        LadderAdapterFactory.model(
                                            locale,
                                            model.asLadderView(),
                                            projectData
                                        )
                                    }.toList()

                            noInternetView?.root?.visibility = View.GONE
                            ladderList?.visibility = View.VISIBLE

                            val context = context
                            if (context != null) {
                                // The click listener destructures each model and uses its seventh
                                // component as the URL. It opens that URL through the one-argument
                                // webPageIntent, which does not log.
                                val factory = LadderAdapterFactory(allLadders, context) { (_, _, _, _, _, _, openLadderUrl) -> View.OnClickListener { _ -> go(webPageIntent(openLadderUrl)) } }
                                ladderList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
                                ladderList?.adapter = factory.buildRecyclerViewAdapter()
                            }
                        }
                )
            }).scope()
    }


    /**
     * Both overloads pass the current activity, which is null when the fragment is detached.
     */
    protected fun webPageIntent(absoluteUrl: String): Intent {
        return routeService.webPageIntent(activity, absoluteUrl)
    }

    protected fun webPageIntent(absoluteUrl: String, title: String?): Intent {
        LOGGER.info("go to WebActivity with URL $absoluteUrl")
        return routeService.webPageIntent(activity, absoluteUrl, title)
    }

    override fun onDestroy() {
        LOGGER.info("onDestroy")
        // Ends every scoped subscription, including those from showLadders, before the binding is
        // dropped.
        dispose()
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the account subscription with the view, so a recreated view's subscription does not
        // run alongside the old one.
        accountSubscription?.dispose()
    }

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(LadderFragment::class.java)
        /**
         * Takes no arguments, so the fragment carries no arguments Bundle.
         */
        fun newInstance(): LadderFragment {
            return LadderFragment()
        }
    }
}
