package ru.melvivan.esport.android.streaming.feedback

import ru.melvivan.esport.streaming.StreamingSubject

/**
 * Тема уведомления при переходе трансляции
 * в активное состояние.
 * @param subject [StreamingSubject], описывающий параметры трансляции.
 */
data class OnAir(
    val subject: StreamingSubject,
) : FeedbackSubject {
    /**
     * Text shows only subject.gameUrl; other StreamingSubject fields are left out.
     */
    override fun toString(): String = "OnAir:${subject.gameUrl}"
}
