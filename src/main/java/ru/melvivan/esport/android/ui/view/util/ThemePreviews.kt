/*
 * Declares an empty marker annotation; CombinedPreviews carries it together with two others.
 */
package ru.melvivan.esport.android.ui.view.util

annotation class ThemePreviews
