/*
 * Apollo compiled selection set for the bellNotified subscription. Each event delivers one Bell
 * with the same fields and attachments the bell query fetches per notification. __attachments is
 * declared first because __bellNotified reads it during object initialization.
 */
package ru.melvivan.esport.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import ru.melvivan.esport.type.Bell
import ru.melvivan.esport.type.BellAttachments
import ru.melvivan.esport.type.BellAttachmentsType
import ru.melvivan.esport.type.BellStatus
import ru.melvivan.esport.type.DateTime
import ru.melvivan.esport.type.GraphQLID
import ru.melvivan.esport.type.GraphQLString
import ru.melvivan.esport.type.JSON

public object BellSubscriptionSelections {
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
   * Five scalar fields are non-null; attachments is [BellAttachments!]!, so an event with no
   * attachments carries an empty list rather than null.
   */
  private val __bellNotified: List<CompiledSelection> = listOf(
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

  /**
   * Unlike the query's list, the root here is a single non-null Bell per subscription event, and
   * it takes no arguments.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bellNotified",
      type = Bell.type.notNull()
    )
    .selections(__bellNotified)
    .build()
  )
}
