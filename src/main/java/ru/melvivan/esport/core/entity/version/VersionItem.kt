/*
 * A serializable pair of a version string and its description, both nullable and mutable, with
 * equality, hashing and text built from these two fields.
 */
package ru.melvivan.esport.core.entity.version

import kotlinx.serialization.Serializable

@Serializable
class VersionItem {
    var version: String? = null
    var description: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionItem) return false
        if (version != other.version) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines both fields with multiplier 31, using 0 for null, so it matches the
        // field-by-field equals.
        var result = version?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VersionItem{" +
                "version='" + version + '\'' +
                ", description='" + description + '\'' +
                '}'
    }


}
