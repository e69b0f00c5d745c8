package ru.melvivan.esport.type

import com.apollographql.apollo3.api.EnumType

/**
 * Read status of a bell
 */
enum class BellStatus(val rawValue: String) {
    /**
     * Bell is unreadied
     */
    UnReadied("UnReadied"),
    /**
     * Bell is readied
     */
    Readied("Readied"),
    /**
     * Generated when the enum is unknown
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the two real statuses. UNKNOWN__ is not part of the schema.
         */
        val type: EnumType = EnumType(
                "BellStatus",
                listOf(
                        "UnReadied",
                        "Readied"
                )
        )

        /**
         * Matching is exact and case-sensitive, so "readied" returns UNKNOWN__ while "Readied"
         * returns Readied.
         */
        fun safeValueOf(rawValue: String): BellStatus {
            return values().firstOrNull {
                it.rawValue == rawValue
            } ?: UNKNOWN__
        }

        /**
         * Returns all known constants of this enum type, without UNKNOWN__.
         */
        fun knownValues(): Array<BellStatus> {
            return arrayOf(
                    UnReadied,
                    Readied
            )
        }
    }
}
