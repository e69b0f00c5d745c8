package ru.melvivan.esport.android.ui.web

import android.view.View

/**
 * Null is treated like false, so only true makes the view visible.
 */
fun Boolean?.asViewVisibility() = when (this) {
        true -> View.VISIBLE
        false -> View.GONE
        else -> View.GONE
    }
