/*
 * Tells the backend that an account finished the app-review task, sending only its token. The call
 * is subscribed on the io scheduler, and no timeout is applied here.
 */
package ru.melvivan.esport.achievement

import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.subscribeOn

import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.core.BackendApiService
import ru.melvivan.esport.core.entity.backend.ResponseWrapper

class AchievementService(private val backendApiService: BackendApiService) {

    fun accomplishedTaskAppReview(authorizedAccount: AuthorizedAccount): Single<ResponseWrapper<Unit>> {
        return backendApiService.accomplishedTaskAppReview(
                authorizedAccount.token
        ).subscribeOn(ioScheduler)
    }
}
