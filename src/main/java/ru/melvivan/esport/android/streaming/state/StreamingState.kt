package ru.melvivan.esport.android.streaming.state

/**
 * Статус трансляции, который публикует StreamingService.state.
 */
interface StreamingState
