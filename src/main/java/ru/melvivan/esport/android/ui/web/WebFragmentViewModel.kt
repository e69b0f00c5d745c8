package ru.melvivan.esport.android.ui.web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * A view model used in [WebFragment].
 */
class WebFragmentViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Stored in the SavedStateHandle under "webView", so the value belongs to this view model's
     * saved state.
     */
    private val webViewLiveData: MutableLiveData<WebViewComponent> = savedStateHandle.getLiveData("webView")

    /**
     * Null until setWebView has been called.
     */
    fun getWebView(): WebViewComponent? = webViewLiveData.value

    fun setWebView(webView: WebViewComponent) {
        // LiveData's value setter must be called on the main thread.
        webViewLiveData.value = webView
    }
}
