/*
 * Serializable reply whose only content is a required, non-null success flag.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.Serializable

@Serializable
class Success(val success: Boolean)
