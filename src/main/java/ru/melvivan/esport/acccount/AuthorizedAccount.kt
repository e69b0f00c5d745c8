/*
 * Serializable logged-in state: user name, backend token and full profile response.
 */
package ru.melvivan.esport.acccount

import kotlinx.serialization.Serializable

import ru.melvivan.esport.core.entity.backend.UserResponse

@Serializable
data class AuthorizedAccount(
        val userName: String,
        val token: String,
        val details: UserResponse
) : Account()
