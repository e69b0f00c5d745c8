package ru.melvivan.esport.android.streaming.state

/**
 * Статус трансляции после остановки трансляции.
 * @param error Ошибка, вызвавшая остановку, либо null.
 */
class StoppedState(val error: Throwable?) : StreamingState
