/*
 * Carries the prefix, title, link and postfix text of an event, each optional and decoded from
 * JSON.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.Serializable

@Serializable
class EventInfo {
    val prefix: String? = null

    val title: String? = null

    val link: String? = null

    val postfix: String? = null

    /**
     * A null field prints as 'null' inside the quotes.
     */
    override fun toString(): String {
        return "EventInfo{" +
                "prefix='" + prefix + '\'' +
                ", title='" + title + '\'' +
                ", link='" + link + '\'' +
                ", postfix='" + postfix + '\'' +
                '}'
    }
}
