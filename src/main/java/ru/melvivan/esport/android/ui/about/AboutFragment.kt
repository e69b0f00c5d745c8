/*
 * Shows the About page: the app version plus five document links, three opening bundled PDFs and
 * two opening web pages. The host must implement Fragmentable, because onAttach throws otherwise;
 * every navigation request is passed to the host's go method rather than handled here. The view
 * binding lives only between onCreateView and onDestroyView, and the listener only between
 * onAttach and onDetach.
 */
package ru.melvivan.esport.android.ui.about

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory
import ru.melvivan.esport.android.BuildConfig
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.databinding.FragmentAboutBinding
import ru.melvivan.esport.android.metrica.MetricaServiceImpl
import ru.melvivan.esport.android.ui.Fragmentable
import ru.melvivan.esport.android.ui.PdfFragment
import ru.melvivan.esport.android.ui.web.WebFragment
import ru.melvivan.esport.metrica.PagesEvents

class AboutFragment : Fragment() {

    companion object {
        private val LOGGER = LoggerFactory.getLogger(AboutFragment::class.java)

        @JvmStatic
        fun newInstance() = AboutFragment().apply {
            // Arguments are set to an empty bundle; no parameters are read from it.
            arguments = Bundle()
        }
    }

    private var mListener: Fragmentable? = null

    private var binding: FragmentAboutBinding? = null

    @Inject
    lateinit var metricaService: MetricaServiceImpl

    /**
     * Does nothing while detached, because mListener is null then.
     */
    fun onButtonPressed(uri: Uri?) {
        mListener?.onFragmentInteraction(uri)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Fragmentable) {
            mListener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills metricaService, which onCreateView uses.
        EsportApp.esportComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When hosted by AboutActivity, the same page event is also reported from the activity's
        // onCreate.
        metricaService.handlePage(activity, PagesEvents.ABOUT)

        binding = FragmentAboutBinding.inflate(inflater, container, false).apply {
            scrollView.isNestedScrollingEnabled = false
            helpAppVersion.text = BuildConfig.VERSION_NAME

            actionInfoPublicOfferT2.setOnClickListener { onClickPublicOfferT2() }
            actionInfoPublicOfferT2not.setOnClickListener { onClickPublicOfferT2not() }
            actionInfoPublicOfferT2cups.setOnClickListener { onClickPublicOfferT2cups() }
            actionInfoLicenseAgreement.setOnClickListener { onClickLicenseAgreement() }
            actionInfoUserAgreement.setOnClickListener { onClickUserAgreement() }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Stops the fragment from calling a host it no longer belongs to.
        mListener = null
    }

    private fun onClickPublicOfferT2() {
        doPdfPage("/pdf/Публичная_оферта_CYBERHERO_T2.pdf")
    }

    private fun onClickPublicOfferT2not() {
        doPdfPage("/pdf/Публичная_оферта_CYBERHERO.pdf")
    }

    private fun onClickPublicOfferT2cups() {
        doPdfPage("/pdf/Публичная_оферта_CYBERHERO_CUPS.pdf")
    }

    private fun onClickLicenseAgreement() {
        doWebPage("/documents/licenseagreement")
    }

    private fun onClickUserAgreement() {
        doWebPage("/documents/useragreement")
    }

    private fun doPdfPage(url: String) {
        // Only the first "/pdf/" is replaced, so for example "/pdf/x.pdf" becomes "docs/x.pdf"
        // with no leading slash.
        val assetsUrl = url.replaceFirst(Regex("/pdf/"), "docs/")
        // A failure while opening the PDF is logged and the About page stays shown; a host that is
        // not Fragmentable makes the call do nothing.
        try {
            (activity as? Fragmentable)?.go(PdfFragment.withDocument(assetsUrl), false)
        } catch (e: Exception) {
            LOGGER.error("Unable to show pdf $assetsUrl: $e", e)
        }
    }

    private fun doWebPage(url: String) {
        (activity as? Fragmentable)?.run {
            // In AboutActivity this resolves the relative path against the service URL and adds
            // the account token.
            val bundle = createWebFragmentBundle(url)
            go(WebFragment.withBundle(bundle), false);
        }
    }

}
