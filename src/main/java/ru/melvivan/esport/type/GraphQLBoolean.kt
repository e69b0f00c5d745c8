package ru.melvivan.esport.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Boolean` scalar type represents `true` or `false`.
 */
class GraphQLBoolean {
  companion object {
    /**
     * Boolean values are handled in Kotlin as kotlin.Boolean.
     */
    val type: CustomScalarType = CustomScalarType(
            name = "Boolean",
            className = "kotlin.Boolean"
    )
  }
}
