/*
 * Lists the prize kinds that Ladder uses as keys when it maps each kind to an amount.
 */
package ru.melvivan.esport.core.entity.backend

@Suppress("unused")
enum class PrizeType {
    RUB,
    BUF,
    STANDOFF2_GOLD,
    KUBOOM_RUBIES,
    KUBOOM_KEYS,
    PUBG_STEAM_G_COIN,
    PUBG_MOBILE_G_COIN,
    PUBG_MOBILE_UC_COIN,

    @Suppress("SpellCheckingInspection")
    PUBG_NEW_STATE_NC_COIN,
    FREE_FIRE_DIAMOND,
    MLBB_DIAMOND
}
