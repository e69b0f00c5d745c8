/*
 * An empty object marked deprecated; it declares no members at all.
 */
package ru.melvivan.esport.android.ui.util

@Deprecated("unused")
object AdaptersUtil {
}
