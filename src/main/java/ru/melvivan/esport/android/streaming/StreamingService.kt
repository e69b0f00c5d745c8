/*
 * Drives a screen-streaming session through a chain of feedback items and publishes the outcome in
 * a state subject. It binds a RecordService, and the first connection starts the observers, which
 * handle each feedback item on the main scheduler. CommandReady starts and binds the service and
 * asks for capture consent. The activity result becomes CommandSteady, which prepares the
 * recorder; CommandGo then starts recording to a URL built from the account's channel, and a START
 * event from handleAction becomes OnAir, which sets StartedState. Stop commands, errors and failed
 * steps all end in doStreamingStop, which sets StoppedState, and the chosen quality is saved to
 * storage on each change.
 */
package ru.melvivan.esport.android.streaming

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.badoo.reaktive.observable.doOnAfterNext
import com.badoo.reaktive.observable.notNull
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.observable.take
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.subject.behavior.BehaviorSubject

import javax.inject.Inject

import kotlin.reflect.KClass
import kotlin.reflect.full.safeCast

import ru.melvivan.esport.acccount.AccountService
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.streaming.feedback.CommandGo
import ru.melvivan.esport.android.streaming.feedback.CommandReady
import ru.melvivan.esport.android.streaming.feedback.CommandSteady
import ru.melvivan.esport.android.streaming.feedback.CommandStop
import ru.melvivan.esport.android.streaming.feedback.CommandToggleAudio
import ru.melvivan.esport.android.streaming.feedback.FeedbackSubject
import ru.melvivan.esport.android.streaming.feedback.OnAir
import ru.melvivan.esport.android.streaming.feedback.StreamingError
import ru.melvivan.esport.android.streaming.state.StartedState
import ru.melvivan.esport.android.streaming.state.StoppedState
import ru.melvivan.esport.android.streaming.state.StreamingState
import ru.melvivan.esport.android.streaming.ui.StreamingActivity
import ru.melvivan.esport.core.GenericService
import ru.melvivan.esport.core.SettingsService
import ru.melvivan.esport.core.entity.backend.ChannelResponse
import ru.melvivan.esport.storage.StorageService
import ru.melvivan.esport.util.LoggerFactory

/**
 * Built with a Context that is used to bind and start services and to read window metrics; init
 * fills the injected fields below before any of them is read.
 */
class StreamingService(private val context: Context) : GenericService() {

    @Inject
    lateinit var accountService: AccountService

    @Inject
    lateinit var storageService: StorageService

    @Inject
    lateinit var settingsService: SettingsService

    /**
     * The current streaming phase seen by outside code; only OnAir moves it to StartedState and
     * only doStreamingStop moves it to StoppedState.
     */
    val state: BehaviorSubject<StreamingState>
    /**
     * Holds the latest command or event; handleAction and handlePermissionActivityResult read its
     * value through requireState and act only when the expected step is current.
     */
    val feedback: BehaviorSubject<FeedbackSubject?>
    /**
     * Qualities that fit the display, in the ascending order of defaultQuality; it stays empty if
     * setup in init throws before it is filled.
     */
    val availableQuality: BehaviorSubject<List<Quality>> = BehaviorSubject(emptyList())
    /**
     * Stays null when no quality fits the screen or setup fails; then nothing is saved to storage
     * and doStreamingSteady falls back to the first default quality.
     */
    var quality: BehaviorSubject<Quality>? = null

    /**
     * Null until the binding connects and null again after a disconnect, so every use goes through
     * a null-safe call.
     */
    private val recordService: BehaviorSubject<RecordService?> = BehaviorSubject(null)
    private var observersStarted = false
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            LOGGER.info("RecordService connected")
            // The cast throws unless the binder is a RecordService.RecordBinder.
            val binder = service as RecordService.RecordBinder
            recordService.onNext(binder.recordService)
            // Observers start only once the record service is first bound, and a reconnect keeps
            // them. Because feedback is a BehaviorSubject, a command sent earlier is replayed on
            // subscription.
            if (!observersStarted) {
                observersStarted = true
                initObservers()
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            LOGGER.info("RecordService disconnected")
            // While the value is null, calls on the service are skipped, and doStreamingSteady
            // treats the missing service as a failed prepare.
            recordService.onNext(null)
        }
    }

    companion object {

        const val ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469
        const val ACTION_MANAGE_MEDIA_PROJECTION_REQUEST_CODE = 179
        private val LOGGER = LoggerFactory.getLogger(StreamingService::class)
        /**
         * Ordered from smallest to largest frame, so qualityList.last() in init picks the largest
         * one that fits the screen.
         */
        private fun defaultQuality(): List<Quality> {
            return listOf(Quality.QualityBuilder.create("Низкое").video(480, 270, 512).audio(64).mono().build(),
                Quality.QualityBuilder.create("Среднее").video(640, 360, 512).audio(96).mono().build(),
                Quality.QualityBuilder.create("Высокое").video(960, 540, 2048).audio(96).mono().build(),
                Quality.QualityBuilder.create("HD 720").video(1280, 720, 3072).audio(128).mono().build(),
                Quality.QualityBuilder.create("HD 1080").video(1920, 1080, 4096).audio(192).stereo().build(),
                Quality.QualityBuilder.create("4K").video(3840, 2160, 8192).audio(192).stereo().build())
        }
    }

    init {
        LOGGER.info("constructor - Start")
        // Injection comes first because the quality lookup below reads storageService.
        EsportApp.esportComponent.inject(this)
        try {
            // The connection callback arrives separately, so recordService may still be null when
            // the finally block reads it.
            context.bindService(Intent(context, RecordService::class.java), connection, Context.BIND_AUTO_CREATE)
            val displayMetrics = DisplayMetrics()
            val mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            // If the window manager is missing, the metrics stay zero, the filter below keeps
            // nothing, and quality stays null.
            mWindowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            val defaultQuality = defaultQuality()
            // Keep only qualities that fit the screen in either orientation
            val qualityList = defaultQuality.filter { q -> q.width <= width && q.height <= height || q.width <= height && q.height <= width }
            availableQuality.onNext(qualityList)
            val qualityName = storageService.quality
            val selectedQuality = qualityName?.let { qualityList.find { q -> q.nameId == qualityName } }
            when {
                // When the list is not empty, quality starts at the stored choice, or at the last
                // and largest fitting entry if the stored name is missing or no longer fits.
                qualityList.isEmpty() -> LOGGER.error("No availableQuality")
                else -> quality = BehaviorSubject(selectedQuality ?: qualityList.last())
            }
        } catch (ex: Exception) {
            LOGGER.error("unable init qualities: $ex", ex)
        } finally {
            // state and feedback are assigned here so that both vals are set even when the quality
            // setup throws.
            val value: RecordService? = recordService.value
            // Only a running service with a subject restores StartedState; a running service
            // without a subject falls back to StoppedState with a warning.
            val initialState: StreamingState = if (value?.isRunning() == true) {
                value.subject?.let { StartedState(it) } ?: StoppedState(null).also {
                    LOGGER.warn("No subject is $value – go to StoppedState")
                }
            } else {
                StoppedState(null)
            }
            state = BehaviorSubject(initialState)
            feedback = BehaviorSubject(null)
            LOGGER.info("constructor - Finish")
        }
    }

    /**
     * Builds the stream address from the lowercased channel name and the channel's secret key, so
     * a name of "MyTeam" gives the segment "myteam"; a channel without a name yields null, which
     * doStreamingGo turns into a StreamingError.
     */
    private fun rtmpUrl(details: ChannelResponse): String? {
        val name = details.name
        return if (name == null) {
            LOGGER.warn("Got no name in details $details")
            null
        } else {
            val n = name.lowercase()
            "rtmp://stream.example/live/$n?key=${details.secretKey}"
        }
    }

    private fun initObservers() {
        // Each emitted quality, including the current one replayed on subscription, is saved by
        // its nameId so that the next construction can restore it.
        quality?.subscribeScoped(onError = { LOGGER.error("quality observer - unable to obtain: $it", it) },
                onComplete = { LOGGER.info("quality observer - complete") },
                onNext = {
                    LOGGER.info("quality observer - next: $it")
                    storageService.quality = it.nameId
                })
        // Several handlers push a new item into feedback themselves, so one command leads on to
        // the next.
        feedback
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribeScoped(onError = { exception ->
                    LOGGER.error("feedback observer - unable to obtain: $exception", exception)
                    doStreamingStop(exception)
                },
                        onComplete = { LOGGER.info("feedback observer - complete") },
                        onNext = {
                            LOGGER.info("feedback observer - next: $it")
                            when (it) {
                                is CommandReady -> if (isStreamingAvailable()) {
                                    doStreamingReady(it)
                                }
                                is CommandSteady -> if (isStreamingAvailable()) {
                                    doStreamingSteady(it)
                                }
                                is CommandGo -> if (isStreamingAvailable()) {
                                    doStreamingGo(it)
                                }
                                is OnAir -> if (isStreamingAvailable()) {
                                    doStreamingOnAir(it)
                                }
                                is CommandStop -> doStreamingStop()
                                is CommandToggleAudio -> recordService.value?.audioToggle()
                                is StreamingError -> {
                                    val exception = it.exception
                                    LOGGER.error("Streaming error: $exception", exception)
                                    doStreamingStop(exception)
                                }
                            }
                        })
    }

    /**
     * Entry point for events from outside. START is accepted only while feedback holds CommandGo,
     * whose subject is carried into OnAir; otherwise it is dropped without a log.
     */
    fun handleAction(action: StreamingEvent, extras: Bundle?) {
        when (action) {
            StreamingEvent.START -> requireState(CommandGo::class)?.let {
                feedback.onNext(OnAir(it.subject))
            }
            // The exception must arrive in the extras as a Serializable under "exception"; without
            // it the error is only logged and the session keeps running.
            StreamingEvent.ERROR -> (extras?.getSerializable("exception") as? Exception)
                ?.let { feedback.onNext(StreamingError(it)) }
                ?: LOGGER.warn("Status is $action, but no exception has been provided")
            StreamingEvent.STOP -> feedback.onNext(CommandStop)
            StreamingEvent.ACTION_AUDIO_TOGGLE -> feedback.onNext(CommandToggleAudio)
            else -> LOGGER.warn("Unable to process action: $action")
        }
    }

    private fun doStreamingReady(command: CommandReady) {
        LOGGER.info("doStreamingReady: $command")
        // startForegroundService creates the service, so the bind with flags 0 can attach to it
        // without BIND_AUTO_CREATE.
        val intent = Intent(context, RecordService::class.java)
        context.startForegroundService(intent)
        context.bindService(intent, connection, 0)
        // Waits for a connected RecordService, then asks the user for screen-capture consent once,
        // so a later reconnect asks nothing. The result returns through
        // handlePermissionActivityResult.
        recordService.notNull()
                .take(1)
                .doOnAfterNext {
                    val rtmpDisplay = it.initRtmpDisplay()
                    command.activity.startActivityForResult(rtmpDisplay, ACTION_MANAGE_MEDIA_PROJECTION_REQUEST_CODE)
                }
                .subscribeScoped()
    }

    /**
     * Proceeds only for the media-projection request code with RESULT_OK, and both prepare calls
     * must return true; the second call receives the capture result data.
     */
    private fun doStreamingSteady(command: CommandSteady) {
        LOGGER.info("doStreamingSteady: $command")
        if (command.requestCode == ACTION_MANAGE_MEDIA_PROJECTION_REQUEST_CODE && command.resultCode == Activity.RESULT_OK) {
            // Falls back to the lowest default quality when none is selected.
            val q = quality?.value ?: defaultQuality()[0]
            val r = recordService.value
            // A null service makes the first check false, so that case also takes the failure
            // path.
            if (r?.prepare(q) == true && r.prepare(command.resultCode, command.data)) {
                feedback.onNext(CommandGo(command.activity, command.subject))
            } else {
                // On failure the service is stopped and its notification removed, and CommandStop
                // then moves state to StoppedState with no exception.
                cancelStreamingService(command)
                feedback.onNext(CommandStop)
                command.activity.runOnUiThread {
                    Toast.makeText(context, "Error preparing stream, This device cant do it", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            cancelStreamingService(command)
            feedback.onNext(CommandStop)
            command.activity.runOnUiThread {
                Toast.makeText(context, R.string.error_no_permission, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reads the channel details and starts recording on the activity's UI thread. Any failure,
     * whether a false result or a thrown exception, stops the service and sends a StreamingError,
     * which the observer turns into StoppedState carrying that exception.
     */
    private fun doStreamingGo(command: CommandGo) {
        LOGGER.info("doStreamingGo: $command")
        command.activity.runOnUiThread {
            val url = accountService.channel.value.details?.let { rtmpUrl(it) }
            if (url == null) {
                cancelStreamingService(command)
                feedback.onNext(StreamingError(IllegalStateException("No streaming URL")))
            } else {
                // Only the part before "?key=" is logged, so the secret key is not written to the
                // log.
                LOGGER.info("doStreamingGo URL: ${url.substringBefore("?key=")}")
                try {
                    if (recordService.value?.startRecord(url, command.subject) != true) {
                        cancelStreamingService(command)
                        feedback.onNext(StreamingError(IllegalStateException("Unable to start record")))
                    }
                } catch (e: Exception) {
                    cancelStreamingService(command)
                    feedback.onNext(StreamingError(e))
                }
            }
        }
    }

    /**
     * Asks the running service to stop through ACTION_STOP and then clears its notification.
     */
    private fun cancelStreamingService(feedbackSubject: FeedbackSubject) {
        val intent = Intent(context, RecordService::class.java).apply { action = RecordService.ACTION_STOP }
        context.startService(intent)
        recordService.value?.discardNotification()
    }

    /**
     * Reached once RecordService reports START through handleAction; in debug mode audio is turned
     * off as soon as the stream is on air.
     */
    private fun doStreamingOnAir(command: OnAir) {
        state.onNext(StartedState(command.subject))
        if (settingsService.isDebugMode)
            recordService.value?.audioDisable()
    }

    /**
     * The shared end of every path: stops recording if a service is bound and publishes
     * StoppedState with the cause, or with null for a plain stop.
     */
    private fun doStreamingStop(ex: Throwable? = null) {
        LOGGER.info("doStreamingStop")
        recordService.value?.stopRecord()
        state.onNext(StoppedState(ex))
    }

    /**
     * Asks for microphone access only if it is not granted yet; the answer goes to the activity
     * under StreamingActivity.REQUEST_RECORD_AUDIO.
     */
    fun checkPermissions(activity: Activity) {
        LOGGER.info("checkPermissions")
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), StreamingActivity.REQUEST_RECORD_AUDIO)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LOGGER.info("onDestroy")
        // Releases the binding held through connection.
        context.unbindService(connection)
    }

    /**
     * Returns the current feedback item only if it has the given type, else null; for example,
     * after CommandStop, requireState(OnAir::class) gives null.
     */
    private fun <T : FeedbackSubject> requireState(type: KClass<T>): T? = type.safeCast(feedback.value)

    /**
     * Non-null only while the latest feedback item is OnAir, that is, while a stream is on air.
     */
    fun currentStream(): OnAir? = requireState(OnAir::class)

    /**
     * Receives the answer to the capture-consent request from doStreamingReady. It acts only while
     * feedback still holds CommandReady, whose subject is passed on, and a missing data intent
     * ends the session with CommandStop.
     */
    fun handlePermissionActivityResult(activity: StreamingActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        requireState(CommandReady::class)?.let {
            if (data == null)
                feedback.onNext(CommandStop)
            else
                feedback.onNext(CommandSteady(
                        activity,
                        it.subject,
                        requestCode,
                        resultCode,
                        data))
        }
    }

    private fun isStreamingAvailable(): Boolean {
        return true
    }

}
