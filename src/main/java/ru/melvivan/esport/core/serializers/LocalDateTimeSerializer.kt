/*
 * Serializer that writes a LocalDateTime as its ISO text with a "Z" appended, and on reading
 * strips the last character before parsing, so the two are inverses only for strings ending in
 * exactly one Z.
 */
package ru.melvivan.esport.core.serializers

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Deprecated("unused")
class LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDateTime {
        // strip the trailing "Z"
        return LocalDateTime.parse(decoder.decodeString().run {
            // Removes exactly one character whatever it is; an empty string makes substring throw,
            // since the end index would be -1.
            substring(0, length - 1)
        })
    }

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.encodeString("${value}Z")
    }
}
