/*
 * Defines a GraphQL subscription, with no variables, that delivers one bell notification per event
 * under the bellNotified field. Apollo uses id(), document() and name() to identify and send the
 * operation. It uses rootField() to root the selection tree at the schema Subscription type, and
 * adapter() to turn each incoming "data" payload into Data. Unlike the query, each Data holds a
 * single BellNotified rather than a list of notifications. The fields of that notification mirror
 * the query's Notification.
 */
package ru.melvivan.esport

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import kotlinx.datetime.Instant
import ru.melvivan.esport.adapter.BellSubscription_ResponseAdapter
import ru.melvivan.esport.core.entity.JsonMap
import ru.melvivan.esport.selections.BellSubscriptionSelections
import ru.melvivan.esport.type.BellAttachmentsType
import ru.melvivan.esport.type.BellStatus

public class BellSubscription : Subscription<BellSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * All instances count as equal, because no variables are held that could tell them apart.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()

  override fun adapter(): Adapter<Data> = BellSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data", ru.melvivan.esport.type.Subscription.type
  ).selections(selections = BellSubscriptionSelections.__root).build()

  /**
   * The body is empty because the subscription declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  public data class Data(
    public val bellNotified: BellNotified
  ) : Subscription.Data

  public data class BellNotified(
    public val _id: String,
    public val title: String,
    public val status: BellStatus,
    public val createdAt: Instant,
    public val body: String,
    public val attachments: List<Attachment>
  )

  /**
   * This is a separate type from BellEventsQuery.Attachment even though the fields match, so
   * values from one operation cannot be passed where the other's type is expected.
   */
  public data class Attachment(
    public val type: BellAttachmentsType,
    public val data: JsonMap?
  )

  public companion object {
    public const val OPERATION_ID: String =
        "392f9f091148392b6cef0407b6a04e387102bc096f69fcdfca576671c4f29737"

    public val OPERATION_DOCUMENT: String =
        "subscription BellSubscription { bellNotified { _id title status createdAt body attachments { type data } } }"

    public const val OPERATION_NAME: String = "BellSubscription"
  }
}
