/*
 * Sealed base for actions; ActionLogout and ActionPage extend it.
 */
package ru.melvivan.esport.core

sealed class Action {
}
