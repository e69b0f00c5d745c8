/*
 * Receives Firebase push traffic and hands it to BellService. onCreate injects dependencies and
 * asks Firebase for the current registration token. That answer (onComplete) and later refreshes
 * (onNewToken) both go through handleToken, which waits for an authorized account and submits the
 * token via BellService.handleCloudToken. Incoming messages that carry a notification body are
 * passed on with their data map. Subscriptions belong to this service's DisposableScope and are
 * disposed in onDestroy.
 */
package ru.melvivan.esport.android.core

import com.badoo.reaktive.disposable.Disposable
import com.badoo.reaktive.disposable.scope.DisposableScope
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.notNull
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.util.LoggerFactory
import javax.inject.Inject

class CloudMessagingService : FirebaseMessagingService(), OnCompleteListener<String>, DisposableScope by DisposableScope() {

    companion object {
        private val LOGGER = LoggerFactory.getLogger(CloudMessagingService::class)
    }

    @Inject
    lateinit var accountService: AccountService

    @Inject
    lateinit var bellService: BellService

    @Inject
    lateinit var esportApp: EsportApp

    override fun onCreate() {
        // Injection runs before the token request so that accountService and bellService are set
        // by the time onComplete uses them.
        AndroidInjection.inject(this)
        super.onCreate()
        // The service itself is the listener, so the token result arrives in onComplete.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        LOGGER.debug("From: ${remoteMessage.from}")

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            LOGGER.debug("Message Notification Body: ${it.body} and data${remoteMessage.data}")

            val notificationBody = it.body
            if (notificationBody != null) {
                bellService.handleCloudMessage(notificationBody, remoteMessage.data)
            }
        }
    }

    override fun onNewToken(token: String) {
        LOGGER.debug("Refreshed token")

        // Send the FCM registration token to the app server.
        handleToken(token)
    }

    override fun onComplete(task: Task<String>) {
        try {
            // Reading result from a failed task throws, so the failure lands in the catch and is
            // logged.
            task.result?.let { handleToken(it) }
        } catch (e: Exception) {
            LOGGER.warn("Unable obtain token: $e", e)
        }
    }

    /**
     * Non-authorized account values are mapped to null and filtered out, so the token is sent only
     * once an AuthorizedAccount is emitted, even if sign-in happens later.
     */
    private fun handleToken(token: String) {
        // Declared before it is assigned so the inner callback can dispose the outer account
        // subscription; it holds the value that subscribeScoped returns.
        var subscription: Disposable? = null
        subscription = accountService.account.map {
            if (it is AuthorizedAccount) {
                return@map it
            } else {
                return@map null
            }
        }.notNull()
            .subscribeScoped { account ->
                bellService.handleCloudToken(account, token)
                    .subscribeScoped(onError = { e ->
                        esportApp.handleError(esportApp, "Ошибка при подписке на обновления", e)
                        LOGGER.error("Unable to handle cloud token: $e", e)
                    }) {
                        // Both levels must report success: the wrapper's flag and the inner
                        // response's flag. A null inner response counts as a failure.
                        if (!it.success || it.response?.success != true) {
                            LOGGER.warn("Firebase subscribe result: $it")
                            esportApp.handleError(
                                esportApp, "Ошибка при подписке на обновления",
                                RuntimeException("Невозможно зарегистрировать токен получения PUSH-сообщений")
                            )
                        } else {
                            LOGGER.info("Firebase subscribe success")
                        }
                        // Ends this account subscription after the first server answer.
                        subscription?.dispose()
                    }
            }
    }

    override fun onDestroy() {
        // Disposes every scoped subscription, including a token submission still waiting for an
        // account, before the service goes away.
        dispose()
        super.onDestroy()
    }
}
