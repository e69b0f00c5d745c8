/*
 * Empty ViewModel with no state or behavior, marked deprecated.
 */
package ru.melvivan.esport.android.ui

import androidx.lifecycle.ViewModel

@Deprecated("")
class MainViewModel : ViewModel()
