/*
 * Chooses Russian or English auth and menu labels once, at construction; only a language equal to
 * RU gives Russian, and anything else gives English.
 */
package ru.melvivan.esport.shared

class TextAuth(locale: String) {
    val doAuth =
        if (locale == RU) "Войти"
        else "Login"
    val doProfile =
        if (locale == RU) "Профиль"
        else "Profile"
    val avatar =
        if (locale == RU) "Аватар"
        else "Avatar"
    val notifications =
        if (locale == RU) "Оповещения"
        else "Notifications"
    val menu =
        if (locale == RU) "Меню"
        else "Menu"
}
