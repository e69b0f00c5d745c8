/*
 * Bundles an open flag, a fade value and a toggle callback together.
 */
package ru.melvivan.esport.ui.view

data class MenuVewModel(
    val isOpen: Boolean,
    val fade: Float,
    val toggle: () -> Unit
)
