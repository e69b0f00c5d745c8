/*
 * Bell indicator state: an unread flag and the callback to run.
 */
package ru.melvivan.esport.ui.view

data class BellVewModel(val hasUnread: Boolean, val action: () -> Unit)
