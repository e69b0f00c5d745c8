/*
 * Serializes the variables of the bell-event delete mutation as a single idsToDelete field holding
 * a list of strings. Reading is refused because these variables are only ever sent, never parsed.
 */
package ru.melvivan.esport.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import ru.melvivan.esport.BellEventDeleteMutation

public object BellEventDeleteMutation_VariablesAdapter : Adapter<BellEventDeleteMutation> {
  /**
   * Always throws, whatever the reader holds.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BellEventDeleteMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: BellEventDeleteMutation) {
    writer.name("idsToDelete")
    // The list adapter writes each id as a JSON string; an empty list is written as [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.idsToDelete)
  }
}
