package ru.melvivan.esport.android.streaming.feedback

/**
 * Тема для команды к переключению статуса аудио в трансляции.
 */
object CommandToggleAudio : FeedbackSubject {
    /**
     * Fixed name replaces the default class-name-and-hash text from toString.
     */
    override fun toString(): String = "CommandToggleAudio"
}
