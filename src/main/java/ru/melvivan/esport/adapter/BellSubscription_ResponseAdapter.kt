/*
 * Turns the bell subscription payload into typed objects and back. Data reads the single
 * "bellNotified" event, BellNotified reads its id, title, status, creation time, body and
 * attachment list, and Attachment reads a type with optional JSON data. Each fromJson gathers
 * values in a loop driven by selectName and checks required fields only once the loop ends. Each
 * toJson writes names and values in fixed order and relies on obj() or its caller for the object
 * braces.
 */
package ru.melvivan.esport.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import kotlinx.datetime.Instant
import ru.melvivan.esport.BellSubscription
import ru.melvivan.esport.core.entity.JsonMap
import ru.melvivan.esport.type.BellAttachmentsType
import ru.melvivan.esport.type.BellStatus
import ru.melvivan.esport.type.DateTime
import ru.melvivan.esport.type.JSON
import ru.melvivan.esport.type.adapter.BellAttachmentsType_ResponseAdapter
import ru.melvivan.esport.type.adapter.BellStatus_ResponseAdapter

public object BellSubscription_ResponseAdapter {
  public object Attachment : Adapter<BellSubscription.Attachment> {
    public val RESPONSE_NAMES: List<String> = listOf("type", "data")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BellSubscription.Attachment {
      // Both locals start as null. After the loop only _type is forced with !!, so a missing
      // "type" throws while a missing "data" just leaves data null.
      var _type: BellAttachmentsType? = null
      var _data: JsonMap? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = BellAttachmentsType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The JSON scalar adapter comes from customScalarAdapters; nullable() handles an
          // explicit JSON null before that adapter is used.
          1 -> _data = customScalarAdapters.responseAdapterFor<JsonMap>(JSON.type).nullable()
                  .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BellSubscription.Attachment(
        type = _type!!,
        data = _data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BellSubscription.Attachment,
    ) {
      writer.name("type")
      BellAttachmentsType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      // "data" is emitted even when null, as a JSON null value.
      writer.name("data")
      customScalarAdapters.responseAdapterFor<JsonMap>(JSON.type).nullable().toJson(writer,
          customScalarAdapters, value.data)
    }
  }

  public object BellNotified : Adapter<BellSubscription.BellNotified> {
    public val RESPONSE_NAMES: List<String> = listOf("_id", "title", "status", "createdAt", "body",
        "attachments")

    /**
     * Example: an event object with all six keys in any order fills every local and builds the
     * result. If "createdAt" is absent, _createdAt stays null and its !! throws a
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BellSubscription.BellNotified {
      var __id: String? = null
      var _title: String? = null
      var _status: BellStatus? = null
      var _createdAt: Instant? = null
      var _body: String? = null
      var _attachments: List<BellSubscription.Attachment>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _status = BellStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The Instant comes from whichever adapter is registered for the DateTime scalar, so
          // parsing rules live in that registration.
          3 -> _createdAt = customScalarAdapters.responseAdapterFor<Instant>(DateTime.type).fromJson(reader, customScalarAdapters)
          4 -> _body = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() opens and closes each attachment object, and list() walks the array. An empty
          // array is accepted and becomes an empty list.
          5 -> _attachments = Attachment.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BellSubscription.BellNotified(
        _id = __id!!,
        title = _title!!,
        status = _status!!,
        createdAt = _createdAt!!,
        body = _body!!,
        attachments = _attachments!!
      )
    }

    /**
     * Writes the six fields in the order of RESPONSE_NAMES, which may differ from the order they
     * were read in.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BellSubscription.BellNotified,
    ) {
      writer.name("_id")
      StringAdapter.toJson(writer, customScalarAdapters, value._id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("status")
      BellStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)

      writer.name("createdAt")
      customScalarAdapters.responseAdapterFor<Instant>(DateTime.type).toJson(writer,
          customScalarAdapters, value.createdAt)

      writer.name("body")
      StringAdapter.toJson(writer, customScalarAdapters, value.body)

      writer.name("attachments")
      Attachment.obj().list().toJson(writer, customScalarAdapters, value.attachments)
    }
  }

  public object Data : Adapter<BellSubscription.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("bellNotified")

    /**
     * Expects the reader to be inside the payload object already, because it calls selectName
     * directly. A payload lacking "bellNotified" throws at the !! instead of giving an empty
     * event.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BellSubscription.Data {
      var _bellNotified: BellSubscription.BellNotified? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bellNotified = BellNotified.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BellSubscription.Data(
        bellNotified = _bellNotified!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BellSubscription.Data,
    ) {
      // BellNotified.obj() adds the braces for the nested event object that BellNotified.toJson
      // does not write itself.
      writer.name("bellNotified")
      BellNotified.obj().toJson(writer, customScalarAdapters,
          value.bellNotified)
    }
  }
}
