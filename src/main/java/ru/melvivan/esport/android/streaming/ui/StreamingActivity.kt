/*
 * Screen-streaming screen whose callbacks share selectedGame, qualities, reStreamConfig and
 * lastState. onCreate wires the views and subscribes to the channel, the available qualities and
 * StreamingService.state. Every state goes through showState, which switches the controls and
 * chooses which overlay to show. Starting passes through the permission and activity-result
 * callbacks before the service acts, and stopping is a single CommandStop. Restream checkboxes are
 * reloaded from the server in onResume and after every toggle. binding is set to null in
 * onDestroy, so every UI write goes through binding?.
 */
package ru.melvivan.esport.android.streaming.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import com.google.android.material.checkbox.MaterialCheckBox
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import ru.melvivan.esport.acccount.AuthorizedAccount
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.core.GamesService
import ru.melvivan.esport.android.databinding.ActivityStreamingBinding
import ru.melvivan.esport.android.metrica.MetricaServiceImpl
import ru.melvivan.esport.android.streaming.Quality
import ru.melvivan.esport.android.streaming.StreamingService
import ru.melvivan.esport.android.streaming.feedback.CommandReady
import ru.melvivan.esport.android.streaming.feedback.CommandStop
import ru.melvivan.esport.android.streaming.state.StartedState
import ru.melvivan.esport.android.streaming.state.StoppedState
import ru.melvivan.esport.android.streaming.state.StreamingState
import ru.melvivan.esport.android.ui.CommonActivity
import ru.melvivan.esport.android.ui.components.GameAutoCompleteAdapter
import ru.melvivan.esport.core.GameSearchResult
import ru.melvivan.esport.core.entity.backend.ChannelRequest
import ru.melvivan.esport.metrica.PagesEvents
import ru.melvivan.esport.restream.ReStreamConfig
import ru.melvivan.esport.restream.ReStreamParam
import ru.melvivan.esport.restream.ReStreamPlatform
import ru.melvivan.esport.restream.ReStreamService
import ru.melvivan.esport.storage.StorageService
import ru.melvivan.esport.streaming.StreamingSubject

/**
 * Трансляция экрана: название, игра, качество и рестрим, запуск и остановка.
 * Start asks the microphone permission, then the screen-capture consent; with the consent the
 * channel gets the title and game, and StreamingService goes on to RecordService.
 */
class StreamingActivity : CommonActivity() {

    companion object {
        private val LOGGER = LoggerFactory.getLogger(StreamingActivity::class.java)

        // The code StreamingService.checkPermissions asks RECORD_AUDIO with.
        const val REQUEST_RECORD_AUDIO = 103
        /**
         * When this extra is present, onCreate resolves the URL and preselects that game.
         */
        const val EXTRA_GAME_URL = "gameUrl"
    }

    override val logger: Logger
        get() = LOGGER

    /**
     * These are filled by EsportApp.esportComponent.inject in onCreate; reading any of them before
     * that throws, because they are lateinit.
     */
    @set:Inject
    lateinit var app: EsportApp
    @set:Inject
    lateinit var storageService: StorageService
    @set:Inject
    lateinit var streamingService: StreamingService
    @set:Inject
    lateinit var metricaService: MetricaServiceImpl
    @set:Inject
    lateinit var gamesService: GamesService
    @set:Inject
    lateinit var reStreamService: ReStreamService

    private var binding: ActivityStreamingBinding? = null
    private var gameAdapter: GameAutoCompleteAdapter? = null
    /**
     * Set by the autocomplete or by the EXTRA_GAME_URL lookup. While it is null, subject() and the
     * channel fill-in fall back to the channel's own game.
     */
    private var selectedGame: GameSearchResult? = null
    /**
     * Indexed like the seek bar: progress 2 means qualities[2].
     */
    private var qualities: List<Quality> = emptyList()
    /**
     * Last config shown; toggleReStream does nothing until one has loaded.
     */
    private var reStreamConfig: ReStreamConfig? = null
    // null until the first state arrives, so the state replayed on opening shows no overlay.
    private var lastState: StreamingState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        LOGGER.info("onCreate - Start")
        super.onCreate(savedInstanceState)
        // Injection has to come before metricaService is used on the next line.
        EsportApp.esportComponent.inject(this)

        metricaService.handlePage(this, PagesEvents.STREAM_MOBILE)

        binding = ActivityStreamingBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Lambdas rather than views, so each call reads the current binding and gets null after
        // onDestroy.
        bind(
            { binding?.drawerLayout },
            { binding?.toolbar },
            { binding?.navigationInclude }
        )

        toolbar?.run {
            title = getString(R.string.title_activity_streaming)
            setNavigationOnClickListener {
                drawerLayout?.openDrawer(Gravity.START)
            }
        }

        binding?.run {
            gameAdapter = GameAutoCompleteAdapter(this@StreamingActivity, gamesService).also { adapter ->
                steamingGame.setAdapter(adapter)
                steamingGame.setLoadingIndicator(steamingGameProgressBar)
                // A picked game is checked for installation here; showState later offers to launch
                // it only if isInstalled is true.
                steamingGame.setOnItemClickListener { _, _, position, _ ->
                    selectedGame = adapter.getItem(position).also { gamesService.verifyIsInstalled(it) }
                }
            }
            steamingQuality.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit
                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
                // The choice is stored by StreamingService when its quality subject changes.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // getOrNull ignores a position with no quality, for example 0 on an empty
                    // list, and nothing is sent while streamingService.quality is null.
                    qualities.getOrNull(seekBar.progress)?.let { streamingService.quality?.onNext(it) }
                }
            })
            steamingButton.setOnClickListener {
                // Only StoppedState counts as stopped; any other state makes the button send a
                // stop. Starting first needs a channel, and if that is cancelled the user is sent
                // to authorize.
                if (streamingService.state.value is StoppedState) {
                    requireChannel(success = { start() }, cancel = { shouldBeAuthorized() })
                } else {
                    streamingService.feedback.onNext(CommandStop)
                }
            }
            streamingOverlayModalButtonClose.setOnClickListener { streamingOverlayModal.visibility = View.GONE }
        }

        // The game is applied on the main thread once resolved; a null result or an error leaves
        // the field as it was.
        intent.getStringExtra(EXTRA_GAME_URL)?.let { gameUrl ->
            gamesService.resolveGame(gameUrl)
                .observeOn(mainScheduler)
                .subscribeScoped(
                    onError = { LOGGER.warn("resolveGame $gameUrl - error: $it", it) },
                    onSuccess = { it?.let { game -> selectGame(game) } }
                )
        }

        // The channel's title and game fill the fields that are still empty.
        accountService.channel.observeOn(mainScheduler).subscribeScoped(
            onNext = { channel ->
                channel.details?.let { details ->
                    binding?.run {
                        // Checking for an empty field keeps the user's typing when the channel
                        // emits again.
                        if (steamingName.text.isNullOrEmpty()) steamingName.setText(details.title)
                        // The false flag sets the text without filtering, so no suggestion
                        // dropdown opens.
                        if (selectedGame == null && steamingGame.text.isNullOrEmpty()) steamingGame.setText(details.game?.name, false)
                    }
                }
            }
        )

        streamingService.availableQuality.observeOn(mainScheduler).subscribeScoped(
            onNext = { showQualities(it) }
        )

        streamingService.state.observeOn(mainScheduler).subscribeScoped(
            onError = { handleError("Невозможно получить состояние трансляции", it) },
            onNext = { showState(it) }
        )
    }

    override fun onResume() {
        super.onResume()
        // Coming back from a restream sign-in page brings the new binding.
        loadReStream()
    }

    private fun selectGame(game: GameSearchResult) {
        // Same installation check as a pick from the list, so both ways of choosing a game behave
        // alike.
        gamesService.verifyIsInstalled(game)
        selectedGame = game
        binding?.steamingGame?.setText(game.game.name, false)
    }

    private fun showQualities(list: List<Quality>) {
        qualities = list
        binding?.run {
            steamingQualityLabels.removeAllViews()
            list.forEach { q ->
                steamingQualityLabels.addView(TextView(this@StreamingActivity, null, 0, R.style.T2_Label_Regular).apply {
                    text = q.nameId
                    gravity = Gravity.CENTER
                    layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                })
            }
            // max is size minus 1, so every position maps to one quality: with 3 qualities, max is
            // 2 and positions run from 0 to 2; an empty list gives 0.
            steamingQuality.max = (list.size - 1).coerceAtLeast(0)
            // indexOf returns -1 for a current quality that is null or not in the list, and
            // coercing that to 0 selects the first one.
            steamingQuality.progress = list.indexOf(streamingService.quality?.value).coerceAtLeast(0)
        }
    }

    private fun showState(state: StreamingState) {
        LOGGER.info("state: $state")
        // The previous state is kept so the branches below can tell a real transition from the
        // first state that arrives.
        val previous = lastState
        lastState = state
        val onAir = state !is StoppedState
        binding?.run {
            steamingTitle.text = if (onAir) "В эфире" else "Трансляция экрана"
            steamingButton.text = if (onAir) "Остановить трансляцию" else "Начать трансляцию"
            // This re-enables the button that askScreenCapture disabled, as soon as any state
            // arrives.
            steamingButton.isEnabled = true
            steamingName.isEnabled = !onAir
            steamingGame.isEnabled = !onAir
            steamingQuality.isEnabled = !onAir
            streamingTip.text = if (onAir) "Экран транслируется. Остановить трансляцию можно здесь или из уведомления."
            else "Укажите название и игру, выберите качество и начните трансляцию."
        }
        when (state) {
            is StartedState -> {
                binding?.run {
                    // While a stream is running, the fields show its subject, replacing whatever
                    // was typed.
                    steamingName.setText(state.subject.theme)
                    steamingGame.setText(state.subject.gameTitle, false)
                }
                // The overlay appears only on a change from stopped to started; the first state on
                // opening, or a repeated started state, shows nothing.
                if (previous is StoppedState) {
                    // A launch action is offered only for an installed selected game; otherwise
                    // the button just closes the overlay.
                    val game = selectedGame?.takeIf { it.isInstalled }?.appData
                    showOverlay("Трансляция началась", "Все, что на экране, видят зрители вашего канала.",
                        if (game != null) "Запустить игру" else "Понятно") {
                        game?.let { gamesService.run(this, it) }
                    }
                }
            }
            is StoppedState -> {
                // Hides the start overlay if it is still open when the stream stops.
                if (previous is StartedState) binding?.streamingOverlayModal?.visibility = View.GONE
                // An error that is already present in the first state after opening is not shown;
                // a null message falls back to toString.
                state.error?.takeIf { previous != null }?.let {
                    showOverlay("Трансляция остановлена", it.message ?: it.toString(), "Понятно")
                }
            }
        }
    }

    /**
     * One overlay is shared by all messages, and each call replaces the primary listener, so only
     * the latest action runs. The close button hides the overlay without running any action.
     */
    private fun showOverlay(title: String, message: String, primary: String, action: (() -> Unit)? = null) {
        binding?.run {
            streamingOverlayModalTitle.text = title
            streamingOverlayModalMessage.text = message
            streamingOverlayModalButtonPrimary.text = primary
            streamingOverlayModalButtonPrimary.setOnClickListener {
                streamingOverlayModal.visibility = View.GONE
                action?.invoke()
            }
            streamingOverlayModal.visibility = View.VISIBLE
        }
    }

    private fun start() {
        // If the permission is already granted, the flow goes straight to consent; otherwise the
        // answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            askScreenCapture()
        } else {
            streamingService.checkPermissions(this)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_RECORD_AUDIO) {
            // firstOrNull treats an empty result, as from an interrupted request, as denied.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                askScreenCapture()
            } else {
                Toast.makeText(this, R.string.error_no_permission, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun subject(): StreamingSubject {
        // Takes the picked game, or else the channel's game; if both are null, the url and name
        // are null.
        val game = selectedGame?.game ?: accountService.channel.value.details?.game
        return StreamingSubject(binding?.steamingName?.text?.toString(), game?.url, game?.name)
    }

    // StreamingService starts RecordService and asks the consent with
    // ACTION_MANAGE_MEDIA_PROJECTION_REQUEST_CODE; the result comes to onActivityResult.
    private fun askScreenCapture() {
        val subject = subject()
        storageService.streaming = subject
        // The button stays disabled until the next state re-enables it, so a second press cannot
        // send another CommandReady.
        binding?.steamingButton?.isEnabled = false
        streamingService.feedback.onNext(CommandReady(this, subject))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == StreamingService.ACTION_MANAGE_MEDIA_PROJECTION_REQUEST_CODE) {
            val forward = { streamingService.handlePermissionActivityResult(this, requestCode, resultCode, data) }
            // Only an accepted consent updates the channel first. Either way forward runs once,
            // because updateChannel calls it on exactly one path.
            if (resultCode == Activity.RESULT_OK) updateChannel(forward) else forward()
        }
    }

    // Sends the title and the picked game to the channel; the stream goes on whatever the answer.
    private fun updateChannel(then: () -> Unit) {
        val account = accountService.account.value as? AuthorizedAccount
        val details = accountService.channel.value.details
        val channelId = details?.id
        // Without an authorized account or a channel id there is nothing to update.
        if (account == null || channelId == null) {
            then()
            return
        }
        // A blank title is passed as null.
        val title = binding?.steamingName?.text?.toString()?.takeIf { it.isNotBlank() }
        accountService.updateChannel(account.token, channelId, ChannelRequest(details, title, selectedGame?.game, null))
            .observeOn(mainScheduler)
            .subscribeScoped(
                onError = {
                    handleError("Невозможно обновить канал", it)
                    then()
                },
                onSuccess = { then() }
            )
    }

    private fun loadReStream() {
        val account = accountService.account.value as? AuthorizedAccount
        // Without an account the restream section is hidden.
        if (account == null) {
            binding?.streamingRestreamView?.visibility = View.GONE
            return
        }
        // process passes the config to the first lambda; the second runs otherwise and hides the
        // section.
        reStreamService.status(account)
            .observeOn(mainScheduler)
            .subscribeScoped(
                onError = {
                    LOGGER.warn("restream status - error: $it", it)
                    binding?.streamingRestreamView?.visibility = View.GONE
                },
                onSuccess = { response ->
                    response.process({ showReStream(it) }, { binding?.streamingRestreamView?.visibility = View.GONE })
                }
            )
    }

    private fun showReStream(config: ReStreamConfig) {
        reStreamConfig = config
        binding?.run {
            streamingRestreamView.visibility = View.VISIBLE
            showReStream(streamingRestreamTwitchCheck, ReStreamPlatform.TWITCH, config)
            showReStream(streamingRestreamYoutubeCheck, ReStreamPlatform.YOUTUBE, config)
        }
    }

    private fun showReStream(check: MaterialCheckBox, platform: ReStreamPlatform, config: ReStreamConfig) {
        // The listener is detached so that setting isChecked from code does not call
        // toggleReStream and send a request.
        check.setOnCheckedChangeListener(null)
        val param = config.getSafe(platform)
        // A box is checked only when the platform is both bound and enabled.
        check.isChecked = param.bound && param.enabled
        check.setOnCheckedChangeListener { _, checked -> toggleReStream(platform, checked) }
    }

    // Off unbinds the platform; on enables a bound one or opens the platform's sign-in page.
    private fun toggleReStream(platform: ReStreamPlatform, checked: Boolean) {
        // Does nothing without an account or before a config has loaded.
        val account = accountService.account.value as? AuthorizedAccount ?: return
        val config = reStreamConfig ?: return
        // Reloading after a failure resets the boxes to the server's state.
        val onError: (Throwable) -> Unit = {
            handleError("Невозможно изменить рестрим", it)
            loadReStream()
        }
        when {
            !checked -> reStreamService.reStreamDisable(account, platform)
                .observeOn(mainScheduler)
                .subscribeScoped(onError = onError, onSuccess = { loadReStream() })
            // apply changes the stored reStreamConfig itself before the request is sent; the
            // reload that follows replaces it.
            config.getSafe(platform).bound -> reStreamService
                .reStreamUpdateConfig(account, config.apply { put(platform, ReStreamParam(bound = true, enabled = true)) })
                .observeOn(mainScheduler)
                .subscribeScoped(onError = onError, onSuccess = { loadReStream() })
            else -> reStreamService.reStreamAuth(account, platform)
                .observeOn(mainScheduler)
                .subscribeScoped(onError = onError, onSuccess = { response ->
                    response.process({ startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url))) }, { loadReStream() })
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the adapter and dropping binding means any late callbacks find null and skip
        // their UI writes.
        gameAdapter?.dispose()
        gameAdapter = null
        binding = null
    }
}
