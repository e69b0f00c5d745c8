/*
 * Serializable event data whose id, title and link all start as null and are set after
 * construction.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.Serializable

@Serializable
class EventPayload {
    var id: String? = null

    var title: String? = null

    var link: String? = null
}
