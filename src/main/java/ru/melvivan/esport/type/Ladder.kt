/*
 * Holds one Apollo ObjectType named Ladder, built once in the companion object.
 */
package ru.melvivan.esport.type

import com.apollographql.apollo3.api.ObjectType

class Ladder {
  companion object {
    val type: ObjectType = ObjectType.Builder("Ladder").build()
  }
}
