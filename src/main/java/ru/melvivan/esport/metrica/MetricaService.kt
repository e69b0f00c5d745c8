/*
 * Declares the contract for handling a user, bare or in a ResponseWrapper, with an auth token, and
 * for sending named events with string data.
 */
package ru.melvivan.esport.metrica

import ru.melvivan.esport.core.entity.backend.ResponseWrapper
import ru.melvivan.esport.core.entity.backend.UserResponse

interface MetricaService {

    fun handleUser(userData: UserResponse, authToken: String)
    fun handleUser(userResponseResponseWrapper: ResponseWrapper<UserResponse>, authToken: String)
    fun sendUnifiedEvent(event: String, eventData: Map<String, String>): Int
}
