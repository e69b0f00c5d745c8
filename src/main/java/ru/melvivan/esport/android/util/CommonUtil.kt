/*
 * Calls block with the unwrapped components only when none of the three is null; otherwise nothing
 * happens.
 */
package ru.melvivan.esport.android.util

fun <A, B, C>Triple<A?, B?, C?>.runSafe(block: (Triple<A, B, C>)->Unit) {
    val a = first
    val b = second
    val c = third
    if (a != null && b != null && c != null) {
        block(Triple(a, b, c))
    }
}
