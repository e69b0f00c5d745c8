/*
 * Copies a successful backend user response into Sentry's current user.
 */
package ru.melvivan.esport.android.core

import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.User

import ru.melvivan.esport.core.NetworkService
import ru.melvivan.esport.core.SentryService
import ru.melvivan.esport.core.entity.backend.ResponseWrapper
import ru.melvivan.esport.core.entity.backend.UserResponse

class SentryServiceImpl(private val networkService: NetworkService) : SentryService {

    companion object {
        const val NA = "-"
    }

    override fun updateSentryUserData(userResponse: ResponseWrapper<UserResponse>) {
        // Nothing is set when the response failed or carries no user, so the previous Sentry user
        // stays in place. Missing fields are sent as "-", and the IP comes from the network
        // service's local IPv4 lookup at call time.
        userResponse
                ?.takeIf { it.success }
                ?.response
                ?.let { user ->
                    val userMap = mapOf<String, String>(
                            "id" to (user.id ?: NA),
                            "username" to (user.username ?: NA),
                            "ip_address" to (networkService.getLocalIpAddress() ?: NA),
                            "email" to (user.email ?: NA),
                            "phone" to (user.phone ?: NA)
                    )

                    // User.fromMap reads the map using a freshly created SentryAndroidOptions.
                    Sentry.setUser(User.fromMap(userMap, SentryAndroidOptions()))
                }
    }
}
