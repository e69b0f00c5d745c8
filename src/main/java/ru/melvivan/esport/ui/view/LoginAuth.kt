/*
 * Carries a login and password as one AuthType case, compared by value.
 */
package ru.melvivan.esport.ui.view

data class LoginAuth(
    val login: String,
    val password: String,
) : AuthType()
