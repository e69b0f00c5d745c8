/*
 * Holds one Apollo ObjectType named BellAttachments, built once in the companion object.
 */
package ru.melvivan.esport.type

import com.apollographql.apollo3.api.ObjectType

class BellAttachments {
  companion object {
    val type: ObjectType = ObjectType.Builder("BellAttachments").build()
  }
}
