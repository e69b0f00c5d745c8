/*
 * Passes a wrapped user response to Sentry so its user data is updated.
 */
package ru.melvivan.esport.core

import ru.melvivan.esport.core.entity.backend.ResponseWrapper
import ru.melvivan.esport.core.entity.backend.UserResponse

interface SentryService {
    fun updateSentryUserData(userResponse: ResponseWrapper<UserResponse>)
}
