/*
 * Declares nineteen Service constants, MAIN through LOGOUT, whose ordinals and values() order
 * follow their declaration order.
 */
package ru.melvivan.esport.ui.view

enum class Service {
    MAIN,
    TOURNAMENTS,
    LADDERS,
    MONEY_CUP,
    FREE_CUP,
    SUPER_SERIES,
    WEB_CUP,
    HELP,
    REPORT_PROBLEM,
    TASKS,
    INVITE_FRIEND,
    PREMIUM,
    SHOP,
    ACTIVATE_PROMO,
    DOCUMENTS,
    ABOUT,
    PROFILE,
    DEBUG,
    LOGOUT
}
