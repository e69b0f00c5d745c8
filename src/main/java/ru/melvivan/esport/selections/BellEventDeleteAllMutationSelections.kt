/*
 * Apollo compiled selection set for a mutation that calls BellDeleteAll and reads back only its
 * non-null success boolean. __root holds the top-level field, and __BellDeleteAll holds its
 * sub-selection.
 */
package ru.melvivan.esport.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import ru.melvivan.esport.type.BellDeletedRet
import ru.melvivan.esport.type.GraphQLBoolean

public object BellEventDeleteAllMutationSelections {
  /**
   * Declared above __root because object properties initialize in source order, and __root reads
   * this list while it is being built.
   */
  private val __BellDeleteAll: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "BellDeleteAll",
      type = BellDeletedRet.type.notNull()
    )
    .selections(__BellDeleteAll)
    .build()
  )
}
