/*
 * Holds paging counts decoded by kotlinx.serialization; any absent field stays null.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.Serializable

@Serializable
class CupsWrapperQueryResponse {
    val onPage: Int? = null
    val page: Int? = null
    val totalPage: Int? = null
}
