package ru.melvivan.esport.ui.view

/**
 * Only ACTIVE games can be selected; COMING_SOON games are shown faded.
 */
enum class GameStatusViewModel {
    ACTIVE,
    COMING_SOON
}
