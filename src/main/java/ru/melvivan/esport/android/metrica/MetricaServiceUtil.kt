package ru.melvivan.esport.android.metrica

import android.net.Uri

object MetricaServiceUtil {

    /**
     * Splits an install referrer ("utm_source=a&utm_medium=b") into its decoded parameters. A
     * parameter given without "=" maps to an empty string; a missing referrer gives an empty map.
     */
    fun parseReferralUrl(referrerUrl: String?): Map<String, String?> {
        val uri = Uri.parse("?" + referrerUrl.orEmpty())
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
    }
}
