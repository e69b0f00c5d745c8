package ru.melvivan.esport.type

import com.apollographql.apollo3.api.EnumType

/**
 * Types of bell attachments
 */
enum class BellAttachmentsType(val rawValue: String) {
    /**
     * Button type attachment
     */
    Button("Button"),
    /**
     * Generated when the enum is unknown
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Only Button is listed; any other server value is read as UNKNOWN__.
         */
        val type: EnumType = EnumType(
                "BellAttachmentsType",
                listOf(
                        "Button"
                )
        )

        /**
         * This never throws. A raw value that matches no constant, such as a new server value,
         * yields UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): BellAttachmentsType {
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }

        /**
         * Returns all known constants of this enum type, without UNKNOWN__.
         */
        fun knownValues(): Array<BellAttachmentsType> {
            return arrayOf(
                    Button
            )
        }
    }
}
