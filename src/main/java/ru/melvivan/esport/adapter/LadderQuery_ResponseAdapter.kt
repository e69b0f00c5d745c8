/*
 * Converts the JSON response of the ladders query into LadderQuery.Data and back, with one adapter
 * object per level: Data holds a list of Ladder, and each Ladder may hold one Game. Each fromJson
 * loops on reader.selectName, takes the returned index as the field's position in RESPONSE_NAMES,
 * and stops on any other result. Required fields are then unwrapped with !!, so a missing one
 * throws. Each toJson writes the fields by name in the same order. Nested levels go through the
 * obj(), list() and nullable() wrappers, and the JSON and Date custom scalars are looked up in
 * customScalarAdapters on every call.
 */
package ru.melvivan.esport.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import kotlinx.datetime.Instant
import ru.melvivan.esport.LadderQuery
import ru.melvivan.esport.core.entity.JsonMap
import ru.melvivan.esport.type.Date
import ru.melvivan.esport.type.JSON

object LadderQuery_ResponseAdapter {
  object Data: Adapter<LadderQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LadderQuery.Data {
      // Stays null until the ladders key is seen, so a response without it makes the !! below
      // throw a NullPointerException.
      var _ladders: List<LadderQuery.Ladder>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is read as an object through obj(), and list() collects the elements into
          // a list.
          0 -> _ladders = Ladder.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LadderQuery.Data(
        ladders = _ladders!!
      )
    }

    /**
     * Only the field name and value are written here; the surrounding object braces are not.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LadderQuery.Data) {
      writer.name("ladders")
      Ladder.obj().list().toJson(writer, customScalarAdapters, value.ladders)
    }

    /**
     * The index that selectName returns for a key is its position in this list, and the when
     * branches rely on it, so reordering the list alone reads values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("ladders")
  }

  object Ladder: Adapter<LadderQuery.Ladder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LadderQuery.Ladder {
      // All locals start null. After the loop, status, title, url, start and finish are unwrapped
      // with !!, while the other fields may stay null.
      var _status: Int? = null
      var _premium: Boolean? = null
      var _prizeFundStringMap: JsonMap? = null
      var _title: String? = null
      var _url: String? = null
      var _game: LadderQuery.Game? = null
      var _logo: String? = null
      var _start: Instant? = null
      var _finish: Instant? = null
      while (true) {
        // For example, the key "title" yields index 3 and is read with StringAdapter, which
        // expects a non-null string, while premium and logo use nullable adapters.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _status = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _premium = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The JSON scalar adapter is looked up by its type and wrapped in nullable(), so a JSON
          // null gives a null map.
          2 -> _prizeFundStringMap = customScalarAdapters.responseAdapterFor<JsonMap>(JSON.type).nullable().fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _game = Game.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // start and finish both use the adapter registered for the Date scalar, which must
          // produce an Instant.
          7 -> _start = customScalarAdapters.responseAdapterFor<Instant>(Date.type).fromJson(reader, customScalarAdapters)
          8 -> _finish = customScalarAdapters.responseAdapterFor<Instant>(Date.type).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LadderQuery.Ladder(
        status = _status!!,
        premium = _premium,
        prizeFundStringMap = _prizeFundStringMap,
        title = _title!!,
        url = _url!!,
        game = _game,
        logo = _logo,
        start = _start!!,
        finish = _finish!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LadderQuery.Ladder) {
      writer.name("status")
      IntAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("premium")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.premium)

      writer.name("prizeFundStringMap")
      customScalarAdapters.responseAdapterFor<JsonMap>(JSON.type).nullable().toJson(writer, customScalarAdapters, value.prizeFundStringMap)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)

      writer.name("game")
      Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)

      writer.name("logo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)

      writer.name("start")
      customScalarAdapters.responseAdapterFor<Instant>(Date.type).toJson(writer, customScalarAdapters, value.start)

      writer.name("finish")
      customScalarAdapters.responseAdapterFor<Instant>(Date.type).toJson(writer, customScalarAdapters, value.finish)
    }

    /**
     * Indexes 0 to 8 here match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("status", "premium", "prizeFundStringMap", "title", "url", "game", "logo", "start", "finish")
  }

  object Game: Adapter<LadderQuery.Game> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LadderQuery.Game {
      var _listBanner: String? = null
      var _tourneyBg: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _listBanner = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _tourneyBg = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both Game fields are optional, so a game object with neither key gives a Game holding two
      // nulls.
      return LadderQuery.Game(
        listBanner = _listBanner,
        tourneyBg = _tourneyBg
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LadderQuery.Game) {
      writer.name("listBanner")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listBanner)

      writer.name("tourneyBg")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tourneyBg)
    }

    val RESPONSE_NAMES: List<String> = listOf("listBanner", "tourneyBg")
  }
}
