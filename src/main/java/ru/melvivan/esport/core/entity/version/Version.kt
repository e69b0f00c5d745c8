/*
 * Holds a version made of a major part and optional minor and bugfix parts. It is read from a
 * dotted string and ordered by one packed integer. build fills all three parts, using 0 for any
 * part that is absent or not a number.
 */
package ru.melvivan.esport.core.entity.version

import kotlinx.serialization.Serializable

@Serializable
class Version(

    val major: Int,
    val minor: Int? = null,
    val bugfix: Int? = null

) : Comparable<Version> {

    override fun equals(other: Any?): Boolean {
        return this === other || other is Version
                && major == other.major
                && minor == other.minor
                && bugfix == other.bugfix
    }

    override fun hashCode(): Int {
        // A null minor or bugfix hashes as 0, the same as an explicit zero.
        return 31 * (31 * major + (minor ?: 0)) + (bugfix ?: 0)
    }

    /**
     * Ordering follows weight, so null parts rank like 0.
     */
    override fun compareTo(other: Version) = weight(this) - weight(other)


    override fun toString(): String {
        val builder = StringBuilder(major.toString())
        minor?.let {
            builder.append(".").append(minor)
        }
        bugfix?.let {
            if (minor != null) {
                builder.append(".").append(bugfix)
            } else {
                // Keeps bugfix in third place when minor is null, so major 1 with bugfix 4 gives
                // "1.0.4".
                builder.append(".0.").append(bugfix)
            }
        }
        return builder.toString()
    }

    companion object {

        fun build(version: String): Version {
            // "2.5" gives minor 5 and bugfix 0, while "2.x" gives minor 0.
            val data = version.split(".").toTypedArray()
            return Version(parse(data, 0), parse(data, 1), parse(data, 2))
        }

        /**
         * translate string number to Int, 0 if missing or not a number
         */
        private fun parse(data: Array<String>, index: Int): Int {
            var value = 0
            try {
                if (data.size > index) {
                    value = data[index].toInt()
                }
            } catch (e: NumberFormatException) {
            }
            return value
        }

        /**
         * Calculate weight of version
         */
        fun weight(version: Version): Int {
            // Packs the parts in 8-bit steps, so 1.2.3 gives ((256 + 2) shl 8) + 3 = 66051.
            return (((version.major shl 8) + (version.minor ?: 0)) shl 8) + (version.bugfix ?: 0)
        }
    }
}
