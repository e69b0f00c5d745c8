/*
 * Defines a GraphQL mutation that sends a list of bell ids and reads back the ids returned under
 * markAsReadiedBells. The runtime calls serializeVariables to write idsToDelete through the
 * generated variables adapter. It then sends OPERATION_DOCUMENT or OPERATION_ID and parses the
 * reply with the response adapter into Data. Because this is a data class, two instances are equal
 * when their id lists are equal.
 */
package ru.melvivan.esport

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.melvivan.esport.adapter.BellEventDeleteMutation_ResponseAdapter
import ru.melvivan.esport.adapter.BellEventDeleteMutation_VariablesAdapter
import ru.melvivan.esport.selections.BellEventDeleteMutationSelections

data class BellEventDeleteMutation(
  val idsToDelete: List<String>
) : Mutation<BellEventDeleteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the list as $idsToDelete, which the document types [String!]!. The list must be
    // present and hold no nulls, but it may be empty.
    BellEventDeleteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = BellEventDeleteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.melvivan.esport.type.Mutation.type
  )
    .selections(BellEventDeleteMutationSelections.__root)
    .build()

  data class Data(
    /**
     * Marks bells read by bell ids.
     */
    val markAsReadiedBells: MarkAsReadiedBells
  ) : Mutation.Data

  /**
   * Holds only the ids field that the document selects.
   */
  data class MarkAsReadiedBells(
    val ids: List<String>
  )

  companion object {
    const val OPERATION_ID: String =
        "d09cae61a73eccfc4de6b0dfe9b85089f9be14d237af1d5b867522efe0ba3b7a"

	const val OPERATION_NAME: String = "BellEventDeleteMutation"

    /**
     * ${'$'} yields a literal dollar sign, so Kotlin does not read $idsToDelete as string
     * interpolation. The variable fills the ids field of an inline input object.
     */
    val OPERATION_DOCUMENT: String =
        "mutation BellEventDeleteMutation(${'$'}idsToDelete: [String!]!) { markAsReadiedBells(input: { ids: ${'$'}idsToDelete } ) { ids } }"
  }
}
