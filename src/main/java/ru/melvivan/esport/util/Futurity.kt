/*
 * Classifies where a time window sits relative to the current moment.
 */
package ru.melvivan.esport.util

enum class Futurity {
    PAST, PRESENT, FUTURE
}
