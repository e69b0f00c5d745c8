/*
 * Serializable holder of live-stream state: theme, game URL and game title, each nullable.
 */
package ru.melvivan.esport.streaming

import kotlinx.serialization.Serializable

@Serializable
class StreamingSubject(
    val theme: String?,
    val gameUrl: String?,
    val gameTitle: String?
) {
    companion object {
        private const val serialVersionUID = 4517620466388425487L
    }
}
