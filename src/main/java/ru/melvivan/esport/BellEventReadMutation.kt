/*
 * Defines a GraphQL mutation that takes the ids to mark as read and gets back the ids reported
 * under markAsReadiedBells. When the request is built, serializeVariables hands this object to the
 * generated variables adapter, which writes idsToRead. The response adapter then turns the JSON
 * reply into Data. As a data class, the mutation compares and hashes by its id list.
 */
package ru.melvivan.esport

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.melvivan.esport.adapter.BellEventReadMutation_ResponseAdapter
import ru.melvivan.esport.adapter.BellEventReadMutation_VariablesAdapter
import ru.melvivan.esport.selections.BellEventReadMutationSelections

/**
 * Marks bell notifications as read.
 */
data class BellEventReadMutation(
  val idsToRead: List<String>
) : Mutation<BellEventReadMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Emits idsToRead under the name the document declares; a mismatch between the two would leave
    // the server variable unset.
    BellEventReadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = BellEventReadMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.melvivan.esport.type.Mutation.type
  )
    .selections(BellEventReadMutationSelections.__root)
    .build()

  data class Data(
    /**
     * Marks bells read by bell ids.
     */
    val markAsReadiedBells: MarkAsReadiedBells
  ) : Mutation.Data

  /**
   * Carries the ids list selected in the document, nothing else.
   */
  data class MarkAsReadiedBells(
    val ids: List<String>
  )

  companion object {
    const val OPERATION_ID: String =
        "6cef400a9a8d40ce39ba49c4c61f7496b833ea6c9f5d26f7440fb9d8b06f0316"

	const val OPERATION_NAME: String = "BellEventReadMutation"

    /**
     * The escaped dollar sign keeps $idsToRead literal in the GraphQL text instead of being
     * treated as a Kotlin template.
     */
    val OPERATION_DOCUMENT: String =
        "mutation BellEventReadMutation(${'$'}idsToRead: [String!]!) { markAsReadiedBells(input: { ids: ${'$'}idsToRead } ) { ids } }"
  }
}
