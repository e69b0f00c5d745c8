/*
 * Turns stored image paths, either full URLs or relative to a per-kind folder, into absolute
 * portal URLs.
 */
package ru.melvivan.esport.util

import ru.melvivan.esport.core.ProjectData
import ru.melvivan.esport.core.entity.backend.GameCup

class PortalApiUtil {
    companion object {
        /**
         * Null or blank gives null, and paths containing :// are returned unchanged. Other paths
         * are prefixed unless they already start with the prefix.
         */
        private fun toAbsolute(projectData: ProjectData, prefixForRelative: String, absoluteOrRelativePath: String?) = absoluteOrRelativePath
            ?.takeIf { it.isNotBlank() }
            ?.let {
                if ("://" in it) return@let it
                if (it.startsWith(prefixForRelative)) return@let projectData.serviceUrl(it)
                if (it.startsWith("/")) return@let projectData.serviceUrl(prefixForRelative + it)
                return@let projectData.serviceUrl("$prefixForRelative/$it")
            }

        fun backgroundUrl(projectData: ProjectData, gameCup: GameView?): String? {
            // A set list banner, passed straight to serviceUrl, wins over the tourney background.
            return listOf(
                gameCup?.listBanner?.let { projectData.serviceUrl(it) },
                gameCup?.tourneyBg?.let { topGame -> toAbsolute(projectData, "/img/tourney-bgs/", topGame) },
            ).firstNotNullOfOrNull { it }
        }

        fun iconUrl(projectData: ProjectData, gameCup: GameCup?): String? {
            return listOf(
                gameCup?.icon?.let {
                    // The empty prefix matches every string, so "/uploads/a.png" goes to
                    // serviceUrl unchanged.
                    if (it.startsWith("/uploads/")) toAbsolute(projectData, "", it)
                    else toAbsolute(projectData, "/img/gameicons/", it)
                },
            ).firstNotNullOfOrNull { it }
        }
    }
}
