/*
 * Names ru.melvivan.esport.core.entity.JsonMap as the Kotlin class behind the JSON custom scalar.
 */
package ru.melvivan.esport.type

import com.apollographql.apollo3.api.CustomScalarType

class JSON {
  companion object {
    val type: CustomScalarType = CustomScalarType(
            name = "JSON",
            className = "ru.melvivan.esport.core.entity.JsonMap"
    )
  }
}
