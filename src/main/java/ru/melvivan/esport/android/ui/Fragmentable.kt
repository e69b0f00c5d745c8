/*
 * Declares host operations for fragment navigation and web-fragment arguments; implementations are
 * supplied elsewhere.
 */
package ru.melvivan.esport.android.ui

import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

interface Fragmentable {
    fun onFragmentInteraction(uri: Uri?)
    /**
     * isAbsoluteUrl defaults to false when omitted, and the returned Bundle may be null.
     */
    fun createWebFragmentBundle(relativeUrl: String, isAbsoluteUrl: Boolean = false): Bundle?
    fun doBackFromWebFragment(fragmentToDismiss: Fragment, toDismiss: Boolean)
    fun go(fragment: Fragment, replace: Boolean): Boolean
}
