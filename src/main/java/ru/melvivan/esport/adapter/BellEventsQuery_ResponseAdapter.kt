/*
 * Decodes and encodes the bell notifications query response as a tree of adapters. Data reads
 * "bellNotifications", BellNotifications reads a "notifications" array, each Notification reads
 * six fields, and each Attachment reads a type plus optional JSON data. Nested objects go through
 * obj(), so the child adapter runs inside an object that is already open, and arrays go through
 * list(), which reads them element by element. Enum fields use the BellStatus and
 * BellAttachmentsType adapters, while DateTime and JSON scalars are looked up at run time in
 * customScalarAdapters.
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
import ru.melvivan.esport.BellEventsQuery
import ru.melvivan.esport.core.entity.JsonMap
import ru.melvivan.esport.type.BellAttachmentsType
import ru.melvivan.esport.type.BellStatus
import ru.melvivan.esport.type.DateTime
import ru.melvivan.esport.type.JSON
import ru.melvivan.esport.type.adapter.BellAttachmentsType_ResponseAdapter
import ru.melvivan.esport.type.adapter.BellStatus_ResponseAdapter

public object BellEventsQuery_ResponseAdapter {
  public object Attachment : Adapter<BellEventsQuery.Attachment> {
    public val RESPONSE_NAMES: List<String> = listOf("type", "data")

    /**
     * Only "type" is required here and is enforced by the !! after the loop. "data" may be absent
     * or null and then stays null in the result.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BellEventsQuery.Attachment {
      var _type: BellAttachmentsType? = null
      var _data: JsonMap? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = BellAttachmentsType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null come through as a Kotlin null without reaching the JSON
          // scalar adapter. That scalar adapter is fetched from customScalarAdapters on every
          // call.
          1 -> _data = customScalarAdapters.responseAdapterFor<JsonMap>(JSON.type).nullable()
                  .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BellEventsQuery.Attachment(
        type = _type!!,
        data = _data
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BellEventsQuery.Attachment,
    ) {
      writer.name("type")
      BellAttachmentsType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      // The "data" key is always written, as JSON null when value.data is null, so it never
      // disappears from the output.
      writer.name("data")
      customScalarAdapters.responseAdapterFor<JsonMap>(JSON.type).nullable().toJson(writer,
          customScalarAdapters, value.data)
    }
  }

  public object Notification : Adapter<BellEventsQuery.Notification> {
    public val RESPONSE_NAMES: List<String> = listOf("_id", "title", "status", "createdAt", "body",
        "attachments")

    /**
     * All six fields are required. Whichever is still null after the loop makes its !! throw, so a
     * notification without "body" fails even when the other five were read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BellEventsQuery.Notification {
      var __id: String? = null
      var _title: String? = null
      var _status: BellStatus? = null
      var _createdAt: Instant? = null
      var _body: String? = null
      var _attachments: List<BellEventsQuery.Attachment>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _status = BellStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // The string format accepted for createdAt depends on the adapter registered for the
          // DateTime scalar, which turns it into an Instant.
          3 -> _createdAt = customScalarAdapters.responseAdapterFor<Instant>(DateTime.type).fromJson(reader, customScalarAdapters)
          4 -> _body = StringAdapter.fromJson(reader, customScalarAdapters)
          // An empty "attachments" array yields an empty list and passes the !! check; only a
          // missing key fails.
          5 -> _attachments = Attachment.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BellEventsQuery.Notification(
        _id = __id!!,
        title = _title!!,
        status = _status!!,
        createdAt = _createdAt!!,
        body = _body!!,
        attachments = _attachments!!
      )
    }

    /**
     * Fields are written in the fixed order of RESPONSE_NAMES, whatever order they were read in,
     * and without braces, which obj() supplies when this is called as a list element.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BellEventsQuery.Notification,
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

  public object BellNotifications : Adapter<BellEventsQuery.BellNotifications> {
    public val RESPONSE_NAMES: List<String> = listOf("notifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BellEventsQuery.BellNotifications {
      var _notifications: List<BellEventsQuery.Notification>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is an object, so obj() opens and closes it around
          // Notification.fromJson, and list() repeats that for every element in turn.
          0 -> _notifications = Notification.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return BellEventsQuery.BellNotifications(
        notifications = _notifications!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BellEventsQuery.BellNotifications,
    ) {
      writer.name("notifications")
      Notification.obj().list().toJson(writer, customScalarAdapters, value.notifications)
    }
  }

  public object Data : Adapter<BellEventsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("bellNotifications")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BellEventsQuery.Data {
      var _bellNotifications: BellEventsQuery.BellNotifications? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bellNotifications = BellNotifications.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without bellNotifications throws here, not an empty result.
      return BellEventsQuery.Data(
        bellNotifications = _bellNotifications!!
      )
    }

    /**
     * Data.toJson, like Data.fromJson, is not wrapped in obj() here, so the top-level braces are
     * the caller's job.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BellEventsQuery.Data,
    ) {
      writer.name("bellNotifications")
      BellNotifications.obj().toJson(writer,
          customScalarAdapters, value.bellNotifications)
    }
  }
}
