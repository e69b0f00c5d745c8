/*
 * Holds one ladder card's display data: the required header, participants and link, plus optional
 * images, timeline and labels.
 */
package ru.melvivan.esport.ui.data

data class LadderModel(
    val coverUrl: String?,
    val iconUrl: String?,
    val header: String,
    val status: String?,
    val participants: String,
    val fund: String?,
    val link: String,
    val timelineValue: Float?,
    val timelineLabel: String?,
    val organizerLabel: String?,
    val buttonLabel: String?
)
