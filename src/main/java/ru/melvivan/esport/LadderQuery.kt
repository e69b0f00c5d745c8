/*
 * Describes a GraphQL query with no variables that asks for every ladder. id(), document() and
 * name() return the companion constants. adapter() turns the response into Data, a list of Ladder
 * items each with an optional Game. rootField() places the LadderQuerySelections selection set
 * under the Query type. The document text, the selections and the data classes all describe the
 * same fields, so a change to one has to be matched in the others.
 */
package ru.melvivan.esport

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import kotlinx.datetime.Instant
import ru.melvivan.esport.adapter.LadderQuery_ResponseAdapter
import ru.melvivan.esport.core.entity.JsonMap
import ru.melvivan.esport.selections.LadderQuerySelections

public class LadderQuery : Query<LadderQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * There are no variables to compare, so any two LadderQuery instances are equal and share one
   * hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode() = this::class.hashCode()

  override fun adapter(): Adapter<Data> = LadderQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data", ru.melvivan.esport.type.Query.type
  ).selections(selections = LadderQuerySelections.__root).build()

  /**
   * Writes nothing, since the document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  public data class Data(
    public val ladders: List<Ladder>
  ) : Query.Data

  /**
   * Nullable properties may be absent in a response; status, title, url, start and finish are
   * always present.
   */
  public data class Ladder(
    public val status: Int,
    public val premium: Boolean?,
    public val prizeFundStringMap: JsonMap?,
    public val title: String,
    public val url: String,
    public val game: Game?,
    public val logo: String?,
    public val start: Instant,
    public val finish: Instant
  )

  public data class Game(
    public val listBanner: String?,
    public val tourneyBg: String?
  )

  public companion object {
    public const val OPERATION_ID: String =
        "2a6325764e8a07c688f9e58b1c9556c57acf53dfc5fa7a171af78305657d3020"

    /**
     * The field list here has to match LadderQuerySelections and the Ladder and Game classes, or
     * parsing the response will not line up with what was asked for.
     */
    public val OPERATION_DOCUMENT: String =
        "query LadderQuery { ladders { status premium prizeFundStringMap title url game { listBanner tourneyBg } logo start finish } }"

    public const val OPERATION_NAME: String = "LadderQuery"
  }
}
