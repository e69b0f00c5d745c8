/*
 * Holds one Apollo ObjectType named BellNotifications, built once in the companion object.
 */
package ru.melvivan.esport.type

import com.apollographql.apollo3.api.ObjectType

class BellNotifications {
  companion object {
    val type: ObjectType = ObjectType.Builder("BellNotifications").build()
  }
}
