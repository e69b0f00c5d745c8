/*
 * Serializes the variables of the bell-event read mutation as a single idsToRead field holding a
 * list of strings. Reading throws because the variables only go out with a request.
 */
package ru.melvivan.esport.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import ru.melvivan.esport.BellEventReadMutation

public object BellEventReadMutation_VariablesAdapter : Adapter<BellEventReadMutation> {
  /**
   * Always throws, whatever the reader holds.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BellEventReadMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BellEventReadMutation) {
    writer.name("idsToRead")
    // The list adapter writes each id as a JSON string; an empty list is written as [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.idsToRead)
  }
}
