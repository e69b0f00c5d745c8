package ru.melvivan.esport.android.streaming.feedback

import android.app.Activity
import ru.melvivan.esport.streaming.StreamingSubject

/**
 * Тема для команды к подготовке трансляции.
 * @param activity [Activity], который вызывает подготовку.
 * @param subject [StreamingSubject], описывающий параметры трансляции.
 */
data class CommandReady(
    val activity: Activity,
    val subject: StreamingSubject,
) : FeedbackSubject
