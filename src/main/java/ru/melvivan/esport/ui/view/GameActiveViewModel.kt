package ru.melvivan.esport.ui.view

/**
 * Equality and hashing cover id, name and poster together, not id alone.
 */
data class GameActiveViewModel(val id: String, val name: String, val poster: String)
