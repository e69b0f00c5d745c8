/*
 * Groups the font scale, theme and locale preview annotations under one marker.
 */
package ru.melvivan.esport.android.ui.view.util

@FontScalePreviews
@ThemePreviews
@LocalePreviews
annotation class CombinedPreviews
