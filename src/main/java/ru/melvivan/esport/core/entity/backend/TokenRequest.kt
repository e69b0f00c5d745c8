/*
 * Serializable request body holding one required, non-null token string.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.Serializable

@Serializable
class TokenRequest(val token: String)
