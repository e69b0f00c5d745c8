package ru.melvivan.esport.android.streaming

import java.util.concurrent.atomic.AtomicLong

/**
 * Сообщение для уведомления о трансляции.
 * Ordered by priority, then by creation, so the greatest one is the newest of the highest
 * priority. No two messages compare equal, so a sorted set keeps each of them.
 * @param message Текст сообщения.
 * @param priority Приоритет сообщения.
 * @param ttlMillis Время жизни сообщения в миллисекундах.
 */
class NotifyMessage(
    val message: String,
    val priority: Int,
    private val ttlMillis: Long
) : Comparable<NotifyMessage> {

    private val created = System.currentTimeMillis()
    private val order = COUNTER.incrementAndGet()

    fun isOutdated(): Boolean = System.currentTimeMillis() - created > ttlMillis

    override fun compareTo(other: NotifyMessage): Int =
        compareValuesBy(this, other, { it.priority }, { it.order })

    override fun toString(): String = "NotifyMessage($priority: $message)"

    companion object {
        private val COUNTER = AtomicLong()
    }
}
