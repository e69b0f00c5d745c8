/*
 * Holds one Apollo ObjectType named MarkAsReadied, built once in the companion object.
 */
package ru.melvivan.esport.type

import com.apollographql.apollo3.api.ObjectType

class MarkAsReadied {
  companion object {
    val type: ObjectType = ObjectType.Builder("MarkAsReadied").build()
  }
}
