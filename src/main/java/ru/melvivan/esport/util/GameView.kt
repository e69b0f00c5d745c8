/*
 * Read-only image paths for a game, either of which may be absent.
 */
package ru.melvivan.esport.util

interface GameView {
    val tourneyBg: String?
    val listBanner: String?
}
