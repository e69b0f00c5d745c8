/*
 * Stateless singleton Action, so every reference is the same instance.
 */
package ru.melvivan.esport.core

object ActionLogout : Action()
