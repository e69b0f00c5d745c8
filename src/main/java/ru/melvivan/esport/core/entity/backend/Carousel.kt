/*
 * Holds one carousel entry decoded from backend JSON via kotlinx.serialization.
 */
package ru.melvivan.esport.core.entity.backend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "active" fills isActive; background and link may be absent, other fields are required.
 */
@Serializable
class Carousel(
    @SerialName("active") val isActive: Boolean,
    val background: String? = null,
    val button: String,
    val description: String,
    val link: String? = null,
    val title: String,
    val type: String,
)
