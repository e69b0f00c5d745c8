/*
 * Cache key pairing locale and pattern; data class equality makes lookups match.
 */
package ru.melvivan.esport.android.ui.util

import java.util.Locale

internal data class LocalizationCacheKey(
    val locale: Locale,
    val pattern: String
)
