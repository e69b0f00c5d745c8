package ru.melvivan.esport.android.streaming.feedback

import android.app.Activity
import ru.melvivan.esport.streaming.StreamingSubject

/**
 * Тема для команды к переходу в активное состояние трансляции.
 * @param activity [Activity], который вызывает команду.
 * @param subject [StreamingSubject], описывающий параметры трансляции.
 */
data class CommandGo(
    val activity: Activity,
    val subject: StreamingSubject,
) : FeedbackSubject
