/*
 * Runs the screen-capture RTMP stream as a foreground Android service and mirrors its state in a
 * persistent notification. Clients bind through RecordBinder and drive it in order:
 * initRtmpDisplay returns the capture intent, prepare(resultCode, data) hands its result back,
 * prepare(Quality) configures audio and video, then startRecord and finally stopRecord. RTMP
 * callbacks arrive through ConnectCheckerRtmp. They update the notification, broadcast
 * StreamingEvent states to EsportBroadcastReceiver, retry failed connections and start a
 * once-a-second elapsed-time ticker thread. Notification text is picked from a shared sorted set
 * of NotifyMessage entries, so ticker, status and audio messages compete by ordering and expiry.
 */
package ru.melvivan.esport.android.streaming

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Binder
import android.os.HandlerThread
import android.os.IBinder
import android.os.Process

import androidx.core.app.NotificationCompat

import com.pedro.rtmp.utils.ConnectCheckerRtmp
import com.pedro.rtplibrary.rtmp.RtmpDisplay

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import org.slf4j.Logger

import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.core.EsportBroadcastReceiver
import ru.melvivan.esport.android.streaming.ui.StreamingActivity
import ru.melvivan.esport.streaming.StreamingSubject
import ru.melvivan.esport.util.LoggerFactory

class RecordService : Service(), ConnectCheckerRtmp {

    /**
     * Fetched in onCreate and again lazily in initNotification; while null, every notification
     * call here is skipped through the safe calls.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Builder of the foreground notification, set by initNotification and reused by
     * updateNotificationMessage. Once stopRecord sets it to null, later updates post nothing until
     * initNotification runs again.
     */
    private var builderRecordNotification: NotificationCompat.Builder? = null

    /**
     * Set by initRtmpDisplay. Before that, every stream call is a no-op through the safe calls and
     * isRunning reports false.
     */
    private var rtmpDisplay: RtmpDisplay? = null
    /**
     * Started in onCreate and quit safely in onDestroy.
     */
    private var serviceThread: HandlerThread? = null
    /**
     * Counts retries for the notification text. initRtmpDisplay resets it to 0, and it is
     * pre-incremented, so the first retry shows "#1".
     */
    private var retry: Int = 0
    /**
     * Stored by startRecord before the running check, so it is replaced even when that call
     * returns false.
     */
    var subject: StreamingSubject? = null
        private set

    /**
     * Shared by the ticker, main and callback threads. The wrapper locks single calls, and
     * updateNotificationMessage also locks the set itself around its add, prune and pick steps.
     */
    private val messages = Collections.synchronizedSortedSet(sortedSetOf<NotifyMessage>())

    /**
     * A ticker keeps looping only while its own thread is in this set. Clearing the set, as the
     * retry paths do, makes each running ticker exit after its current sleep.
     */
    private val tickers = Collections.synchronizedSet(mutableSetOf<Thread>())

    /**
     * Each bind gets a new RecordBinder, and every binder hands back this same service instance.
     */
    override fun onBind(intent: Intent?): IBinder {
        LOGGER.info("onBind $intent")
        return RecordBinder()
    }

    /**
     * Status messages use 10 and a 3000 ms lifetime, which sits between the ticker's 1 and the
     * audio messages' 20.
     */
    private fun updateNotificationMessage(message: String) {
        updateNotificationMessage(NotifyMessage(message, 10, TimeUnit.SECONDS.toMillis(3)))
    }

    // Synchronized because the ticker thread, the main thread and the RTMP callbacks all update
    // the one shared builder, and stopRecord drops that builder under the same lock.
    @Synchronized
    private fun updateNotificationMessage(message: NotifyMessage) {
        // Chosen inside the set's lock but used outside it. It is a var because the synchronized
        // lambda assigns it.
        var notifyMessage: NotifyMessage?
        synchronized(messages) {
            messages.add(message)
            // Outdated entries are removed before the greatest element under NotifyMessage's
            // ordering is picked, so an expired message is never shown.
            messages.removeAll { it.isOutdated() }
            notifyMessage = if (messages.isEmpty()) null else messages.last()
        }
        if (notifyMessage != null) {
            // The captured var cannot be smart-cast, so !! follows the explicit null check above.
            val message = notifyMessage!!.message
            builderRecordNotification?.let {
                it.setStyle(
                    NotificationCompat.BigTextStyle()
                        .setBigContentTitle("Трансляция")
                        .bigText(message)
                )
                // The builder is reused and addAction appends, so without this clear every update
                // would stack duplicate buttons. The content intent set in initNotification is not
                // an action and survives.
                it.mActions.clear()

                notificationActionStopRecord(it)
                // The toggle button is re-added on each update with its label and icon read from
                // the current mute state, so it flips after audioEnable or audioDisable.
                notificationActionToggleAudio(it)

                notificationManager?.let { notificationManager ->
                    val notification = it.build()
                    // FLAG_NO_CLEAR keeps clear-all from removing it. FLAG_ONLY_ALERT_ONCE keeps
                    // the per-second updates from alerting again.
                    notification.flags =
                        Notification.FLAG_NO_CLEAR or Notification.FLAG_ONLY_ALERT_ONCE
                    notificationManager.notify(
                        NOTIFICATION_RECORD_ID,
                        notification
                    )
                }
            }
        }
    }

    /**
     * An ACTION_STOP intent leaves the foreground and stops the service. Any other non-null intent
     * posts the preparation notification without actions and enters the foreground. A null intent,
     * as on a sticky restart, is only logged. START_STICKY asks the system to recreate the service
     * after it is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LOGGER.info("onStartCommand $intent $flags $startId")
        val action = intent?.action
        LOGGER.info("action: $action")
        if (intent == null) {
            LOGGER.info("onStartCommand with no intent")
        } else {
            if (action == ACTION_STOP) {
                LOGGER.warn("Received Stop Foreground Intent")
                stopForeground(true)
                stopSelf()
            } else {
                initNotification(this, false)
            }
        }
        return START_STICKY
    }

    override fun onCreate() {
        LOGGER.info("onCreate")
        super.onCreate()
        val thread = HandlerThread("service_thread", Process.THREAD_PRIORITY_BACKGROUND)
        thread.start()
        serviceThread = thread

        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes a record notification that an earlier instance may have left behind.
        notificationManager?.cancel(NOTIFICATION_RECORD_ID)

    }

    override fun onDestroy() {
        LOGGER.info("onDestroy")
        // The stream is stopped and its notification removed before the handler thread is quit.
        stopRecord()
        serviceThread?.quitSafely()
        super.onDestroy()
    }

    fun isRunning(): Boolean {
        // True while streaming or recording; false before initRtmpDisplay has run.
        return rtmpDisplay?.let { it.isStreaming || it.isRecording } ?: false
    }

    /**
     * Builds a new RtmpDisplay with this service as its connection checker and allows 3 retries.
     * It returns the intent the caller must launch; its result comes back through
     * prepare(resultCode, data). Any failure is logged and rethrown wrapped in a RuntimeException.
     */
    fun initRtmpDisplay(): Intent {
        LOGGER.info("init")
        try {
            retry = 0
            val instance = RtmpDisplay(applicationContext, false, this)
            instance.setReTries(3)
            rtmpDisplay = instance
            return instance.sendIntent()
        } catch (e: Throwable) {
            LOGGER.error("Unable to create RtmpDisplay: $e", e)
            throw RuntimeException(e)
        }
    }

    /**
     * Returns true whenever nothing throws, including when rtmpDisplay is null and the safe call
     * skips the handoff.
     */
    fun prepare(resultCode: Int, data: Intent?): Boolean {
        LOGGER.info("prepare: $resultCode $data")
        return try {
            rtmpDisplay?.setIntentResult(resultCode, data)
            true
        } catch (t: Throwable) {
            LOGGER.error("Unable to handle intent result: $t", t)
            false
        }
    }

    /**
     * Audio is prepared first, and && short-circuits, so video is not prepared when audio fails.
     * The result is false with no rtmpDisplay or on any exception.
     */
    fun prepare(q: Quality): Boolean {
        LOGGER.info("prepare: $q")
        return try {
            rtmpDisplay?.let {
                it.prepareAudio(
                    q.audioBitrate,
                    q.sampleRate,
                    q.isStereo,
                    q.isEchoCanceler,
                    q.isNoiseSuppressor
                ) && (it.prepareVideo(
                    q.width,
                    q.height,
                    q.fps,
                    q.videoBitrate,
                    q.rotation,
                    q.dpi
                ))
            } ?: false
        } catch (t: Throwable) {
            LOGGER.error("Unable to prepare rtmpDisplay: $t", t)
            false
        }
    }

    /**
     * Returns false only when a stream is already running. Otherwise it requests the stream, swaps
     * to the notification with actions and shows "Соединение". True here means the start was
     * requested; the outcome arrives later through onConnectionSuccessRtmp or the failure
     * callbacks.
     */
    fun startRecord(url: String, subject: StreamingSubject): Boolean {
        LOGGER.info("startRecord: $url")
        this.subject = subject
        if (isRunning()) {
            LOGGER.info("already run")
            return false
        }

        try {
            rtmpDisplay?.startStream(url)
            initNotification(this, true)
            updateNotificationMessage("Соединение")
        } catch (re: RuntimeException) {
            LOGGER.error("Unable to startRecord: " + re.message, re)
            throw re
        }

        return true
    }

    fun stopRecord(): Boolean {
        LOGGER.info("stopRecord")
        // The notification is cancelled and foreground is left even when nothing is running, so a
        // service that only reached the preparation notification is also taken out of the
        // foreground. The builder is dropped under updateNotificationMessage's lock, so a ticker
        // update that was already on its way cannot post the notification again.
        synchronized(this) {
            builderRecordNotification = null
            notificationManager?.cancel(NOTIFICATION_RECORD_ID)
        }
        // Passing true also removes the notification attached to the foreground state.
        stopForeground(true)
        if (!isRunning()) {
            LOGGER.info("already stopped")
            return false
        }
        try {
            // Streaming is checked first, so only one of the two stop calls runs.
            if (rtmpDisplay?.isStreaming == true) {
                rtmpDisplay?.stopStream()
            } else if (rtmpDisplay?.isRecording == true) {
                rtmpDisplay?.stopRecord()
            }
        } catch (t: Throwable) {
            // A failed stop is only logged; the method still returns true because something was
            // running.
            LOGGER.warn("Unable to stop record: $t", t)
        }
        return true
    }

    fun isAudioEnabled(): Boolean {
        // False whenever nothing runs, whatever the mute state.
        return isRunning() && rtmpDisplay?.isAudioMuted == false
    }

    /**
     * Returns true only when it unmuted. For example, a running muted stream is unmuted and true
     * is returned, while an unmuted one is muted and false is returned. When nothing runs,
     * audioDisable does nothing and the result is false.
     */
    fun audioToggle(): Boolean {
        var result = false
        if (isRunning() && rtmpDisplay?.isAudioMuted == true) {
            audioEnable()
            result = true
        } else {
            audioDisable()
        }
        return result
    }

    /**
     * Acts only on a running, muted stream and then shows a 3-second message with 20, the highest
     * value used in this class.
     */
    fun audioEnable() {
        if (isRunning() && rtmpDisplay?.isAudioMuted == true) {
            rtmpDisplay?.enableAudio()
            updateNotificationMessage(
                NotifyMessage(
                    "Звук включен",
                    20,
                    TimeUnit.SECONDS.toMillis(3L)
                )
            )
        }
    }

    fun audioDisable() {
        if (isRunning() && rtmpDisplay?.isAudioMuted == false) {
            rtmpDisplay?.disableAudio()
            updateNotificationMessage(
                NotifyMessage(
                    "Звук выключен",
                    20,
                    TimeUnit.SECONDS.toMillis(3L)
                )
            )
        }
    }

    /**
     * Builds a fresh builder each call, replacing builderRecordNotification, and cancels the
     * warning notification so a stale error disappears. With hasActions false it shows the
     * preparation text. With true it adds the open, stop and audio actions, though the audio
     * action appears only if the stream already counts as running. startForeground with the same
     * ID replaces whatever notification is shown. If no NotificationManager can be obtained, the
     * method returns without entering the foreground.
     */
    fun initNotification(context: Context, hasActions: Boolean) {
        LOGGER.info("initNotification")
        if (notificationManager == null) {
            notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager == null) {
                return
            }
        }
        notificationManager?.let {
            it.cancel(NOTIFICATION_WARNING_ID)
            // This call also creates or refreshes the notification channel.
            val notificationBuilder = notificationBuilder(context, it)
            builderRecordNotification = notificationBuilder.apply {
                setSmallIcon(R.drawable.notification_anim)
                if (hasActions) {
                    notificationActionMainScreen(this)
                    notificationActionStopRecord(this)
                    notificationActionToggleAudio(this)
                    setContentText("Трансляция экрана")
                    setStyle(
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle("Трансляция идет")
                    )

                } else {
                    setContentText("Подготовка к запуску трансляции")
                }
            }

            val notification = notificationBuilder.build()
            notification.flags =
                Notification.FLAG_NO_CLEAR or Notification.FLAG_ONLY_ALERT_ONCE
            startForeground(NOTIFICATION_RECORD_ID, notification)
        }
    }

    /**
     * Replaces the record notification with a separate warning under its own ID. The warning is
     * not ongoing, plays the default notification sound and opens StreamingActivity when tapped.
     * With a detail, the expanded text is message, line separator, detail; for example "Ошибка
     * подключения" followed on a new line by the connection reason.
     */
    private fun warnNotification(context: Context, message: String, detail: String?) {
        LOGGER.info("warnNotification")
        notificationManager?.let {
            it.cancel(NOTIFICATION_RECORD_ID)
            val notificationBuilder = notificationBuilder(context, it)
            notificationActionMainScreen(notificationBuilder)
            val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            notificationBuilder.setSound(alarmSound)
            notificationBuilder.setSmallIcon(R.drawable.notification_alert)
            notificationBuilder.setContentTitle("Трансляция остановлена")
                .setContentText(message)
                .setOngoing(false)
            notificationBuilder.setStyle(
                if (detail != null) {
                    NotificationCompat.BigTextStyle()
                        .setBigContentTitle("Трансляция остановлена")
                        .bigText(message + System.lineSeparator() + detail)
                } else {
                    NotificationCompat.BigTextStyle()
                        .bigText(message)
                }
            )
            it.notify(NOTIFICATION_WARNING_ID, notificationBuilder.build())
        }
    }

    /**
     * Only cancels both notifications; it does not leave the foreground.
     */
    fun discardNotification() {
        notificationManager?.cancel(NOTIFICATION_WARNING_ID)
        notificationManager?.cancel(NOTIFICATION_RECORD_ID)
    }

    private fun notificationActionMainScreen(notificationBuilder: NotificationCompat.Builder) {
        val mainIntent = Intent(this, StreamingActivity::class.java)
        // NEW_TASK is needed to start an activity from a service context. SINGLE_TOP and
        // REORDER_TO_FRONT reuse an existing StreamingActivity instead of stacking a new one.
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        notificationBuilder.setContentIntent(
            PendingIntent.getActivity(
                this,
                110, mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * The stop and audio broadcasts differ only in extras, which Intent equality ignores. The
     * distinct request codes 111 and 112 keep FLAG_UPDATE_CURRENT from merging them into one
     * PendingIntent.
     */
    private fun notificationActionStopRecord(notificationBuilder: NotificationCompat.Builder) {
        val stopIntent = updateStateIntent(StreamingEvent.STOP)
        val stopPendingIntent = PendingIntent.getBroadcast(
            this,
            111, stopIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        notificationBuilder.addAction(
            R.drawable.round_stop_black_48, "Остановить трансляцию",
            stopPendingIntent
        )
    }

    /**
     * Adds nothing while no stream runs, so the preparation notification never offers an audio
     * button.
     */
    private fun notificationActionToggleAudio(notificationBuilder: NotificationCompat.Builder) {
        if (isRunning()) {
            val audioEnabled = isAudioEnabled()
            notificationBuilder.addAction(
                if (audioEnabled) R.drawable.icon_microphone else R.drawable.icon_microphone_off,
                if (audioEnabled) "Выключить звук" else "Включить звук",
                PendingIntent.getBroadcast(
                    this,
                    112,
                    updateStateIntent(StreamingEvent.ACTION_AUDIO_TOGGLE),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
    }

    /**
     * Gives bound clients in the same process direct access to this service's public methods.
     */
    inner class RecordBinder : Binder() {
        val recordService: RecordService
            get() = this@RecordService
    }

    override fun onConnectionStartedRtmp(rtmpUrl: String) {
        LOGGER.info("onConnectionStartedRtmp $rtmpUrl")
    }

    /**
     * Every successful connection starts a new ticker. The retry paths clear tickers first, so
     * after a reconnect the elapsed time restarts at 00:00 instead of two tickers racing.
     */
    override fun onConnectionSuccessRtmp() {
        LOGGER.info("onConnectionSuccessRtmp")
        updateNotificationMessage("соединение установлено")
        sendBroadcast(updateStateIntent(StreamingEvent.START))

        // Shows the elapsed streaming time every second while this ticker stays registered
        val t = Thread(Runnable {
            // SimpleDateFormat is not thread-safe, so each ticker builds its own formatters. UTC
            // makes a duration print as elapsed time with no local offset; for example 75 000 ms
            // prints as "01:15" and 3 723 000 ms as "01:02:03".
            val minutesFormat: SimpleDateFormat = SimpleDateFormat("mm:ss").apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val hoursFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss").apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            val startTimestamp = System.currentTimeMillis()

            // The condition is checked before each update, so a removed ticker posts at most the
            // update already in progress.
            while (tickers.contains(Thread.currentThread()) && isRunning()) {
                val currentTimestamp = System.currentTimeMillis()
                val timeToDisplay = currentTimestamp - startTimestamp
                val displayValue =
                    if (timeToDisplay < TimeUnit.HOURS.toMillis(1)) minutesFormat.format(Date(timeToDisplay)) else hoursFormat.format(
                        Date(timeToDisplay)
                    )

                // The lifetime of one second matches the sleep. The tick therefore expires by the
                // next update, and a stopped ticker's last value is not shown for long.
                updateNotificationMessage(
                    NotifyMessage(
                        displayValue,
                        1,
                        TimeUnit.SECONDS.toMillis(1L)
                    )
                )
                try {
                    Thread.sleep(1000L)
                } catch (ie: InterruptedException) {
                    // The interrupt flag is restored, but an interrupt does not end the loop; only
                    // removal from tickers or the stream stopping does.
                    Thread.currentThread().interrupt()
                }
            }
        })

        tickers.add(t)
        t.start()

    }

    override fun onNewBitrateRtmp(bitrate: Long) {
        LOGGER.info("onNewBitrateRtmp: $bitrate")
    }

    /**
     * The record notification is torn down first, then EsportBroadcastReceiver is told the stream
     * stopped.
     */
    override fun onDisconnectRtmp() {
        LOGGER.info("onDisconnectRtmp")
        stopRecord()
        sendBroadcast(updateStateIntent(StreamingEvent.STOP))
    }

    /**
     * Asks RtmpDisplay to retry after 15000 ms. When reTry accepts, old tickers are stopped and
     * the retry number is shown. When it declines or throws, the failure goes to onError.
     */
    override fun onAuthErrorRtmp() {
        LOGGER.warn("onAuthErrorRtmp")
        rtmpDisplay?.let {
            try {
                if (it.reTry(15000, "Auth error Rtmp")) {
                    tickers.clear()
                    updateNotificationMessage("Повторная попытка авторизации #${++retry}")
                } else {
                    onError("Ошибка авторизации", null)
                }
            } catch (t: Throwable) {
                onError("Ошибка авторизации", t.toString())
            }
        }
    }

    override fun onAuthSuccessRtmp() {
        LOGGER.info("onAuthSuccessRtmp")
        updateNotificationMessage("Авторизация")
    }

    override fun onConnectionFailedRtmp(reason: String) {
        LOGGER.warn("onConnectionFailedRtmp: $reason")
        rtmpDisplay?.let {
            try {
                // Same pattern as the auth path, but with a 5000 ms delay and the server's reason
                // passed through as the detail.
                if (it.reTry(5000, reason)) {
                    tickers.clear()
                    updateNotificationMessage("Переподключение #${++retry}")
                } else {
                    onError("Ошибка подключения", reason)
                }
            } catch (t: Throwable) {
                onError("Ошибка подключения", reason + System.lineSeparator() + t)
            }
        }
    }

    /**
     * The warning is posted before stopRecord, and stopRecord cancels only NOTIFICATION_RECORD_ID,
     * so the warning stays visible. The ERROR broadcast carries an IllegalStateException whose
     * text is "message: detail", or just the message when detail is null.
     */
    private fun onError(message: String, detail: String?) {
        LOGGER.warn("onError: $message")
        warnNotification(baseContext, message, detail)
        stopRecord()
        sendBroadcast(updateStateIntent(StreamingEvent.ERROR).putExtra("exception", IllegalStateException(detail?.let { "$message: $it" } ?: message)))
    }

    /**
     * Builds an explicit intent to EsportBroadcastReceiver carrying the event name. It is used
     * both for direct broadcasts and inside the notification actions' PendingIntents.
     */
    private fun updateStateIntent(newStatus: StreamingEvent): Intent {
        LOGGER.info("updateStateIntent: $newStatus")
        val intent = Intent(this, EsportBroadcastReceiver::class.java)
        intent.action = EsportBroadcastReceiver.STREAMING_STATUS_UPDATED
        intent.putExtra(EsportBroadcastReceiver.ACTION, newStatus.name)
        return intent
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(RecordService::class)

        const val CHANNEL_ID = "STREAMING_ID"

        /**
         * Two distinct IDs let the warning outlive cancellation of the record notification, and
         * the reverse.
         */
        const val NOTIFICATION_RECORD_ID = 1001
        const val NOTIFICATION_WARNING_ID = 1002

        /**
         * onStartCommand compares against this action to stop the service.
         */
        const val ACTION_STOP = "ACTION_STOP_SERVICE"

        /**
         * Called for both the record and the warning notifications. It recreates the channel on
         * each call, which the platform allows for an existing ID.
         */
        fun notificationBuilder(
            context: Context,
            notificationManager: NotificationManager
        ): NotificationCompat.Builder {
            val channelId = createNotificationChannel(context, notificationManager)
            return NotificationCompat.Builder(context, channelId)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.notification_anim)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.mipmap.ic_launcher_esport
                    )
                )
                .setContentTitle("CyberHero")
                .setChannelId(channelId)
                .setOngoing(true)
                .setAutoCancel(false)
                .setLights(Color.RED, 500, 500)
        }

        /**
         * Scans the running services for one whose class name matches and that is in the
         * foreground. On current Android this list covers only the caller's own services.
         */
        fun isServiceRunningInForeground(context: Context, serviceClass: Class<*>): Boolean {
            val manager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.name == service.service.className && service.foreground) {
                    return true
                }
            }
            return false
        }

        /**
         * Sets high importance, public lock-screen visibility, no badge, no sound, vibration and
         * red lights, and always returns CHANNEL_ID.
         */
        private fun createNotificationChannel(
            context: Context,
            notificationManager: NotificationManager
        ): String {
            val name: CharSequence = context.getString(R.string.notification_channel_record_id)
            val description: String = context.getString(R.string.notification_channel_record_description)
            val channel = NotificationChannel(
                CHANNEL_ID, name,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = description
            channel.importance = NotificationManager.IMPORTANCE_HIGH
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            channel.setShowBadge(false)
            channel.setSound(null, null)
            channel.enableVibration(true)
            channel.enableLights(true)
            channel.lightColor = Color.RED
            notificationManager.createNotificationChannel(channel)
            return CHANNEL_ID
        }
    }
}
