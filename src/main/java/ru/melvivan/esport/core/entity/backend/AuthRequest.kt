/*
 * Serializable pair of username and password credentials.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.Serializable

@Serializable
class AuthRequest(val username: String, val password: String)
