/*
 * Lists page identifiers as enum constants; name and ordinal follow this declaration order, so
 * renaming or reordering changes any value derived from them.
 */
package ru.melvivan.esport.metrica

enum class PagesEvents {
    MAIN,
    WEB,
    LADDER,
    CUPS,
    STREAMS,
    STREAM,
    PROFILE,
    PREMIUM,
    STREAM_MOBILE,
    AUTH,
    AUTH_TELE2,
    AUTH_VK,
    AUTH_DISCORD,
    HELP,
    HELP_OFFER,
    HELP_OFFER_T2,
    HELP_OFFER_T2NOT,
    HELP_OFFER_T2CUPS,
    HELP_LICENSE_AGREEMENT,
    HELP_USER_AGREEMENT,
    ABOUT,
    SERVICES
}
