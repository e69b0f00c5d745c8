/*
 * Defines VkTele2 as a singleton AuthType subclass that carries no data.
 */
package ru.melvivan.esport.ui.view

data object VkTele2 : AuthType()
