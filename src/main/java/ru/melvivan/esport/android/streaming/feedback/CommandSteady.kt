/*
 * Bundles an activity result (request code, result code and an optional Intent) with its activity
 * and stream parameters as one feedback subject.
 */
package ru.melvivan.esport.android.streaming.feedback

import android.app.Activity
import android.content.Intent
import ru.melvivan.esport.streaming.StreamingSubject

data class CommandSteady(
    val activity: Activity,
    val subject: StreamingSubject,
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?,
) : FeedbackSubject
