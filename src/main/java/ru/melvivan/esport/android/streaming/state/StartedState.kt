package ru.melvivan.esport.android.streaming.state

import ru.melvivan.esport.streaming.StreamingSubject

/**
 * Статус трансляции после запуска.
 * @param subject [StreamingSubject], описывающий параметры трансляции.
 */
class StartedState(val subject: StreamingSubject) : StreamingState
