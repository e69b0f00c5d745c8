/*
 * Insertion-ordered map from String keys to any values, with a helper that turns every value into
 * an Int.
 */
package ru.melvivan.esport.core.entity

class JsonMap : MutableMap<String, Any?> by LinkedHashMap()

fun JsonMap.intValues(): Map<String, Int> {
    return mapValues { (_, value) ->
        when (value) {
            is Number -> value.toInt()
            null -> 0
            else -> value.toString().toIntOrNull() ?: 0
        }
    }
}
