package ru.melvivan.esport.android.streaming.feedback

/**
 * Тема для команды к остановке трансляции.
 */
object CommandStop : FeedbackSubject {
    /**
     * Fixed name replaces the default class-name-and-hash text from toString.
     */
    override fun toString(): String = "CommandStop"
}
