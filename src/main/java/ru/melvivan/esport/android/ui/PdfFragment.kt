/*
 * Shows a PDF that ships as an app asset, with its path taken from the fragment arguments.
 * onCreateView inflates the binding and calls doLoad. doLoad shows a loading overlay, resolves the
 * asset to a file and hands it to PDFView; the load callback hides the overlay again. A missing or
 * unreadable asset shows an error overlay instead, whose retry runs doLoad again and whose dismiss
 * goes back through the host activity.
 */
package ru.melvivan.esport.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.pdfview.FileUtils
import com.pdfview.PDFView
import java.io.File
import java.io.IOException
import org.slf4j.LoggerFactory
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.databinding.FragmentPdfBinding

class PdfFragment : Fragment() {

    /**
     * Null outside the view's lifetime, so every getter and overlay update below does nothing
     * then.
     */
    private var binding: FragmentPdfBinding? = null

    private val pdfView: PDFView? get() = binding?.pdfview
    private val progressOverlayLoading: LinearLayout? get() = binding?.overlay?.overlayLoadingProgressView
    private val progressOverlayMessage: LinearLayout? get() = binding?.overlay?.overlayLoadingMessageView
    private val progressOverlayMessageText: TextView? get() = binding?.overlay?.overlayLoadingMessageText
    private val progressOverlayButtonRetry: AppCompatButton? get() = binding?.overlay?.overlayLoadingMessageButtonRetry
    private val progressOverlayButtonDismiss: AppCompatButton? get() = binding?.overlay?.overlayLoadingMessageButtonDismiss

    private fun doLoad() {
        // Releases whatever the view showed before, so a retry starts from an empty viewer.
        pdfView?.recycle()

        // Shows the spinner over a hidden viewer. runOnUiThread runs this inline when already on
        // the main thread, as it is in onCreateView.
        activity?.runOnUiThread {
            binding?.overlay?.root?.visibility = View.VISIBLE
            progressOverlayMessage?.visibility = View.GONE
            progressOverlayLoading?.visibility = View.VISIBLE
            pdfView?.visibility = View.GONE
        }

        // Without a path, as from newInstance, nothing is loaded and the loading overlay stays up.
        val path: String? = arguments?.getString(PARAM_PATH)
        path?.let {
            try {
                // Opening the asset stream first makes a missing path throw IOException here,
                // which lands in the error overlay.
                resources.assets.open(it).use { inputStream ->
                    val file: File = FileUtils.fileFromAsset(requireContext(), it)
                    // The callback swaps the overlay for the viewer once PDFView reports the
                    // document as loaded.
                    pdfView?.loadHandler {
                        activity?.runOnUiThread {
                            binding?.overlay?.root?.visibility = View.GONE
                            progressOverlayMessage?.visibility = View.GONE
                            progressOverlayLoading?.visibility = View.GONE
                            pdfView?.visibility = View.VISIBLE
                        }
                    }?.show(file)
                }
            } catch (iOException: IOException) {
                LOGGER.warn("Unable to load asset with path $path: $iOException", iOException)
                // The retry listener calls doLoad again with the same arguments, so it succeeds
                // only if the asset has become readable.
                overlayError(iOException.toString()) {
                    doLoad()
                }
            }
        }
    }

    /**
     * Обработка ошибок.
     */
    private fun overlayError(message: String, retryAction: View.OnClickListener) {
        // Shows the message panel in place of the spinner, then wires both buttons.
        activity?.runOnUiThread {
            binding?.overlay?.root?.visibility = View.VISIBLE
            progressOverlayMessage?.visibility = View.VISIBLE
            progressOverlayLoading?.visibility = View.GONE
            pdfView?.visibility = View.GONE

            progressOverlayMessageText?.text = message
            progressOverlayButtonRetry?.setOnClickListener(retryAction)
            progressOverlayButtonDismiss?.setOnClickListener {
                // A Fragmentable host removes this fragment through doBackFromWebFragment; any
                // other host gets a plain back press.
                when (val activity = this.activity) {
                    is Fragmentable -> activity.doBackFromWebFragment(fragmentToDismiss = this, toDismiss = false)
                    else -> activity?.onBackPressed()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        EsportApp.esportComponent.inject(this@PdfFragment)

        val binding = FragmentPdfBinding.inflate(inflater, container, false)
        this.binding = binding
        doLoad()
        binding.pdfview.visibility = View.VISIBLE

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so late runOnUiThread blocks and load callbacks find no views to touch.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        private const val PARAM_PATH = "PATH"
        private val LOGGER = LoggerFactory.getLogger(PdfFragment::class.java)
        fun newInstance(): PdfFragment {
            return PdfFragment().apply {
                // Creates an empty Bundle with no path, so doLoad only shows the loading overlay.
                arguments = Bundle()
            }
        }

        /**
         * Puts the asset path under PARAM_PATH, which is where doLoad reads it.
         */
        fun withDocument(path: String): Fragment {
            return PdfFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_PATH, path)
                }
            }
        }
    }

}
