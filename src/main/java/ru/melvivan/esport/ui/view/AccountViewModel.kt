/*
 * Holds the account widget's state: name, optional avatar, premium flag and an action callback.
 */
package ru.melvivan.esport.ui.view

data class AccountViewModel(val userName: String, val avatarUri: String?, val premium: Boolean, val action: () -> Unit)
