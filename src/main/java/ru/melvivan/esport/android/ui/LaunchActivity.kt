/*
 * Shows a launch screen that resolves a game from a URL and then starts or installs it. onCreate
 * injects the services, inflates the layout and reads the "gameUrl" parameter.
 * gamesService.resolveAndroidGame then looks the game up, and the result comes back on the main
 * thread. If the game is installed it is run, otherwise it is installed, and the activity closes.
 * A missing URL, an unknown game or a failed lookup shows an error instead and closes the screen
 * three seconds later.
 */
package ru.melvivan.esport.android.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import com.badoo.reaktive.scheduler.mainScheduler
import com.badoo.reaktive.single.observeOn
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.core.GamesService
import ru.melvivan.esport.android.databinding.ActivityLaunchBinding

class LaunchActivity : CommonActivity() {

    var binding: ActivityLaunchBinding? = null

    private val launchTitle: TextView? get() = binding?.launchTitle
    private val launchStatus: TextView? get() = binding?.launchStatus

    @set:Inject
    lateinit var gamesService: GamesService

    override fun onCreate(savedInstanceState: Bundle?) {
        LOGGER.info("onCreate - Start")
        super.onCreate(savedInstanceState)
        // Must run before gamesService is touched, or the lateinit field throws on first access.
        EsportApp.esportComponent.inject(this@LaunchActivity)

        binding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Passed as lambdas, so each view is read from binding when bind needs it rather than
        // captured now.
        bind(
            { binding?.drawerLayout },
            { binding?.toolbar },
            { binding?.navigationInclude },
        )

        // Null when the parameter is absent or blank in all three sources, which sends control to
        // the error branch below.
        val gameUrl = param("gameUrl", savedInstanceState, intent)

        launchTitle?.text = "Загрузка..."
        launchStatus?.text = gameUrl

        // With no game URL nothing is requested; the error text shows and the activity closes.
        gameUrl?.apply {
            // observeOn(mainScheduler) is needed because both callbacks write to TextViews; the
            // subscription is scoped to this activity.
            gamesService.resolveAndroidGame(this)
                .observeOn(mainScheduler)
                .subscribeScoped(
                    onSuccess = {
                        it?.appData?.apply {
                            if (gamesService.isInstalled(this)) {
                                launchTitle?.text = ""
                                launchStatus?.text = "Запуск игры"
                                gamesService.run(this@LaunchActivity, this)
                            } else {
                                launchTitle?.text = ""
                                launchStatus?.text = "Установка игры"
                                gamesService.install(this@LaunchActivity, this)
                            }
                            // Closes right after handing off, whether the game was run or
                            // installed.
                            finish()
                        } ?: error("Игра ${gameUrl} не найдена")
                    },
                    onError = { error("Невозможно получить данные игры") }
                )
        } ?: error("Невозможно получить данные игры")
    }

    /**
     * Shows the message and then closes the activity after 3 * 1000 ms, so the user has time to
     * read the error.
     */
    private fun error(status: String) {
        launchTitle?.text = "Ошибка"
        launchStatus?.text = status
        Handler().postDelayed({ finish() }, 3 * 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once binding is null the view getters return null, so any callback that arrives late
        // updates nothing.
        binding = null
    }

    /**
     * Checks intent extras first, then the saved state, then the intent's data URI query. A blank
     * value counts as missing at each step. For example, extras holding " " and a URI ending in
     * ?gameUrl=x gives "x".
     */
    private fun param(param: String, savedInstanceState: Bundle?, intent: Intent): String? {
        var value = intent.extras?.getString(param)
        if (value.isNullOrBlank()) {
            value = savedInstanceState?.getString(param)
        }
        if (value.isNullOrBlank()) {
            value = intent.data?.getQueryParameter(param)
        }
        return if (value.isNullOrBlank()) null else value
    }

    override val logger: Logger
        get() = LOGGER

    companion object {
        private val LOGGER = LoggerFactory.getLogger(LaunchActivity::class.java)
    }

}
