/*
 * Names kotlinx.datetime.Instant as the Kotlin class for the DateTime custom scalar, as Date does.
 */
package ru.melvivan.esport.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType(
            name = "DateTime",
            className = "kotlinx.datetime.Instant"
    )
  }
}
