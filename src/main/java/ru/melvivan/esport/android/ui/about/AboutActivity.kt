/*
 * Hosts the About screen, with a toolbar and navigation drawer wired through the inherited bind
 * helper. onCreate reports the page to metricaService, inflates the layout, clears any back-stack
 * entries named "About" and shows a fresh AboutFragment. Every fragment change goes through go,
 * which closes an open search or notification panel first, then replaces the fragmentMain
 * container and records the change under the back-stack name "About". Back navigation is handled
 * both from the system back action and from doBackFromWebFragment, which finishes the activity
 * once no earlier fragment is left to return to.
 */
package ru.melvivan.esport.android.ui.about

import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.databinding.ActivityAboutBinding
import ru.melvivan.esport.android.metrica.MetricaServiceImpl
import ru.melvivan.esport.android.ui.CommonActivity
import ru.melvivan.esport.android.ui.Fragmentable
import ru.melvivan.esport.android.ui.web.WebFragment
import ru.melvivan.esport.metrica.PagesEvents

class AboutActivity : CommonActivity(), Fragmentable {

    companion object {
        private val LOGGER = LoggerFactory.getLogger(AboutActivity::class.java)
    }

    override val logger: Logger
        get() = LOGGER

    /**
     * Non-null only between onCreate and onDestroy, so later calls through binding?. do nothing
     * once the view is gone.
     */
    private var binding: ActivityAboutBinding? = null

    @Inject
    lateinit var metricaService: MetricaServiceImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        LOGGER.info("onCreate - Start")
        super.onCreate(savedInstanceState)
        EsportApp.esportComponent.inject(this)

        metricaService.handlePage(this, PagesEvents.ABOUT)

        binding = ActivityAboutBinding.inflate(layoutInflater)
        val view = binding!!.root
        setContentView(view)

        bind(
            { binding?.drawerLayout },
            { binding?.toolbar },
            { binding?.navigationInclude }
        )

        toolbar?.run {
            title = "О Приложении"

            // Tints the drawer icon so it matches the primary colour; tapping it opens the drawer
            // from the start edge.
            navigationIcon?.setColorFilter(resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP)
            setNavigationOnClickListener {
                drawerLayout?.openDrawer(Gravity.START)
            }
        }

        // Drops any entries left under "About" from an earlier instance, so the new AboutFragment
        // below is not stacked on top of stale pages.
        supportFragmentManager.popBackStack("About", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        go(AboutFragment.newInstance(), false)
    }

    override fun onFragmentInteraction(uri: Uri?) {
        LOGGER.info(uri.toString())
    }

    override fun createWebFragmentBundle(relativeUrl: String, isAbsoluteUrl: Boolean): Bundle {
        // Public entry point: attaches the current account token and passes the request on to the
        // private overload.
        return createWebFragmentBundle(relativeUrl, accountService.getToken(), isAbsoluteUrl)
    }

    private fun createWebFragmentBundle(url: String, token: String?, isAbsoluteUrl: Boolean): Bundle {
        // Absolute URLs are used as given; relative paths such as "/documents/useragreement" are
        // resolved through projectData.serviceUrl.
        val loadUrl = if (isAbsoluteUrl) url else projectData.serviceUrl(url)
        val bundle = Bundle()
        bundle.putString(WebFragment.PARAM_URL, loadUrl)
        bundle.putString(WebFragment.PARAM_TOKEN, token)
        return bundle
    }

    override fun go(fragment: Fragment, replace: Boolean): Boolean {
        // Runs at once when called on the UI thread, otherwise it is posted. In that case the
        // method returns true before the fragment has been swapped.
        runOnUiThread {
            if (true == searchContainer.isSearchActive()) {
                searchContainer.closeSearch()
            } else if (true == bellContainer.isNotificationsActive) {
                bellContainer.closeNotifications()
            }

            val manager = supportFragmentManager

            if (replace) {
                // With replace set, the whole back stack is emptied first, so the new fragment
                // becomes the only page; a failed pop is logged rather than passed on.
                while (manager.backStackEntryCount > 0) {
                    try {
                        manager.popBackStackImmediate()
                    } catch (ise: IllegalStateException) {
                        LOGGER.warn("Unable to popBackStackImmediate: $ise", ise)
                    }

                }
            }

            binding?.fragmentMain?.run {
                manager.beginTransaction()
                    .replace(id, fragment)
                    .addToBackStack("About")
                    .commitAllowingStateLoss()
            }
        }
        return true
    }

    override fun doBackFromWebFragment(fragmentToDismiss: Fragment, toDismiss: Boolean) {
        // finish() does not end this method, so the back-stack check below still runs.
        when (fragmentToDismiss) {
            is AboutFragment -> finish()
        }
        // More than one entry means an earlier page exists to return to; with only the About page
        // left, the activity closes.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
            supportFragmentManager.beginTransaction().commit()
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val visibleFragment = binding?.fragmentMain?.run {
            supportFragmentManager.findFragmentById(id)
        }
        when (visibleFragment) {
            is AboutFragment -> finish()
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
