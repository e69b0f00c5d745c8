/*
 * Bundles the service, auth and promo texts, handing each the locale's language code.
 */
package ru.melvivan.esport.shared

import androidx.compose.ui.text.intl.Locale

class TextContainer(locale: Locale) {
    val service = TextService(locale.language)
    val auth = TextAuth(locale.language)
    val promo = TextPromo(locale.language)
}
