/*
 * Keeps the in-app list of bell events up to date and turns cloud push messages into system
 * notifications. On construction it injects its dependencies, registers a notification channel and
 * starts a timer that calls updateEvents. updateEvents fetches the signed-in account's events and
 * publishes them into a BehaviorSubject, which events() and hasUnread() read. handleCloudMessage
 * refreshes the events and posts a notification whose tap reopens MainActivity with an internal
 * URI extra, and handleLauncherIntent later reads that extra and routes to it. The remaining
 * methods wrap backend calls on the io scheduler and return them unsubscribed to the caller.
 */
package ru.melvivan.esport.android.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.badoo.reaktive.observable.observableInterval
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.retry
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.timeout
import com.badoo.reaktive.subject.behavior.BehaviorSubject
import ru.melvivan.esport.BellEventsQuery
import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.ui.MainActivity
import ru.melvivan.esport.core.BackendApiService
import ru.melvivan.esport.core.GenericService
import ru.melvivan.esport.core.SettingsService
import ru.melvivan.esport.core.entity.backend.ResponseWrapper
import ru.melvivan.esport.core.entity.backend.Success
import ru.melvivan.esport.core.entity.backend.TokenRequest
import ru.melvivan.esport.type.BellStatus
import ru.melvivan.esport.util.LoggerFactory
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class BellService(esportApp: EsportApp) : GenericService() {

    companion object {
        private val LOGGER = LoggerFactory.getLogger(BellService::class)
        /**
         * Id of the channel this service creates; it is also the starting value of channelId, so
         * notifications still name this channel if no NotificationManager is found.
         */
        const val CHANNEL_ID = "NOTIFICATION_ID"
        private const val GROUP_KEY_GENERAL = "ru.melvivan.esport.android.BellService"
        /**
         * One key serves as the push data key, the launch intent extra written in
         * handleCloudMessage and the extra read in handleLauncherIntent, so all three stay in
         * step.
         */
        const val DATA_INTERNAL_URI = "internal-uri"
    }

    @Inject
    lateinit var settingsService: SettingsService

    @Inject
    lateinit var routeService: RouteService

    @Inject
    lateinit var accountService: AccountService

    @Inject
    lateinit var backendApiService: BackendApiService

    @Inject
    lateinit var esportApp: EsportApp

    /**
     * Stays CHANNEL_ID unless initNotification gets a manager, and then createNotificationChannel
     * returns that same value.
     */
    private var channelId = CHANNEL_ID

    init {
        // Injection must come before initNotification, because createNotificationChannel reads its
        // strings through the injected esportApp property rather than the constructor parameter.
        EsportApp.esportComponent.inject(this)

        initNotification(esportApp)
        // Poll bell events every 30 seconds, starting after 10 seconds
        (
            observableInterval(startDelay = 10.toDuration(DurationUnit.SECONDS), period = 30.toDuration(DurationUnit.SECONDS), scheduler = mainScheduler)
                .subscribe { updateEvents() }
        ).scope()
    }

    private fun initNotification(application: Context) {
        LOGGER.info("initNotification")
        // The nullable cast lets a missing manager skip channel creation and leave channelId at
        // its default.
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        if (manager != null) {
            channelId = manager.createNotificationChannel()
        }
    }

    /**
     * Builds a channel with default importance, public lock-screen visibility, no badge, no sound,
     * vibration and a red light, registers it with this manager and returns its id.
     */
    private fun NotificationManager.createNotificationChannel(): String {
        val channelName = esportApp.getString(R.string.notification_channel_firebase_id)
        val description = esportApp.getString(R.string.notification_channel_firebase_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(CHANNEL_ID, channelName, importance)
        channel.description = description
        channel.importance = importance
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        channel.setShowBadge(false)
        // On Android versions with channels the channel's settings win over the builder's, so the
        // sound set in handleCloudMessage plays only on older versions.
        channel.setSound(null, null)
        channel.enableVibration(true)
        channel.enableLights(true)
        channel.lightColor = Color.RED
        createNotificationChannel(channel)
        return CHANNEL_ID
    }

    /**
     * The request starts only when the caller subscribes, runs on ioScheduler and fails with a
     * timeout error if no answer comes within 30 seconds.
     */
    fun handleCloudToken(account: AuthorizedAccount, pushToken: String): Single<ResponseWrapper<Success>> {
        LOGGER.info("submit cloud token for user $account")
        return backendApiService.savePushToken(account.token, TokenRequest(pushToken))
            .subscribeOn(ioScheduler)
            .timeout(30.toDuration(DurationUnit.SECONDS), ioScheduler)
    }

    fun handleCloudMessage(messageBody: String, data: Map<String, String>) {
        // Starts a fresh fetch of the bell list alongside the notification, so the in-app list
        // does not wait for the next timer tick.
        updateEvents()
        val url = data[DATA_INTERNAL_URI]

        val manager = esportApp.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val intent = Intent(esportApp, MainActivity::class.java)
        // If MainActivity is already in the task, the activities above it are closed and it comes
        // to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // A missing or blank URI adds no extra, so the later launch through handleLauncherIntent
        // does no routing.
        if (!url.isNullOrBlank()) {
            intent.putExtra(DATA_INTERNAL_URI, url)
        }
        // FLAG_UPDATE_CURRENT puts this push's extras on the pending intent that an untapped earlier
        // push left, as matching ignores extras. FLAG_IMMUTABLE is required when targeting Android
        // 12 or later.
        val pendingIntent = PendingIntent.getActivity(esportApp, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notificationBuilder = NotificationCompat.Builder(esportApp, channelId)
            .setColor(esportApp.resources.getColor(R.color.t2_back_dark))
            .setGroup(GROUP_KEY_GENERAL)
            .setSmallIcon(R.drawable.ic_notification_firebase)
            .setContentTitle(esportApp.getString(R.string.app_name))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)

        // Fixed id 0: each new push replaces the previous notification instead of adding another.
        manager.notify(0, notificationBuilder.build())
    }

    /**
     * Receives the intent that launched MainActivity; only a non-blank DATA_INTERNAL_URI extra
     * leads to navigation through routeService.
     */
    fun handleLauncherIntent(mainActivity: MainActivity, launchIntent: Intent) {
        launchIntent.extras?.keySet()?.forEach { key ->
            LOGGER.debug("handleLauncherIntent $key is a key in the bundle")
        }
        val internalUri = launchIntent.extras?.getString(DATA_INTERNAL_URI)

        LOGGER.info("handleLauncherIntent $DATA_INTERNAL_URI: $internalUri")

        if (!internalUri.isNullOrBlank()) {
            mainActivity.go { routeService.intent(esportApp, internalUri) }
        }
    }

    /**
     * Starts with an empty list, so hasUnread is false and new subscribers get an empty list until
     * the first successful fetch; afterwards the BehaviorSubject replays the latest list to each
     * new subscriber.
     */
    private val events = BehaviorSubject<List<BellEventsQuery.Notification>>(mutableListOf())

    fun events(): BehaviorSubject<List<BellEventsQuery.Notification>> = events

    @Synchronized
    fun updateEvents() {
        // Non-authorized accounts send no request. For authorized ones a failed response or a null
        // payload leaves the last published list in place.
        val account = accountService.account.value
        if (account is AuthorizedAccount) {
            backendApiService.events(account.token).subscribeOn(ioScheduler)
                .subscribeScoped { response ->
                    val notifications = response.response
                    if (response.success && notifications != null) {
                        events.onNext(notifications)
                    }
                }
        }
    }

    fun eventRead(account: AuthorizedAccount, eventId: String): Single<ResponseWrapper<List<String>>> {
        return backendApiService.eventRead(account.token, eventId)
            .subscribeOn(ioScheduler)
    }

    fun eventDelete(account: AuthorizedAccount, eventId: String): Single<ResponseWrapper<List<String>>> {
        return backendApiService.eventDelete(account.token, eventId)
            .retry(0).subscribeOn(ioScheduler)
    }

    fun eventDeleteAll(account: AuthorizedAccount): Single<ResponseWrapper<Boolean>> {
        return backendApiService.eventDeleteAll(account.token)
            .retry(0).subscribeOn(ioScheduler)
            ?: singleOf(ResponseWrapper<Boolean>(true, null))
    }

    /**
     * Checks only the cached list without a network call, e.g. one UnReadied event among three
     * read ones gives true.
     */
    fun hasUnread(): Boolean {
        return events.value.any { it.status == BellStatus.UnReadied }
    }
}
