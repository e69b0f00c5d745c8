/*
 * Singleton AuthType variant that a when over AuthType must cover.
 */
package ru.melvivan.esport.ui.view

data object GoogleTele2 : AuthType()
