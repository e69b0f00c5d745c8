/*
 * Apollo compiled selection set for a query on ladders. It returns a non-null list of ladders with
 * their status, premium flag, prize map, title, url, logo, start and finish dates and a nested
 * game. __game is declared first because __ladders reads it during object initialization, and
 * __ladders in turn feeds __root.
 */
package ru.melvivan.esport.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import ru.melvivan.esport.type.Date
import ru.melvivan.esport.type.Game
import ru.melvivan.esport.type.GraphQLBoolean
import ru.melvivan.esport.type.GraphQLInt
import ru.melvivan.esport.type.GraphQLString
import ru.melvivan.esport.type.JSON
import ru.melvivan.esport.type.Ladder

public object LadderQuerySelections {
  /**
   * Both game images are nullable strings, so either may be null even when the game itself is
   * present.
   */
  private val __game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "listBanner",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "tourneyBg",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Only status, title, url, start and finish are declared non-null. Premium, prizeFundStringMap,
   * logo and the whole game object may be null.
   */
  private val __ladders: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "premium",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "prizeFundStringMap",
      type = JSON.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "game",
      type = Game.type
    )
    .selections(__game)
    .build(),
    CompiledField.Builder(
      name = "logo",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = Date.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "finish",
      type = Date.type.notNull()
    ).build()
  )

  /**
   * The ladders field takes no arguments here, so no filter or limit is sent with the query.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ladders",
      type = Ladder.type.notNull().list().notNull()
    )
    .selections(__ladders)
    .build()
  )
}
