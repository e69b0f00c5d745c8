/*
 * Decodes a cups list with its paging info; absent fields stay null.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.Serializable

@Serializable
class CupsWrapperResponse {
    val cups: List<CupsResponse>? = null
    val queryInfo: CupsWrapperQueryResponse? = null
}
