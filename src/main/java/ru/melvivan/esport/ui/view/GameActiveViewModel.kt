/*
 * Holds a game entry's state. Status defaults to ACTIVE and the background defaults to the theme's
 * almostWhite color.
 */
package ru.melvivan.esport.ui.view

import androidx.compose.ui.graphics.Color
import ru.melvivan.esport.shared.Theme

data class GameActiveViewModel(val id: String, val name: String, val poster: String, val status: GameStatusViewModel = GameStatusViewModel.ACTIVE, val backgroundColor: Color = Theme.color.almostWhite)
