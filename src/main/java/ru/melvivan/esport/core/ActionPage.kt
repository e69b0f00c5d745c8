/*
 * Action carrying a Page; data class equality compares page only.
 */
package ru.melvivan.esport.core

data class ActionPage(
    val page: Page
) : Action()
