/*
 * Holds the version check payload decoded by kotlinx.serialization; every property is nullable or
 * defaulted, so a missing JSON key leaves it null, or false for shouldUpdate.
 */
package ru.melvivan.esport.core.entity.version

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Application version info: current version, update flag, app URL and change log
 */
@Serializable
class VersionResponse {
    @SerialName("currentVersion")
    var currentVersion: String? = null

    @SerialName("shouldUpdate")
    var shouldUpdate: Boolean = false

    @SerialName("appUrl")
    var appUrl: String? = null

    /**
     * The JSON key "changeLog" is stored in changeLogTest, and toString prints it under the
     * changeLog label.
     */
    @SerialName("changeLog")
    var changeLogTest: List<VersionItem>? = null

    override fun toString(): String {
        return "VersionResponse{" +
                "currentVersion='" + currentVersion + '\'' +
                ", shouldUpdate=" + shouldUpdate +
                ", appUrl='" + appUrl + '\'' +
                ", changeLog=" + changeLogTest +
                '}'
    }
}
