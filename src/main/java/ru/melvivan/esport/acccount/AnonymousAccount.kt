/*
 * Serializable singleton account state used whenever no user is logged in.
 */
package ru.melvivan.esport.acccount

import kotlinx.serialization.Serializable

@Serializable
object AnonymousAccount : Account() {
    override fun toString(): String {
        return "AnonymousAccount{}"
    }
}
