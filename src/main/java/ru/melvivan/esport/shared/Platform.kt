/*
 * Reports the Android SDK level and defines locales; RU's language code selects Russian texts
 * elsewhere.
 */
package ru.melvivan.esport.shared

import androidx.compose.ui.text.intl.Locale

class Platform {
    val platform: String = "Android ${android.os.Build.VERSION.SDK_INT}"
}

val LOCALE_RU = Locale("RU-ru")
val LOCALE_EN = Locale("en-en")
internal val RU = LOCALE_RU.language
private val EN = LOCALE_EN.language
