/*
 * Declares two ServicesOptions constants, COMMERCIAL and DEBUG, with no fields or behaviour.
 */
package ru.melvivan.esport.ui.view

enum class ServicesOptions {
    COMMERCIAL,
    DEBUG
}
