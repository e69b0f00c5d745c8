/*
 * Holds one Apollo ObjectType named BellDeletedRet, built once in the companion object.
 */
package ru.melvivan.esport.type

import com.apollographql.apollo3.api.ObjectType

class BellDeletedRet {
  companion object {
    val type: ObjectType = ObjectType.Builder("BellDeletedRet").build()
  }
}
