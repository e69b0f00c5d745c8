/*
 * Receives app broadcasts and passes the streaming-status one to the injected StreamingService.
 * Broadcasts with no action, an unknown action or a blank "action" extra are logged and dropped.
 * The Intent's own action picks the handler, and the "action" extra then names the StreamingEvent
 * that is handed on together with all extras.
 */
package ru.melvivan.esport.android.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ru.melvivan.esport.android.EsportApp
import ru.melvivan.esport.android.streaming.StreamingEvent
import ru.melvivan.esport.android.streaming.StreamingService
import ru.melvivan.esport.util.LoggerFactory

class EsportBroadcastReceiver : BroadcastReceiver() {

    companion object {
        private val LOGGER = LoggerFactory.getLogger(EsportBroadcastReceiver::class)

        const val ACTION = "action"
        const val STREAMING_STATUS_UPDATED = "ru.melvivan.esport.android.STREAMING_STATUS_UPDATED"
    }

    @Inject
    lateinit var streamingService: StreamingService

    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs on every broadcast because the system creates the receiver itself, and
        // streamingService is set only after this call.
        EsportApp.esportComponent.inject(this)

        val action = intent.action
        if (action == null) {
            LOGGER.warn("Broadcast with no Action received")
            return
        }
        LOGGER.info("Broadcast received: $action")

        when (action) {
            STREAMING_STATUS_UPDATED -> handleStreamingStatusUpdated(intent)
            else -> LOGGER.warn("Unknown action received: $action")
        }
    }

    private fun handleStreamingStatusUpdated(intent: Intent) {
        val action = intent.getStringExtra(ACTION)
        if (action == null || action.isBlank()) {
            LOGGER.warn("Streaming status updated, NO ACTION")
            return
        }

        // The extra must spell a StreamingEvent constant exactly, since valueOf matches by name.
        val streamingEvent = StreamingEvent.valueOf(action)
        LOGGER.info("Streaming status updated: $action")
        streamingService.handleAction(streamingEvent, intent.extras)
    }
}
