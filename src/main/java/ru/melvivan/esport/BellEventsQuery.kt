/*
 * Defines a GraphQL query that asks for the latest bell notifications, with a limit of 64 written
 * into the query text, and maps the response onto the nested Data types below. It takes no
 * variables. The id(), document() and name() methods supply the text and identifiers that are sent
 * with the operation. rootField() gives the selection tree that is rooted at the schema Query
 * type. adapter() parses the response "data" object into Data, which holds BellNotifications, then
 * its Notification list, then each Notification's attachments.
 */
package ru.melvivan.esport

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import kotlinx.datetime.Instant
import ru.melvivan.esport.adapter.BellEventsQuery_ResponseAdapter
import ru.melvivan.esport.core.entity.JsonMap
import ru.melvivan.esport.selections.BellEventsQuerySelections
import ru.melvivan.esport.type.BellAttachmentsType
import ru.melvivan.esport.type.BellStatus

public class BellEventsQuery : Query<BellEventsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Equality depends on the class alone, because the query holds no variables, so any two
   * BellEventsQuery instances are equal and share one hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()

  /**
   * obj() wraps the generated adapter so that it reads the response's "data" JSON object field by
   * field into Data.
   */
  override fun adapter(): Adapter<Data> = BellEventsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data", ru.melvivan.esport.type.Query.type
  ).selections(selections = BellEventsQuerySelections.__root).build()

  /**
   * The body is empty because the query declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  public data class Data(
    public val bellNotifications: BellNotifications
  ) : Query.Data

  public data class BellNotifications(
    public val notifications: List<Notification>
  )

  public data class Notification(
    public val _id: String,
    public val title: String,
    public val status: BellStatus,
    public val createdAt: Instant,
    public val body: String,
    public val attachments: List<Attachment>
  )

  /**
   * data is nullable, so an attachment may have no payload, and code that reads it must handle
   * null.
   */
  public data class Attachment(
    public val type: BellAttachmentsType,
    public val data: JsonMap?
  )

  public companion object {
    public const val OPERATION_ID: String =
        "3ef5d8c2e91ba75d48dbca89ac16611611eba9552b123a0a2a355084000aad5b"

    /**
     * The limit of 64 is part of this literal, so the number of notifications requested can only
     * change by editing the string.
     */
    public val OPERATION_DOCUMENT: String =
        "query BellEventsQuery { bellNotifications(limit: 64) { notifications { _id title status createdAt body attachments { type data } } } }"

    public const val OPERATION_NAME: String = "BellEventsQuery"
  }
}
