/*
 * Holds exactly one of two non-null values, made only via the right and left factories; fold runs
 * the callback for whichever side is set.
 */
package ru.melvivan.esport.util

class Either<out R: Any, out L: Any> private constructor(private val isRight: Boolean, val right: R?, val left: L?) {
    fun<O> fold(ifRight: (R) -> O, ifLeft: (L) -> O): O {
        return if (isRight) ifRight(right ?: throw IllegalStateException("state is right but right value is null")) else ifLeft(left ?: throw IllegalStateException("state is not right but left value is null"))
    }

    companion object {
        fun<R: Any, L: Any> right(right: R) = Either<R, L>(true, right, null)
        fun<R: Any, L: Any> left(left: L) = Either<R, L>(false, null, left)

        /**
         * Returns null if data isn't an Either or its held value fails the runtime check against
         * the requested side's type.
         */
        inline fun<reified R: Any, reified L: Any> cast(data: Any?): Either<R, L>? {
            val x = data as? Either<*, *> ?: return null
            return x.fold(
                { (it as? R)?.let { right(it) } },
                { (it as? L)?.let { left(it) } }
            )
        }
    }

    override fun toString(): String {
        return "${if (isRight) right else left}"
    }
}
