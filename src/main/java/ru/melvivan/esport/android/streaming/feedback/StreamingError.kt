package ru.melvivan.esport.android.streaming.feedback

/**
 * Тема уведомления о исключительном условии при работе с потоком.
 * @param exception Класс исключения, содержащий информацию о происхождении ошибки.
 */
data class StreamingError(
    val exception: Exception,
) : FeedbackSubject {
    /**
     * Prints only the exception's text instead of the data class form.
     */
    override fun toString(): String = exception.toString()
}
