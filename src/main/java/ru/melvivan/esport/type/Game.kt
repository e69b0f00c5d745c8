/*
 * Holds one Apollo ObjectType named Game, built once in the companion object.
 */
package ru.melvivan.esport.type

import com.apollographql.apollo3.api.ObjectType

class Game {
  companion object {
    val type: ObjectType = ObjectType.Builder("Game").build()
  }
}
