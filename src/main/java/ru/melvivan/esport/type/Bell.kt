/*
 * Holds one Apollo ObjectType named Bell, built once in the companion object.
 */
package ru.melvivan.esport.type

import com.apollographql.apollo3.api.ObjectType

class Bell {
  companion object {
    val type: ObjectType = ObjectType.Builder("Bell").build()
  }
}
