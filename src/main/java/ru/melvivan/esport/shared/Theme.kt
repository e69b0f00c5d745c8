/*
 * Shared entry to fonts, colors and dimensions, each built once on first use; text() builds a new
 * container on every call.
 */
package ru.melvivan.esport.shared

import androidx.compose.ui.text.intl.Locale

object Theme {

    val font by lazy { UIFont() }
    val color by lazy { UIColor() }
    val dim by lazy { UIDimension() }

    fun text(locale: Locale = Locale.current): TextContainer = TextContainer(locale)

}
