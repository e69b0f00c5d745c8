/*
 * Wraps the backend's restream calls for one authorized account. Each method passes the account
 * token, plus a config or a platform name where needed, to BackendApiService. It returns that
 * Single with subscribeOn(ioScheduler), so the request starts on Reaktive's IO scheduler when
 * subscribed rather than on the caller's thread. The service keeps no state, and nothing runs
 * until the caller subscribes.
 */
package ru.melvivan.esport.restream

import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.subscribeOn
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.core.BackendApiService
import ru.melvivan.esport.core.entity.backend.ResponseWrapper

class ReStreamService constructor(
    private val backendApiService: BackendApiService
) {
    fun status(authorizedAccount: AuthorizedAccount): Single<ResponseWrapper<ReStreamConfig>> {
        return backendApiService
            .reStreamConfig(authorizedAccount.token)
            .subscribeOn(ioScheduler)
    }

    fun reStreamUpdateConfig(
        authorizedAccount: AuthorizedAccount,
        config: ReStreamConfig
    ): Single<ResponseWrapper<Unit>> {
        return backendApiService
            .reStreamUpdateConfig(authorizedAccount.token, config)
            .subscribeOn(ioScheduler)
    }

    fun reStreamAuth(
        authorizedAccount: AuthorizedAccount,
        platform: ReStreamPlatform
    ): Single<ResponseWrapper<AuthData>> {
        // Only Twitch repeats the account token inside the request body; YouTube sends an empty
        // map. The when is used as an expression with no else, so a new ReStreamPlatform constant
        // will not compile until it gets a branch here.
        val requestBody: Map<String, String> =
            when (platform) {
                ReStreamPlatform.TWITCH -> {
                    mapOf("token" to authorizedAccount.token)
                }
                ReStreamPlatform.YOUTUBE -> emptyMap()
            }
        // The platform is sent as its toString() lowercased, which gives "twitch" for TWITCH under
        // the default enum toString.
        return backendApiService
            .reStreamAuth(
                authorizedAccount.token, platform.toString().lowercase(),
                requestBody
            )
            .subscribeOn(ioScheduler)
    }

    fun reStreamDisable(authorizedAccount: AuthorizedAccount, platform: ReStreamPlatform): Single<ResponseWrapper<Unit>> =
        backendApiService
            .reStreamDisable(authorizedAccount.token, platform.toString().lowercase())
            .subscribeOn(ioScheduler)
}
