/*
 * Apollo custom scalar adapter that reads a date as an ISO-8601 instant string or, failing that,
 * as a numeric string of epoch milliseconds, and writes it back as ISO-8601 text.
 */
package ru.melvivan.esport.core.serializers

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlinx.datetime.Instant

class InstantAdapter : Adapter<Instant?> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Instant? {
        var instant: Instant? = null
        // With no value left to read, nothing is consumed and the result stays null.
        if (reader.hasNext()) {
            val dateStr = reader.nextString()
            if (dateStr != null) {
                try {
                    instant = Instant.parse(dateStr)
                } catch (e: Exception) {
                    // fall back to epoch milliseconds
                    val longOrNull = dateStr.toLongOrNull()
                    if (longOrNull != null) {
                        instant = Instant.fromEpochMilliseconds(longOrNull)
                    }
                }
            }
        }
        return instant
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Instant?) {
        // A null value writes nothing at all, not a JSON null.
        if (value != null) {
            writer.value(value.toString())
        }
    }
}
