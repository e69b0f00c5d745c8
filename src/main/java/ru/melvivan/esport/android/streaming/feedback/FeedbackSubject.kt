package ru.melvivan.esport.android.streaming.feedback

/**
 * Тема обратной связи трансляции: команда или уведомление, которое передается через
 * StreamingService.feedback.
 */
interface FeedbackSubject
