/*
 * Sends analytics events to Yandex AppMetrica and Firebase Analytics, and ties the device to an
 * identifier and an install referrer. When settings allow, init sets up both SDKs, then publishes
 * a device id through the one-slot replay subject uid. The id comes from shared preferences or,
 * failing that, from a Firebase Messaging token. Referral, app-open and user-binding work
 * subscribes to uid and runs only once it emits. Two guards keep events from repeating: runOnce
 * keeps a flag in shared preferences across launches, while runOnceInSession keeps one in a
 * process-wide map under the SYNC lock.
 */
package ru.melvivan.esport.android.metrica

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.timeout
import com.badoo.reaktive.subject.replay.ReplaySubject
import com.google.android.gms.analytics.CampaignTrackingReceiver
import com.google.android.gms.tagmanager.InstallReferrerReceiver
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.metrica.IReporter
import com.yandex.metrica.ReporterConfig
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import org.slf4j.Logger
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.ui.MainActivity
import ru.melvivan.esport.core.BackendApiService
import ru.melvivan.esport.core.GenericService
import ru.melvivan.esport.core.SettingsService
import ru.melvivan.esport.core.entity.backend.ResponseWrapper
import ru.melvivan.esport.core.entity.backend.Success
import ru.melvivan.esport.core.entity.backend.TokenRequest
import ru.melvivan.esport.core.entity.backend.UserResponse
import ru.melvivan.esport.metrica.MetricaService
import ru.melvivan.esport.metrica.PagesEvents
import ru.melvivan.esport.util.LoggerFactory
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Methods that use reporter or firebaseAnalytics go through ?. or let, so they do nothing while
 * init has left these fields null.
 */
class MetricaServiceImpl : GenericService(), MetricaService {

    /**
     * Set only by init; it stays null before init and when metrica is disabled.
     */
    private var reporter: IReporter? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Null until init runs, which is why the tracking paths check it before use.
     */
    private var context: EsportApp? = null
    @Volatile
    private var lastActualReferralUrl: String? = null
    @Volatile
    private var lastActualTrackAppOpen: String? = null
    /**
     * With a buffer of one, a subscriber that arrives after the id is known still receives it at
     * once; only handleNewUid feeds it.
     */
    private val uid: ReplaySubject<String> = ReplaySubject<String>(bufferSize = 1)
    /**
     * Reading it before init throws; init sets it together with context, and handleUser, the path
     * that reaches it, first requires a non-null context.
     */
    private lateinit var backendApiService: BackendApiService

    /**
     * Stores the app and the backend service first, since later paths read them. When metrica is
     * enabled it builds the FirebaseApp before analytics and uid, because both refuse a null app.
     */
    fun init(app: EsportApp, backendApiService: BackendApiService, settingsService: SettingsService) {
        this.context = app
        this.backendApiService = backendApiService

        // Only this branch starts initUid; in the other branch nothing in this class calls
        // handleNewUid, so uid-gated work waits for an emission that this class does not make.
        if(settingsService.isMetricaEnabled) {
            this.reporter = initYandexAppMetrica(app)
            val firebaseApp = initFirebaseApp(app)
            this.firebaseAnalytics = initFirebaseAnalytics(app, firebaseApp)
            // A limit of 10 allows at most ten token requests, one second apart.
            initUid(context = app, firebaseApp = firebaseApp, limit = 10)

            // Nothing has to follow a tracked referrer here, so onSuccess is null.
            doInstallReferrerStuff(context = app, onSuccess = null)
        } else {
            LOGGER.info("MetricaService disabled")

            this.reporter = null
            this.firebaseAnalytics = null
            this.uid.subscribeScoped(
                onNext = { uid ->
                    LOGGER.debug("UID is $uid")
                },
                onError = { err ->
                    LOGGER.error("Unable to obtain UID: $err", err)
                }
            )
        }
    }

    @Synchronized
    private fun initFirebaseApp(context: Context): FirebaseApp {
        val applicationId = context.resources.getString(R.string.google_app_id)
        val projectId = context.resources.getString(R.string.project_id)
        val apiKey = context.resources.getString(R.string.google_api_key)
        val appName = context.resources.getString(R.string.app_name)
        val options = FirebaseOptions.Builder()
            .setApplicationId(applicationId)
            .setProjectId(projectId)
            .setApiKey(apiKey)
            .build()

        // Tries the default name first. initializeApp throws if an app with that name already
        // exists, so it retries under the app_name string. If that also throws, it returns the
        // existing default app, and getInstance itself throws when there is none.
        return try {
            FirebaseApp.initializeApp(context, options, "[DEFAULT]")
        } catch (e: Exception) {
            LOGGER.warn("Unable to initialize FirebaseApp with default name, using specific one: $e", e)
            try {
                FirebaseApp.initializeApp(context, options, appName)
            } catch (e: Exception) {
                LOGGER.warn("Unable to initialize FirebaseApp with the specific name: $e", e)
                FirebaseApp.getInstance()
            }
        }
    }

    /**
     * store is false when the value was read from preferences, so a known id is not written back;
     * apply saves asynchronously.
     */
    private fun handleNewUid(sharedPref: SharedPreferences, result: String, store: Boolean) {
        if(store) {
            sharedPref.edit().putString(PREF_KEY_UID, result).apply()
        }
        // Every subscriber to uid receives this value, including the SDK user-id setters and any
        // tracking call that is still waiting.
        this.uid.onNext(result)
    }

    /**
     * The retry is posted from the token listener and takes this instance's lock again on each attempt.
     */
    @Synchronized
    private fun initUid (context: Context, firebaseApp: FirebaseApp?, limit: Int) {
        // From init's 10, the attempts run with limits 10, 9, …, 1. The call that would get 0
        // returns here, so at most ten token requests are made.
        if(limit <= 0) return

        if (firebaseApp == null) {
            throw IllegalStateException("FirebaseApp expected to be initialized before FirebaseAnalytics")
        }

        val sharedPref = context.getSharedPreferences(PREF_ID, Context.MODE_PRIVATE)
        val storedUid = sharedPref.getString(PREF_KEY_UID, null)

        if(storedUid.isNullOrBlank()) {
            // The listener is called once the token task finishes. Reading task.result there
            // throws when the task failed, and the try below turns that into a fallback value.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                val result = try {
                    task.result
                } catch (e: Exception) {
                    // A failure whose message contains MISSING_INSTANCEID_SERVICE gets a random
                    // UUID as the id, so the device still has one. Any other failure gives null
                    // and leads to a retry.
                    when {
                        e.message?.contains("MISSING_INSTANCEID_SERVICE") == true -> {
                            LOGGER.warn("Unable to obtain token: MISSING_INSTANCEID_SERVICE")
                            UUID.randomUUID().toString()
                        }
                        else -> {
                            LOGGER.warn("Unable to obtain token: $e", e)
                            null
                        }
                    }
                }

                // Normal path: the token becomes the id and is saved, so later launches read it
                // from preferences instead of asking again.
                if (task.isComplete && task.isSuccessful && result != null) {
                    LOGGER.info("new UID was obtained form Firebase: $result")
                    handleNewUid(sharedPref, result, true)
                } else {
                    // Cancelled is checked first because a cancelled task is also unsuccessful, so
                    // the message names the most specific state.
                    val msg = when {
                        task.isCanceled -> "UID obtaining has been cancelled"
                        !task.isSuccessful -> "UID obtaining was not successful"
                        !task.isComplete -> "UID obtaining was not complete"
                        else -> "UID obtaining failed"
                    }
                    if(task.exception != null) {
                        LOGGER.warn(msg, task.exception)
                    } else {
                        LOGGER.warn(msg)
                    }

                    // A non-null result on this path can only be the random UUID from the catch
                    // above, since reading the result of an unsuccessful task throws. It is saved
                    // like a token, so later launches keep the same id.
                    if(result != null) {
                        LOGGER.info("new UID with unsuccessfully result: $result")
                        handleNewUid(sharedPref, result, true)
                    } else {
                        // The next attempt is posted one second later rather than slept for, as
                        // this listener runs on the main thread. The recursion counts limit down,
                        // so it always ends.
                        Handler(Looper.getMainLooper()).postDelayed({
                            initUid(context, firebaseApp, limit - 1)
                        }, 1000)
                    }
                }
            }
        } else {
            LOGGER.info("obtain stored UID: $storedUid")
            handleNewUid(sharedPref, storedUid, false)
        }
    }

    /**
     * Activates AppMetrica with the key string and turns on activity auto-tracking. It then
     * activates a reporter for the same key, so its config is applied before getReporter fetches
     * the reporter by that key. It also links the profile id to uid.
     */
    private fun initYandexAppMetrica(context: Application): IReporter {
        // Creating an extended library configuration.
        val config = YandexMetricaConfig.newConfigBuilder("APPMETRICA_API_KEY").withLogs().withStatisticsSending(true).build()
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(context, config)

        // Auto-tracking takes an Application, which is why this method's parameter is Application
        // rather than Context.
        YandexMetrica.enableActivityAutoTracking(context)

        val configuration = ReporterConfig.newConfigBuilder("APPMETRICA_API_KEY")
            .withLogs()
            .build()
        YandexMetrica.activateReporter(context, configuration)

        // Sets the AppMetrica profile id whenever uid emits, including the replayed value if it is
        // already known.
        uid.subscribeScoped(
            onNext = {
                YandexMetrica.setUserProfileID(it)
            },
            onError = { err ->
                LOGGER.error("Unable to obtain UID, use default UID for YandexMetrica: $err", err)
            }
        )

        return YandexMetrica.getReporter(context, "APPMETRICA_API_KEY")
    }

    /**
     * getInstance(context) returns the analytics object for the default app. The firebaseApp
     * argument is only checked for null, which enforces that init built the app first.
     */
    private fun initFirebaseAnalytics(context: Context, firebaseApp: FirebaseApp?): FirebaseAnalytics {
        if (firebaseApp == null) {
            throw IllegalStateException("FirebaseApp expected to be initialized before FirebaseAnalytics")
        }

        val result = FirebaseAnalytics
            .getInstance(context)
        result.setAnalyticsCollectionEnabled(true)

        // Same pattern as the AppMetrica setup: each id from uid becomes the Firebase user id.
        uid.subscribeScoped(
            onNext = { uid ->
                result.setUserId(uid)
            },
            onError = { err ->
                LOGGER.error("Unable to obtain UID, use default UID for FirebaseAnalytics: $err", err)
            }
        )

        return result
    }

    /**
     * Connects to the Play install referrer service; the result arrives later in the listener, not
     * on return. On OK the referrer is read and passed to referral and app-open tracking, then the
     * connection is closed.
     */
    private fun doInstallReferrerStuff(context: Context, onSuccess: (() -> Unit)?) {
        val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established
                        LOGGER.debug("InstallReferrer - connection established.")

                        // getInstallReferrer can throw RemoteException if the service connection
                        // fails during the call; that is logged, and the connection is still ended
                        // below.
                        try {
                            val response: ReferrerDetails = referrerClient.getInstallReferrer()
                            val referrerUrl = response.installReferrer
                            val referrerClickTime: Long = response.getReferrerClickTimestampSeconds()
                            val appInstallTime: Long = response.getInstallBeginTimestampSeconds()
                            val instantExperienceLaunched: Boolean = response.getGooglePlayInstantParam()

                            LOGGER.info("InstallReferrer - $referrerUrl")

                            // Holds SYNC, the same lock runOnceInSession takes. Java monitors are
                            // reentrant, so if those nested calls run on this thread they do not
                            // block.
                            synchronized(SYNC) {
                                trackReferralUrl("installReferrerLib", referrerUrl)
                                trackAppOpen("installReferrerLib", referrerUrl)
                            }

                            // Runs only after a successful read, not on the RemoteException path
                            // or for other response codes.
                            onSuccess?.invoke()
                        } catch (e: RemoteException) {
                            LOGGER.error("InstallReferrer - " + e.toString(), e)
                        }

                        // End connection
                        referrerClient.endConnection()
                    }
                    // These branches only log; no tracking happens and no retry is scheduled.
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // API not available on the current Play Store app
                        LOGGER.debug("InstallReferrer - API not available on the current Play Store app.")
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Connection couldn't be established
                        LOGGER.debug("InstallReferrer - connection couldn't be established.")
                    }
                }
            }

            // Called if the service connection drops; it is only logged and no reconnect is
            // attempted.
            override fun onInstallReferrerServiceDisconnected() {
                LOGGER.debug("InstallReferrer - disconnected.")
            }
        })
    }

    /**
     * Builds the broadcast intent the Play Store sends for an install and passes it straight to
     * the analytics receiver's onReceive. The call is posted to the main looper, where broadcast
     * receivers normally run. context is read when the post runs, so a null at that moment skips
     * the call.
     */
    private fun trackInstallReferrer(referrerUrl: String) {
        //-- Service receiver workaround
        Handler(Looper.getMainLooper()).post {
            val ctx = context
            if (ctx != null) {
                val receiver = CampaignTrackingReceiver()
                val intent = Intent("com.android.vending.INSTALL_REFERRER")
                intent.putExtra("referrer", referrerUrl)
                receiver.onReceive(ctx, intent)
            }
        }
    }

    /**
     * Same approach for the Tag Manager receiver; it differs from trackInstallReferrer only in the
     * receiver class.
     */
    private fun trackInstallReferrerForGTM(referrerUrl: String) {
        //-- Service receiver workaround
        Handler(Looper.getMainLooper()).post {
            val ctx = context
            if (ctx != null) {
                val receiver = InstallReferrerReceiver()
                val intent = Intent("com.android.vending.INSTALL_REFERRER")
                intent.putExtra("referrer", referrerUrl)
                receiver.onReceive(ctx, intent)
            }
        }
    }

    /**
     * Sends one fixed JSON event to the AppMetrica reporter only, and nothing when the reporter is
     * null.
     */
    @Deprecated("")
    fun trackTest() {
        if (reporter != null)
        reporter?.reportEvent("eventTest", "{\"name\":\"Alice\", \"age\":\"18\"}")
    }

    /**
     * AppMetrica gets the name and JSON string as given. Firebase gets the name prefixed with
     * metrica_ and both values in a bundle. For event "click" with params "{}", Firebase logs
     * metrica_click with event=click and params={}.
     */
    fun trackAny(event: String, jsonEventParameters: String?) {
        reporter?.reportEvent(event, jsonEventParameters)
        firebaseAnalytics?.let { fba ->
            val metricaEvent = "metrica_$event"
            val bundle = Bundle()
            bundle.putString("event", event)
            bundle.putString("params", jsonEventParameters)
            fba.logEvent(metricaEvent, bundle)
        }
    }

    private fun trackFacebook() {
    }

    /**
     * Waits for uid, then reports the referrer once per install. The flag under PREF_KEY_REFERRER
     * is saved only when the action calls tx after reporting to Firebase and AppMetrica. A throw
     * before that leaves the flag unset, and the next launch tries again.
     */
    internal fun trackReferralUrl(source: String, referrerUrl: String) {
        uid.subscribeScoped(
            onNext = { uid ->
                // Firstly, send firebase event
                runOnce(
                    context = context,
                    prefKey = PREF_KEY_REFERRER,
                    action = { ctx, tx ->
                        LOGGER.info("send trackReferralUrl: $referrerUrl, source: $source")

                        trackFirebase(source, ctx, referrerUrl)
                        YandexMetrica.reportReferralUrl(referrerUrl)
                        lastActualReferralUrl = referrerUrl

                        tx()
                    },
                    onRepeatAction = {
                        if(lastActualReferralUrl != referrerUrl) {
                            // Repeat path, taken once the flag is saved. lastActualReferralUrl is
                            // null after a restart, so any URL differs from it and is sent again,
                            // while trackFirebase still sends at most once per URL per process. A
                            // second call in the same process with the URL just reported is
                            // ignored.
                            context?.let { ctx ->
                                trackFirebase(source, ctx, referrerUrl)
                            }
                            YandexMetrica.reportAppOpen(referrerUrl)
                        } else {
                            LOGGER.debug("ignore attempt - trackReferralUrl: $referrerUrl")
                        }
                    }
                )
            },
            onError = { err ->
                LOGGER.error("Unable to obtain UID for trackReferralUrl: $err", err)
            }
        )
    }

    /**
     * Waits for uid, then reports an app open at most once per process under the APP_OPEN key. The
     * action marks the key done only when firebaseAnalytics is set; otherwise each call logs a
     * warning and leaves the key unset for the next call.
     */
    internal fun trackAppOpen(source: String, referrerUrl: String?) {
        uid.subscribeScoped(
            onNext = { uid ->
                // Firstly, send firebase event
                runOnceInSession(
                    context = context,
                    source = "$source - trackAppOpen",
                    eventKey = "APP_OPEN",
                    action = { ctx, tx ->
                        if(firebaseAnalytics != null) {
                            LOGGER.info("send trackAppOpen: $referrerUrl, source: $source")

                            // With a referrer, the open goes through trackFirebase and AppMetrica;
                            // without one, only a plain app_open event goes to Firebase.
                            if(referrerUrl != null) {
                                trackFirebase(source, ctx, referrerUrl)
                                YandexMetrica.reportAppOpen(referrerUrl)
                            } else {
                                firebaseAnalytics?.logEvent("app_open", null)
                            }

                            // Remembered so that the repeat path can tell a new referrer from the
                            // one already reported.
                            lastActualTrackAppOpen = referrerUrl

                            tx()
                        } else {
                            LOGGER.warn("no firebaseAnalytics to  trackReferralUrl: $referrerUrl")
                        }

                    },
                    onRepeatAction = {
                        val ctx = context
                        if(lastActualTrackAppOpen != referrerUrl && ctx != null && referrerUrl != null) {
                            // A later call in the same process reports only when it brings a
                            // non-null referrer that differs from the last one. For example, a
                            // first call with null and a second with a URL both send, while two
                            // calls with the same URL send once.
                            trackFirebase(source, ctx, referrerUrl)
                            YandexMetrica.reportAppOpen(referrerUrl)
                        } else {
                            LOGGER.info("attempt to call trackAppOpen twice during session, new referrerUrl is '$referrerUrl', source: $source")
                        }
                    }
                )
            },
            onError = { err ->
                LOGGER.error("Unable to obtain UID for trackReferralUrl: $err", err)
            }
        )
    }

    /**
     * A wrapper with a null response is ignored.
     */
    override fun handleUser(userResponseResponseWrapper: ResponseWrapper<UserResponse>, authToken: String) {
        userResponseResponseWrapper.response?.let { userResponse ->
            handleUser(userResponse, authToken)
        }
    }

    /**
     * Binds the signed-in user to the device id once per install, with the flag under
     * PREF_KEY_UID_BINDING. runOnce returns at once, and the work runs when uid emits. It sends
     * eventFirstAuth with the uid, the user id and the phone (empty when null), then saves the
     * metric token to the backend.
     */
    override fun handleUser(userData: UserResponse, authToken: String) {
        if (context != null && userData.id != null) {
            runOnce(
                context = context,
                prefKey = PREF_KEY_UID_BINDING,
                action = { context, onSuccess ->
                    uid.subscribeScoped(
                        onNext = { uid ->
                            val eventMap = mapOf(
                                "uid" to uid,
                                "userId" to userData.id,
                                "userMsisdn" to userData.phone.orEmpty()
                            )
                            val result = sendUnifiedEvent("eventFirstAuth", eventMap)
                            if(result > 0) {
                                // The flag is saved when at least one SDK got the event, whether
                                // or not the backend call below succeeds. With both SDKs null the
                                // count is 0, so the next sign-in runs the whole action again,
                                // backend call included.
                                onSuccess()
                            }

                            val ctx = this@MetricaServiceImpl.context
                            handleMetricToken(authToken, uid)
                                .subscribeScoped(
                                    onSuccess = {
                                        if (it.success == true && it.response?.success == true) {
                                            // Binding counts as done only when the outer wrapper
                                            // and the inner response both report success. Anything
                                            // else, null flags included, is logged and passed to
                                            // the app's handleError.
                                            LOGGER.info("UID binding success")
                                        } else {
                                            LOGGER.warn("UID binding result: " + it)
                                            if(ctx != null) {
                                                ctx.handleError(
                                                    context = ctx,
                                                    title = "Ошибка регистрации авторизации",
                                                    throwable = RuntimeException("Невозможно зарегистрировать токен метрики")
                                                )
                                            }
                                        }
                                    },
                                    onError = {
                                        if(ctx != null) {
                                            // A failed request, including one that timed out, goes
                                            // through the same handleError path and is then
                                            // logged.
                                            ctx.handleError(
                                                context = ctx,
                                                title = "Ошибка регистрации авторизации",
                                                throwable = it
                                            )
                                        }

                                        LOGGER.error("Unable to handle metric token: $it", it)
                                    }
                                )
                        },
                        onError = { err ->
                            LOGGER.error("Unable to obtain UID for binding: $err", err)
                        }
                    )
                },
                onRepeatAction = null
            )
        }
    }

    /**
     * Returns how many SDKs received the event: 2 when both are set, 1 with one, and 0 when
     * metrica is disabled. handleUser uses this count to decide whether to mark the binding done.
     */
    override fun sendUnifiedEvent(event: String, eventData: Map<String, String>): Int {
        var result = 0

        reporter?.let { reporter ->
            val eventMap = LinkedHashMap<String, Any>(eventData)
            // The map overload takes Map<String, Any>, so the values are copied into a
            // LinkedHashMap, which keeps the caller's order.
            reporter.reportEvent(event, eventMap)
            result++
        }

        firebaseAnalytics?.let { firebaseAnalytics ->
            val bundle = Bundle()
            // Each entry becomes a string extra, so the Firebase parameters mirror the map keys.
            for ((k, v) in eventData) {
                bundle.putString(k, v)
            }
            firebaseAnalytics.logEvent(event, bundle)
            result++
        }

        return result
    }

    /**
     * Logs a screen_view with the page name and, when an activity is given, also sets it as the
     * current screen. Does nothing without Firebase Analytics.
     */
    fun handlePage(activity: Activity?, event: PagesEvents) {
        firebaseAnalytics?.let { firebaseAnalytics ->
            val bundle = Bundle()
            bundle.putString("screen", event.name)
            firebaseAnalytics.logEvent("screen_view", bundle)

            activity?.let { activity ->
                firebaseAnalytics.setCurrentScreen(activity, event.name, null)
            }
        }
    }

    /**
     * Same as the other overload, with the URL added to the bundle; a null url is put as a null
     * extra.
     */
    fun handlePage(activity: Activity?, webEvent: PagesEvents, url: String?) {
        firebaseAnalytics?.let { firebaseAnalytics ->
            val bundle = Bundle()
            bundle.putString("screen", webEvent.name)
            bundle.putString("url", url)
            firebaseAnalytics.logEvent("screen_view", bundle)

            activity?.let { activity ->
                firebaseAnalytics.setCurrentScreen(activity, webEvent.name, null)
            }
        }
    }

    /**
     * Maps a WebView URL to a page event. The two site prefixes are stripped and the rest
     * lowercased, then path prefixes are tried in order and the first match wins. URLs that match
     * no path are checked against the login hosts and the VK and Discord authorize URLs, and
     * anything else is WEB.
     */
    fun handleWebPage(activity: Activity?, absoluteUrl: String) {
        // replace removes a prefix wherever it appears, not only at the start; lowercasing makes
        // the prefix checks case-insensitive.
        val link = absoluteUrl.replace("https://games.operator-one.example", "").replace("https://games.operator-two.example", "").lowercase()
        val helpLinkPrefix = "/help"
        // Lowercased so the escapes match the lowercased link, in which the same escapes are
        // lowercased too.
        val helpOfferT2LinkPrefix = "/pdf/%D0%9F%D1%83%D0%B1%D0%BB%D0%B8%D1%87%D0%BD%D0%B0%D1%8F_%D0%BE%D1%84%D0%B5%D1%80%D1%82%D0%B0_CYBERHERO_T2.pdf".lowercase()
        val helpOfferT2NotLinkPrefix = "/pdf/%D0%9F%D1%83%D0%B1%D0%BB%D0%B8%D1%87%D0%BD%D0%B0%D1%8F_%D0%BE%D1%84%D0%B5%D1%80%D1%82%D0%B0_CYBERHERO.pdf".lowercase()
        val helpOfferT2CupsLinkPrefix = "/pdf/%D0%9F%D1%83%D0%B1%D0%BB%D0%B8%D1%87%D0%BD%D0%B0%D1%8F_%D0%BE%D1%84%D0%B5%D1%80%D1%82%D0%B0_CYBERHERO_CUPS.pdf".lowercase()
        val helpLicenseAgreementLinkPrefix = "/documents/licenseagreement"
        val helpUserAgreementLinkPrefix = "/documents/useragreement"
        val cupsLinkPrefix = "/cups"
        val streamsLinkPrefix = "/streams"
        val streamLinkPrefix = "/stream"
        val ladderLinkPrefix = "/ladder"
        val vipLinkPrefix = "/vip"
        val authLinkPrefix = "/auth"
        val authTele2Hosts = setOf("login.operator-one.example", "login.operator-two.example")
        val authSsoHosts = setOf("sso.operator-one.example", "sso.operator-two.example")
        val authVkHosts = "://oauth.vk.com/authorize?client_id=VK_CLIENT_ID"
        val authDiscordHosts = "://discordapp.com/oauth2/authorize?client_id=DISCORD_CLIENT_ID"

        when {
            link.startsWith(helpLinkPrefix) -> {
                handlePage(activity, PagesEvents.HELP, absoluteUrl)
            }
            link.startsWith(helpOfferT2LinkPrefix) -> {
                handlePage(activity, PagesEvents.HELP_OFFER_T2, absoluteUrl)
            }
            link.startsWith(helpOfferT2NotLinkPrefix) -> {
                handlePage(activity, PagesEvents.HELP_OFFER_T2NOT, absoluteUrl)
            }
            link.startsWith(helpOfferT2CupsLinkPrefix) -> {
                handlePage(activity, PagesEvents.HELP_OFFER_T2CUPS, absoluteUrl)
            }
            link.startsWith(helpLicenseAgreementLinkPrefix) -> {
                handlePage(activity, PagesEvents.HELP_USER_AGREEMENT, absoluteUrl)
            }
            link.startsWith(helpUserAgreementLinkPrefix) -> {
                handlePage(activity, PagesEvents.HELP_USER_AGREEMENT, absoluteUrl)
            }
            link.startsWith(cupsLinkPrefix) -> {
                handlePage(activity, PagesEvents.CUPS, absoluteUrl)
            }
            // Order matters here: /streams is tested before /stream because every /streams path
            // also starts with /stream. A site URL ending in /streams/5 becomes "/streams/5" and
            // maps to STREAMS, while "/stream/5" fails the /streams test and maps to STREAM.
            link.startsWith(streamsLinkPrefix) -> {
                handlePage(activity, PagesEvents.STREAMS, absoluteUrl)
            }
            link.startsWith(streamLinkPrefix) -> {
                handlePage(activity, PagesEvents.STREAM, absoluteUrl)
            }
            link.startsWith(ladderLinkPrefix) -> {
                handlePage(activity, PagesEvents.LADDER, absoluteUrl)
            }
            link.startsWith(vipLinkPrefix) -> {
                handlePage(activity, PagesEvents.PREMIUM, absoluteUrl)
            }
            link.startsWith(authLinkPrefix) -> {
                handlePage(activity, PagesEvents.AUTH, absoluteUrl)
            }
            else -> {
                // These checks use the original URL rather than the stripped, lowercased link, so
                // they are case-sensitive. A host counts only when written as ://host/, so the
                // host must be followed by a slash.
                var mw = false
                for(auth in authTele2Hosts) {
                    if(absoluteUrl.contains("://$auth/")) {
                        mw = true
                        break
                    }
                }

                // Both host sets lead to the same AUTH_TELE2 event; the second loop runs only if
                // the first found nothing.
                if(mw) {
                    handlePage(activity, PagesEvents.AUTH_TELE2, absoluteUrl)
                } else {
                    mw = false

                    for(auth in authSsoHosts) {
                        if(absoluteUrl.contains("://$auth/")) {
                            mw = true
                            break
                        }
                    }

                    if(mw) {
                        handlePage(activity, PagesEvents.AUTH_TELE2, absoluteUrl)
                    } else {
                        // The VK and Discord checks look for the whole authorize prefix, client_id
                        // included, so a URL that puts other parameters first does not match and
                        // falls through to WEB.
                        if(absoluteUrl.contains(authVkHosts)) {
                            handlePage(activity, PagesEvents.AUTH_VK, absoluteUrl)
                        } else {
                            if(absoluteUrl.contains(authDiscordHosts)) {
                                handlePage(activity, PagesEvents.AUTH_DISCORD, absoluteUrl)
                            } else {
                                handlePage(activity, PagesEvents.WEB, absoluteUrl)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only logs, with a warning when init has not set context or when the reporter is null.
     */
    fun handleLauncherIntent(mainActivity: MainActivity, intent: Intent?) {
        LOGGER.info("handleLauncherIntent")
        if(context == null || reporter == null) {
            LOGGER.warn("No context for handleLauncherIntent")
        }
    }

    /**
     * Sends the id to the backend as a TokenRequest. Subscription and the 30-second timeout both
     * use ioScheduler; if no result arrives in time, the Single fails and handleUser's onError
     * handles it.
     */
    private fun handleMetricToken(authToken: String, uidToken: String): Single<ResponseWrapper<Success>> {
        LOGGER.info("submit metric token $uidToken")

        return this.backendApiService
            .saveMetricToken(authToken, TokenRequest(uidToken))
            .subscribeOn(ioScheduler)
            .timeout(30.toDuration(DurationUnit.SECONDS), ioScheduler)
    }

    /**
     * Logs, then delegates cleanup to GenericService.
     */
    override fun onDestroy() {
        LOGGER.info("onDestroy")
        super.onDestroy()
    }

    companion object {
        /**
         * One preferences file holds the saved uid and the runOnce flags.
         */
        private const val PREF_ID = "ru.melvivan.esport.REF_PREF"

        private const val PREF_KEY_REFERRER = "checkedInstallReferrer"
        private const val PREF_KEY_FACEBOOK_DEEP_LINK = "facebookDeepLink"
        /**
         * Key of the saved device id, read by initUid and written by handleNewUid.
         */
        private const val PREF_KEY_UID = "uid"
        private const val PREF_KEY_UID_BINDING = "uidBinding"

        private val LOGGER: Logger = LoggerFactory.getLogger(MetricaService::class)

        /**
         * Runs action once per install for each key. The flag is read from preferences and written
         * only when the action calls its onSuccess callback, so an action that never calls it runs
         * again next time. When the flag is set, onRepeatAction runs if one is given. A null
         * context logs a warning and runs nothing.
         */
        private fun runOnce(context: Context?, prefKey: String, action: (context: Context, onSuccess: () -> Unit) -> Unit, onRepeatAction: (() -> Unit)? = null) {
            context?.let { ctx ->
                val sharedPref = ctx.getSharedPreferences(PREF_ID, Context.MODE_PRIVATE)
                val alreadyRun: Boolean = sharedPref.getBoolean(prefKey, false)
                if (!alreadyRun) {
                    LOGGER.debug("execute main action for key $prefKey")
                    action(ctx) {
                        sharedPref.edit().putBoolean(prefKey, true).apply()
                    }
                } else {
                    if(onRepeatAction != null) {
                        LOGGER.debug("execute repeat action for key $prefKey")
                        onRepeatAction()
                    } else {
                        LOGGER.debug("skip, no repeat action for key $prefKey")
                    }
                }
            } ?: run {
                LOGGER.warn("no context to run once '$prefKey'")
            }
        }

        /**
         * Process-wide flags for runOnceInSession. Because they live in the companion, all
         * instances share them, and they are lost when the process ends. Both callers here call tx
         * inside the action, so the writes happen under SYNC.
         */
        private val RUN_ONCE_STORAGE: MutableMap<String, Boolean> = HashMap()
        private val SYNC = Object()

        /**
         * The in-memory counterpart of runOnce. Action and onRepeatAction run while holding SYNC,
         * so two threads cannot both see the key unset and run the action twice.
         */
        private fun runOnceInSession(context: Context?, source: String, eventKey: String, action: (context: Context, onSuccess: () -> Unit) -> Unit, onRepeatAction: (() -> Unit)? = null) {
            context?.let { ctx ->
                synchronized(SYNC) {
                    // A key not yet in the map reads as null, which counts as not done.
                    if(RUN_ONCE_STORAGE[eventKey] != true) {
                        action(ctx) {
                            RUN_ONCE_STORAGE[eventKey] = true
                        }
                    } else if(onRepeatAction != null) {
                        onRepeatAction()
                    }
                }
            } ?: run {
                LOGGER.warn("no context to run once in session '$eventKey'")
            }
        }

        /**
         * Logs campaign_details and app_open with utm_source, utm_campaign and utm_medium parsed
         * from the referrer, once per referrer per process. The key is TRACK_FIREBASE_ plus the
         * URL, or TRACK_FIREBASE for a blank one, so "a" then "b" log twice and "a" again is
         * skipped. Missing parameters are put as null extras. It fetches FirebaseAnalytics itself
         * because the companion cannot reach the instance field.
         */
        private fun trackFirebase(source: String, context: Context, referrerUrl: String) {
            runOnceInSession(
                context = context,
                source = "trackFirebase",
                eventKey = "TRACK_FIREBASE" + if(referrerUrl.isNullOrBlank().not()) "_$referrerUrl" else "",
                action = { ctx, tx ->
                    val parsedReferralParams = MetricaServiceUtil.parseReferralUrl(referrerUrl)
                    val utmSource = parsedReferralParams["utm_source"]
                    val utmCampaign = parsedReferralParams["utm_campaign"]
                    val utmMedium = parsedReferralParams["utm_medium"]
                    val campaignBundle = Bundle()
                    campaignBundle.putString("source", utmSource)
                    campaignBundle.putString("campaign", utmCampaign)
                    campaignBundle.putString("medium", utmMedium)
                    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
                    firebaseAnalytics.logEvent("campaign_details", campaignBundle)
                    val appOpenBundle = Bundle()
                    appOpenBundle.putString("source", utmSource)
                    appOpenBundle.putString("campaign", utmCampaign)
                    appOpenBundle.putString("medium", utmMedium)
                    firebaseAnalytics.logEvent("app_open", appOpenBundle)

                    tx()
                },
                onRepeatAction = {
                    LOGGER.info("attempt to call trackFirebase twice during session, new referrerUrl is '$referrerUrl', source: $source")
                }
            )
        }
    }
}
