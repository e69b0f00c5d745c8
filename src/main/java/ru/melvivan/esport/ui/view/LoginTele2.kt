/*
 * A stateless singleton AuthType case that, unlike LoginAuth, carries no credentials.
 */
package ru.melvivan.esport.ui.view

data object LoginTele2 : AuthType()
