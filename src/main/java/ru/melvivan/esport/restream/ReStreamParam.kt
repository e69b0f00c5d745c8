/*
 * Holds an immutable pair of bound and enabled flags, with value equality and a readable text
 * form.
 */
package ru.melvivan.esport.restream

import kotlinx.serialization.Serializable

@Serializable
class ReStreamParam(val bound: Boolean, val enabled: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ReStreamParam) {
            return this.bound == other.bound && this.enabled == other.enabled
        }
        return false
    }

    override fun hashCode(): Int {
        var result = bound.hashCode()
        // The 31-multiplier combination uses both fields, so hashCode stays consistent with
        // equals.
        result = 31 * result + enabled.hashCode()
        return result
    }
    override fun toString(): String {
        // For example, bound=true and enabled=false gives "bound, not enabled".
        return (if (bound) "" else "not ") + "bound, " + (if (enabled) "" else "not ") + "enabled";
    }
}
