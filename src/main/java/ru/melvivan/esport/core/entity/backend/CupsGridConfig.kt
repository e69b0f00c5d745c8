/*
 * Serializable pair of nullable integers; toString joins them with x, so 3 and 5 give 3x5, and a
 * missing value prints as null.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.Serializable

@Serializable
class CupsGridConfig {
    val semibo: Int? = null
    val finalbo: Int? = null

    override fun toString(): String = "${semibo}x${finalbo}"
}
