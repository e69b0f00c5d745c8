/*
 * Defines a GraphQL mutation with no variables for the Apollo Kotlin runtime, which sends either
 * OPERATION_DOCUMENT or OPERATION_ID. It builds the root field from the generated selections and
 * parses the reply through the response adapter into Data, which holds a single success flag. The
 * class carries no state, so every instance is interchangeable, and equals and hashCode follow
 * that rule.
 */
package ru.melvivan.esport

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import ru.melvivan.esport.adapter.BellEventDeleteAllMutation_ResponseAdapter
import ru.melvivan.esport.selections.BellEventDeleteAllMutationSelections

/**
 * Delete all bell notifications
 */
class BellEventDeleteAllMutation : Mutation<BellEventDeleteAllMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = BellEventDeleteAllMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.melvivan.esport.type.Mutation.type
  )
    .selections(BellEventDeleteAllMutationSelections.__root)
    .build()

  /**
   * Writes nothing, because the document declares no variables; the empty body is what the runtime
   * expects for such an operation.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
  }

  /**
   * Equality depends only on the runtime class, so any two instances of this mutation compare
   * equal.
   */
  override fun equals(other: Any?): Boolean= other != null && other::class == this::class

  /**
   * Agrees with equals: all instances share the class's hash.
   */
  override fun hashCode(): Int = this::class.hashCode()

  /**
   * The response key is BellDeleteAll, capital letter included, as in OPERATION_DOCUMENT; the
   * property is bellDeleteAll.
   */
  data class Data(
    /**
     * Delete all bell notifications
     */
    val bellDeleteAll: BellDeleteAll
  ) : Mutation.Data

  data class BellDeleteAll(
    val success: Boolean
  )

  companion object {
    /**
     * Returned by id(); Apollo uses it as the persisted-query identifier in place of the full
     * text.
     */
    const val OPERATION_ID: String =
        "de911c2d1fee43ff990d977b2ecdb8fbb090f67eeda5f62f8f4db538b2bd030e"

	const val OPERATION_NAME: String = "BellEventDeleteAllMutation"

    val OPERATION_DOCUMENT: String =
        "mutation BellEventDeleteAllMutation { BellDeleteAll { success } }"
  }
}
