/*
 * Declares an empty marker annotation with no meta-annotations of its own.
 */
package ru.melvivan.esport.android.ui.view.util

annotation class DevicePreviews
