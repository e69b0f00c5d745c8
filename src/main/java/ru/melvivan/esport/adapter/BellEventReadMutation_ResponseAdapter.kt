/*
 * Converts the bell read mutation's JSON response to and from typed objects. Data reads the
 * top-level "markAsReadiedBells" field and passes its nested object to MarkAsReadiedBells, which
 * reads the "ids" string array. Each fromJson collects fields in a name-matching loop and builds
 * the result only after the loop, so field order in the JSON does not matter.
 */
package ru.melvivan.esport.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import ru.melvivan.esport.BellEventReadMutation

public object BellEventReadMutation_ResponseAdapter {
  public object MarkAsReadiedBells : Adapter<BellEventReadMutation.MarkAsReadiedBells> {
    public val RESPONSE_NAMES: List<String> = listOf("ids")

    /**
     * Example: for {"ids":["a","b"]} selectName returns 0 and the list adapter reads two strings.
     * The next call gives no matching branch and breaks, so the result has ids = [a, b]. If "ids"
     * is missing, _ids stays null and the !! throws a NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BellEventReadMutation.MarkAsReadiedBells {
      var _ids: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ids = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BellEventReadMutation.MarkAsReadiedBells(
        ids = _ids!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BellEventReadMutation.MarkAsReadiedBells,
    ) {
      writer.name("ids")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.ids)
    }
  }

  public object Data : Adapter<BellEventReadMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("markAsReadiedBells")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BellEventReadMutation.Data {
      var _markAsReadiedBells: BellEventReadMutation.MarkAsReadiedBells? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so the nested object's braces are opened and closed around
          // MarkAsReadiedBells.fromJson, which itself reads only names and values.
          0 -> _markAsReadiedBells = MarkAsReadiedBells.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BellEventReadMutation.Data(
        markAsReadiedBells = _markAsReadiedBells!!
      )
    }

    /**
     * Writes only the field name and its value, not the surrounding braces, so the enclosing
     * object must already be open when this is called.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BellEventReadMutation.Data,
    ) {
      writer.name("markAsReadiedBells")
      MarkAsReadiedBells.obj().toJson(writer,
          customScalarAdapters, value.markAsReadiedBells)
    }
  }
}
