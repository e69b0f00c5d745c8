/*
 * Singleton AuthType variant with no state, so equality is by identity.
 */
package ru.melvivan.esport.ui.view

data object DiscordTele2 : AuthType()
