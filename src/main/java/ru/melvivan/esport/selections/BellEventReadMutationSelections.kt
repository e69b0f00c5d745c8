/*
 * Apollo compiled selection set for a mutation that calls markAsReadiedBells with input { ids:
 * $idsToRead } and reads back the returned ids. The element type chain notNull().list().notNull()
 * encodes [String!]!, so neither the list nor any id may be null.
 */
package ru.melvivan.esport.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import ru.melvivan.esport.type.GraphQLString
import ru.melvivan.esport.type.MarkAsReadied

public object BellEventReadMutationSelections {
  private val __markAsReadiedBells: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ids",
      type = GraphQLString.type.notNull().list().notNull()
    ).build()
  )

  /**
   * The ids come from the idsToRead variable; the delete mutation reuses this same field and shape
   * with idsToDelete instead.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "markAsReadiedBells",
      type = MarkAsReadied.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = mapOf(
          "ids" to CompiledVariable("idsToRead")
        )
      ).build()
    ))
    .selections(__markAsReadiedBells)
    .build()
  )
}
