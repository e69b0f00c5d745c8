package ru.melvivan.esport.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Float` scalar type represents signed double-precision fractional
 * values as specified by IEEE 754.
 */
class GraphQLFloat {
  companion object {
    /**
     * Float values map to kotlin.Double, which matches the double precision above.
     */
    val type: CustomScalarType = CustomScalarType(
            name = "Float",
            className = "kotlin.Double"
    )
  }
}
