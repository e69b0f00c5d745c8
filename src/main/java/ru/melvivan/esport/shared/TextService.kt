/*
 * Holds the service name shown in the app, the same for every locale.
 */
package ru.melvivan.esport.shared

class TextService(locale: String) {
    val name = "CYBERHERO"
}
