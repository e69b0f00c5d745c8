/*
 * Decodes with the given deserializer, and on a SerializationException returns whatever the
 * handler gives instead; the default handler returns null.
 */
@file:JvmName("MultiplatformSettingsImplKt")

package ru.melvivan.esport.storage

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

internal fun <T> Json.decodeFromString(
    deserializer: DeserializationStrategy<T>,
    value: String,
    onSerializationException: (SerializationException) -> T? = { null }
): T? = try {
    decodeFromString(deserializer, value)
} catch (e: SerializationException) {
    onSerializationException(e)
}
