/*
 * Apollo adapters for the BellEventDeleteMutation response. Data holds markAsReadiedBells, an
 * object whose ids field is a list of strings. Data reads and writes the nested object through
 * MarkAsReadiedBells.obj(), which supplies its braces. The ids go through StringAdapter.list(),
 * which maps a JSON array to a Kotlin list. Both fromJson methods stop when selectName yields no
 * listed name.
 */
package ru.melvivan.esport.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object BellEventDeleteMutation_ResponseAdapter {
  object Data : Adapter<ru.melvivan.esport.BellEventDeleteMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "markAsReadiedBells"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.melvivan.esport.BellEventDeleteMutation.Data {
      // Null until "markAsReadiedBells" is read; a response without it makes the !! below throw
      // NullPointerException.
      var _markAsReadiedBells: ru.melvivan.esport.BellEventDeleteMutation.MarkAsReadiedBells?
          = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _markAsReadiedBells =
              MarkAsReadiedBells.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ru.melvivan.esport.BellEventDeleteMutation.Data(
        markAsReadiedBells = _markAsReadiedBells!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.melvivan.esport.BellEventDeleteMutation.Data,
    ) {
      writer.name("markAsReadiedBells")
      // The obj() wrapper writes the braces, so MarkAsReadiedBells.toJson writes only its field.
      MarkAsReadiedBells.obj().toJson(writer, customScalarAdapters, value.markAsReadiedBells)
    }
  }

  object MarkAsReadiedBells : Adapter<ru.melvivan.esport.BellEventDeleteMutation.MarkAsReadiedBells> {
    val RESPONSE_NAMES: List<String> = listOf(
      "ids"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.melvivan.esport.BellEventDeleteMutation.MarkAsReadiedBells {
      var _ids: kotlin.collections.List<kotlin.String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An empty JSON array yields an empty list, which passes the !! check; only a missing
          // key fails.
          0 -> _ids = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ru.melvivan.esport.BellEventDeleteMutation.MarkAsReadiedBells(
        ids = _ids!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.melvivan.esport.BellEventDeleteMutation.MarkAsReadiedBells,
    ) {
      writer.name("ids")
      // Writes the ids back as a JSON array in list order.
      StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
    }
  }
}
