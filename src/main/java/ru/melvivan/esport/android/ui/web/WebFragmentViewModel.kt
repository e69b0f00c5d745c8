package ru.melvivan.esport.android.ui.web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * A view model used in [WebFragment].
 */
class WebFragmentViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Kept in memory only: a view can't be written into the saved state (savedStateHandle).
     */
    private val webViewLiveData: MutableLiveData<WebViewComponent> = MutableLiveData()

    /**
     * Null until setWebView has been called.
     */
    fun getWebView(): WebViewComponent? = webViewLiveData.value

    fun setWebView(webView: WebViewComponent) {
        // LiveData's value setter must be called on the main thread.
        webViewLiveData.value = webView
    }
}
