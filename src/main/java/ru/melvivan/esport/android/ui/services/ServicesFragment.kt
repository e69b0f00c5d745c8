/*
 * Shows a Compose-built services menu and turns each menu choice into navigation. onCreate injects
 * the app, account, settings and route services. onCreateView then renders Services with two
 * option flags read from SettingsService and a handler that maps each Service to one of three
 * actions: a RouteService web page intent, a fragment, or a MainActivity method. onAttach stores
 * the host and onDetach clears it, so navigation only takes effect while the fragment is attached
 * to a MainActivity.
 */
package ru.melvivan.esport.android.ui.services

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.remember
import androidx.fragment.app.Fragment
import com.badoo.reaktive.disposable.scope.DisposableScope
import javax.inject.Inject
import kotlin.random.Random
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.core.RouteService
import ru.melvivan.esport.android.databinding.FragmentComposeBinding
import ru.melvivan.esport.android.ui.Fragmentable
import ru.melvivan.esport.android.ui.MainActivity
import ru.melvivan.esport.android.ui.about.AboutFragment
import ru.melvivan.esport.core.SettingsService
import ru.melvivan.esport.ui.view.Service
import ru.melvivan.esport.ui.view.Services
import ru.melvivan.esport.ui.view.ServicesOptions

/**
 * The DisposableScope interface is delegated to a fresh scope, which onDestroy releases through
 * dispose().
 */
class ServicesFragment : Fragment(), DisposableScope by DisposableScope() {

    @set:Inject
    lateinit var app: EsportApp

    @set:Inject
    lateinit var accountService: AccountService

    /**
     * Set only between onCreateView and onDestroyView, because the fragment can outlive its view.
     */
    private var binding: FragmentComposeBinding? = null

    @set:Inject
    lateinit var settingsService: SettingsService

    @set:Inject
    lateinit var routeService: RouteService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, since the composed content reads the lateinit
        // settingsService and routeService and would throw if they were still unset.
        EsportApp.esportComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentComposeBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.composeView.setContent {
            MaterialTheme {
                // Each option is paired with the setting value read while this content composes,
                // for example COMMERCIAL with isCommercialAllowed. The remember(this) call keeps
                // one handler lambda for as long as the fragment instance is the same.
                Services(
                        servicesOptions = arrayOf(
                                ServicesOptions.COMMERCIAL to settingsService.isCommercialAllowed,
                                ServicesOptions.DEBUG to settingsService.isDebugMode
                        ),
                        handler = remember(this) {
                            { service: Service ->
                                when (service) {
                                    // Paths such as "/cups" go unchanged to RouteService as
                                    // absoluteUrl. The three cup entries differ only in their
                                    // cupType query value.
                                    Service.MAIN -> go(webPageIntent("/"))
                                    Service.TOURNAMENTS -> go(webPageIntent("/cups"))
                                    // Ladders, profile and logout build no intent. They call
                                    // MainActivity methods directly and do nothing when the host
                                    // is some other Fragmentable.
                                    Service.LADDERS -> mListener.let { if (it is MainActivity) it.doLadderTab() }
                                    Service.MONEY_CUP -> go(webPageIntent("/cups?cupType=money-cup"))
                                    Service.FREE_CUP -> go(webPageIntent("/cups?cupType=free-cup"))
                                    Service.SUPER_SERIES -> go(webPageIntent("/cups?cupType=super-series"))
                                    Service.WEB_CUP -> go(webPageIntent("/webcups"))
                                    Service.HELP -> go(webPageIntent("/help"))
                                    Service.REPORT_PROBLEM -> go(webPageIntent("/bug-report"))
                                    Service.TASKS -> go(webPageIntent("/tasks"))
                                    Service.INVITE_FRIEND -> go(webPageIntent("/invite"))
                                    Service.PREMIUM -> go(webPageIntent("/vip"))
                                    Service.SHOP -> go(webPageIntent("/shop"))
                                    Service.ACTIVATE_PROMO -> go(webPageIntent("/activation"))
                                    Service.DOCUMENTS -> go(webPageIntent("/documents"))
                                    Service.ABOUT -> go(AboutFragment.newInstance())
                                    Service.PROFILE -> mListener.let { if (it is MainActivity) it.doProfile() }
                                    // Uses the titled overload, which also logs the URL.
                                    // Random.nextDouble() appends a new value in [0, 1) on each
                                    // tap, so no two requested URLs are the same.
                                    Service.DEBUG -> go(webPageIntent("http://dev-host.example/cyberhero.html?hash=" + Random.nextDouble(), "\u041e\u0442\u043b\u0430\u0434\u043e\u0447\u043d\u0430\u044f \u0441\u0442\u0440\u0430\u043d\u0438\u0446\u0430"))
                                    Service.LOGOUT -> mListener.let { if (it is MainActivity) it.doLogout() }
                                }
                            }
                        }
                )
            }
        }
        return binding.root
    }

    var mListener: Fragmentable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rejects any host that is not Fragmentable as soon as the fragment attaches.
        if (context !is Fragmentable) {
            throw RuntimeException(
                    "$context must implement OnFragmentInteractionListener"
            )
        }
        mListener = context
    }

    /**
     * Returns null and does nothing when mListener is null or not a MainActivity. The false flag
     * is passed straight to MainActivity.go.
     */
    private fun go(fragment: Fragment) =
        (mListener as? MainActivity)?.go(fragment, false)

    /**
     * Wraps the prebuilt intent in a lambda, the form this MainActivity.go overload takes.
     */
    private fun go(webPageIntent: Intent) =
        (mListener as? MainActivity)?.go({ webPageIntent }, false)

    /**
     * Builds the intent from the current activity, which is null when the fragment is not
     * attached.
     */
    protected fun webPageIntent(absoluteUrl: String): Intent {
        return routeService.webPageIntent(activity, absoluteUrl)
    }

    /**
     * Differs from the one-argument form only in the log line and the title it passes on.
     */
    protected fun webPageIntent(absoluteUrl: String, title: String?): Intent {
        LOGGER.info("go to WebActivity with URL $absoluteUrl")
        return routeService.webPageIntent(activity, absoluteUrl, title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view hierarchy is not kept alive.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so later handler calls find no host and do nothing.
        mListener = null
    }

    override fun onDestroy() {
        LOGGER.info("onDestroy")
        // Releases the scope's disposables before the superclass finishes destruction.
        dispose()
        super.onDestroy()
        binding = null
    }

    companion object {
        private val LOGGER: Logger = LoggerFactory.getLogger(ServicesFragment::class.java)
        fun newInstance(): ServicesFragment {
            return ServicesFragment()
        }
    }
}
