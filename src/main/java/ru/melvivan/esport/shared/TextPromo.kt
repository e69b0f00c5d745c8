/*
 * Holds the Russian promo texts for the premium subscription: a title and its description.
 */
package ru.melvivan.esport.shared

class TextPromo(locale: String) {
    val premium = "Премиум"
    val premium_desc = "Больше возможностей с премиум подпиской"
}
