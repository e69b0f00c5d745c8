/*
 * Apollo response adapter for BellStatus: it reads the JSON string through safeValueOf and writes
 * the enum's rawValue back.
 */
package ru.melvivan.esport.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import ru.melvivan.esport.type.BellStatus

public object BellStatus_ResponseAdapter : Adapter<BellStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BellStatus {
    val rawValue = reader.nextString()!!
    // A string with no matching entry does not throw here: DataLayerTest reads "Archived" as
    // BellStatus.UNKNOWN__. A null string fails on the !!.
    return BellStatus.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BellStatus) {
    writer.value(value.rawValue)
  }
}
