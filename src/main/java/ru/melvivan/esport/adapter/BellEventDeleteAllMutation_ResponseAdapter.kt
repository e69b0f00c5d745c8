/*
 * Reads and writes the JSON response of BellEventDeleteAllMutation for Apollo. Data holds
 * BellDeleteAll, an object with a boolean success. Data handles that nested object through
 * BellDeleteAll.obj(), which adds the beginObject/endObject around it. Each fromJson loops until
 * selectName yields no listed name, then builds the value.
 */
package ru.melvivan.esport.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object BellEventDeleteAllMutation_ResponseAdapter {
  object BellDeleteAll : Adapter<ru.melvivan.esport.BellEventDeleteAllMutation.BellDeleteAll> {
    val RESPONSE_NAMES: List<String> = listOf(
      "success"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.melvivan.esport.BellEventDeleteAllMutation.BellDeleteAll {
      // Stays null if "success" never appears; the !! below then throws NullPointerException.
      var _success: kotlin.Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is the position of "success" in RESPONSE_NAMES, so list order and branches
          // must match.
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ru.melvivan.esport.BellEventDeleteAllMutation.BellDeleteAll(
        success = _success!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.melvivan.esport.BellEventDeleteAllMutation.BellDeleteAll,
    ) {
      // Writes only name and value; the braces come from the obj() wrapper.
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  object Data : Adapter<ru.melvivan.esport.BellEventDeleteAllMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "BellDeleteAll"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ru.melvivan.esport.BellEventDeleteAllMutation.Data {
      var _bellDeleteAll: ru.melvivan.esport.BellEventDeleteAllMutation.BellDeleteAll? =
          null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bellDeleteAll =
              BellDeleteAll.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ru.melvivan.esport.BellEventDeleteAllMutation.Data(
        bellDeleteAll = _bellDeleteAll!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ru.melvivan.esport.BellEventDeleteAllMutation.Data,
    ) {
      // The JSON key is capitalized, unlike the property, and must match RESPONSE_NAMES exactly.
      writer.name("BellDeleteAll")
      BellDeleteAll.obj().toJson(writer, customScalarAdapters, value.bellDeleteAll)
    }
  }
}
