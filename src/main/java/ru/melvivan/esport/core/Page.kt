/*
 * Enumerates seven page kinds; ordinals follow the declaration order.
 */
package ru.melvivan.esport.core

enum class Page {
    CUP,
    TEAM,
    LADDER,
    STREAMING,
    ADVERT,
    LAUNCH,
    ABOUT,
}
