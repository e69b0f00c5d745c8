package ru.melvivan.esport.android.ui.web

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class WebViewUtil {
    companion object {
        val LOGGER: Logger = LoggerFactory.getLogger(WebViewUtil::class.java)
    }
}
