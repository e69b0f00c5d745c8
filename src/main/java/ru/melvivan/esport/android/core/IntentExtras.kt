/*
 * Adds a string extra to an Intent only when the value is non-null.
 */
package ru.melvivan.esport.android.core

import android.content.Intent

internal fun Intent.putExtraIfPresent(name: String, value: String?) {
    value?.also { putExtra(name, it) }
}
