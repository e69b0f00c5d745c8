/*
 * Equality and hashing use appId only, so same appId with different names compares equal; toString
 * returns appId.
 */
package ru.melvivan.esport.core

class AndroidGame(val name: String, val appId: String) {

    override fun toString(): String = appId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidGame) return false
        return appId == other.appId
    }

    override fun hashCode(): Int = appId.hashCode()
}
