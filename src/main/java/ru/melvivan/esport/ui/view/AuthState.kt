/*
 * Names the three auth flows: sign-in, registration and restore.
 */
package ru.melvivan.esport.ui.view

enum class AuthState {
    AUTH,
    REGISTRATION,
    RESTORE,
}
