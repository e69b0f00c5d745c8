package ru.melvivan.esport.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Int` scalar type represents non-fractional signed whole numeric
 * values. Int can represent values between -(2^31) and 2^31 - 1.
 */
class GraphQLInt {
  companion object {
    /**
     * kotlin.Int is 32 bits, so it covers exactly -(2^31) to 2^31 - 1.
     */
    val type: CustomScalarType = CustomScalarType(
            name = "Int",
            className = "kotlin.Int"
    )
  }
}
