/*
 * Sealed base for account states, matched in AccountService's when expression.
 */
package ru.melvivan.esport.acccount

sealed class Account
