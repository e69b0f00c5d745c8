/*
 * Apollo compiled selection set for a query on bellNotifications. It fetches a list of Bell
 * notifications, each with id, title, status, creation time, body and typed attachments. The lists
 * are nested bottom-up: __attachments feeds __notifications, which feeds __bellNotifications,
 * which feeds __root. Each list must stay above its user, because object properties initialize in
 * source order.
 */
package ru.melvivan.esport.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import ru.melvivan.esport.type.Bell
import ru.melvivan.esport.type.BellAttachments
import ru.melvivan.esport.type.BellAttachmentsType
import ru.melvivan.esport.type.BellNotifications
import ru.melvivan.esport.type.BellStatus
import ru.melvivan.esport.type.DateTime
import ru.melvivan.esport.type.GraphQLID
import ru.melvivan.esport.type.GraphQLString
import ru.melvivan.esport.type.JSON

public object BellEventsQuerySelections {
  /**
   * Only data is nullable here; an attachment always has a type, but its JSON payload may be
   * absent.
   */
  private val __attachments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = BellAttachmentsType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "data",
      type = JSON.type
    ).build()
  )

  /**
   * The six Bell fields match those in BellSubscriptionSelections, but each file keeps its own
   * copy, so editing one leaves the other unchanged.
   */
  private val __notifications: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "_id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = BellStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = DateTime.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "body",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "attachments",
      type = BellAttachments.type.notNull().list().notNull()
    )
    .selections(__attachments)
    .build()
  )

  private val __bellNotifications: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "notifications",
      type = Bell.type.notNull().list().notNull()
    )
    .selections(__notifications)
    .build()
  )

  /**
   * The limit is a fixed literal 64 rather than a variable, so every execution requests the same
   * page size; changing it means editing this value.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bellNotifications",
      type = BellNotifications.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "limit",
        value = 64
      ).build()
    ))
    .selections(__bellNotifications)
    .build()
  )
}
