/*
 * Apollo response adapter for the BellAttachmentsType enum: it reads a JSON string and maps it
 * through safeValueOf, and writes an enum back as its rawValue string.
 */
package ru.melvivan.esport.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.melvivan.esport.type.BellAttachmentsType

public object BellAttachmentsType_ResponseAdapter : Adapter<BellAttachmentsType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BellAttachmentsType {
    // The !! throws when the reader yields null, so a null type fails the whole parse rather than
    // becoming an enum value.
    val rawValue = reader.nextString()!!
    return BellAttachmentsType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BellAttachmentsType) {
    writer.value(value.rawValue)
  }
}
