/*
 * Sealed base type, so a when over auth kinds can be exhaustive.
 */
package ru.melvivan.esport.ui.view

sealed class AuthType
