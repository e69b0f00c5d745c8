package ru.melvivan.esport.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `String` scalar type represents textual data, represented as UTF-8
 * character sequences. The String type is most often used by GraphQL to
 * represent free-form human-readable text.
 */
class GraphQLString {
  companion object {
    /**
     * Maps to kotlin.String, the same Kotlin class as ID, so the two share one Kotlin type.
     */
    val type: CustomScalarType = CustomScalarType(
            name = "String",
            className = "kotlin.String"
    )
  }
}
