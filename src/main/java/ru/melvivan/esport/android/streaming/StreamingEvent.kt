/*
 * Names audio toggle actions and the prepare, start, stop and error stream stages.
 */
package ru.melvivan.esport.android.streaming

enum class StreamingEvent {
    ACTION_AUDIO_TOGGLE,
    ACTION_AUDIO_ON,
    ACTION_AUDIO_OFF,
    PREPARE,
    START,
    STOP,
    ERROR
}
