/*
 * Names kotlinx.datetime.Instant as the Kotlin class for the Date custom scalar.
 */
package ru.melvivan.esport.type

import com.apollographql.apollo3.api.CustomScalarType

class Date {
  companion object {
    val type: CustomScalarType = CustomScalarType(
            name = "Date",
            className = "kotlinx.datetime.Instant"
    )
  }
}
