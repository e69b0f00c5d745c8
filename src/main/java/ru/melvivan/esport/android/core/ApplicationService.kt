/*
 * Provides two app-level operations: fetching version information from the backend as an
 * Observable, and starting Google sign-in from an activity. The sign-in path stores the caller's
 * result handler on the activity and builds options that ask for an ID token and email. It then
 * revokes any earlier access and launches the activity's sign-in launcher, so the result comes
 * back through that activity rather than through this class.
 */
package ru.melvivan.esport.android.core

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.subscribeOn
import com.badoo.reaktive.single.timeout
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import kotlin.time.Duration.Companion.seconds
import ru.melvivan.esport.android.R
import ru.melvivan.esport.android.ui.CommonActivity
import ru.melvivan.esport.core.BackendApiService
import ru.melvivan.esport.core.entity.version.VersionResponse
import ru.melvivan.esport.util.LoggerFactory

class ApplicationService(val backendApiService: BackendApiService) {

    /**
     * The backend call is subscribed on the io scheduler and fails with a timeout error if it has
     * not succeeded within 30 seconds. The Single is then exposed as an Observable.
     */
    fun version(currentVersion: String): Observable<VersionResponse> = backendApiService.version(currentVersion)
                .subscribeOn(ioScheduler)
                .timeout(30.seconds, ioScheduler)
                .asObservable()

    fun handleGoogleAuth(
        activityProvider: () -> CommonActivity?,
        resultHandler: (GoogleAuthResult) -> Unit
    ) {

        LOGGER.info("handleGoogleAuth has been call")
        LOGGER.info("act ${activityProvider()}")

        // With no activity available, the call does nothing and resultHandler is never invoked.
        val activity = activityProvider() ?: return

        // This is set before launching, so the activity can hand the sign-in outcome to this
        // handler.
        activity.resultHandlerListener = resultHandler

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(activity.getString(R.string.server_client_id))
            .requestEmail()
            .build()

        val account = GoogleSignIn.getLastSignedInAccount(activity)
        val mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)

        // The listener runs whether revoking succeeds or fails, so the sign-in intent is launched
        // in both cases.
        mGoogleSignInClient.revokeAccess().addOnCompleteListener {
            LOGGER.info("handleGoogleAuth revokeAccess has been call")
            activity.googleAuthActivityResultLauncher.launch(mGoogleSignInClient.signInIntent)
        }

    }

    companion object {

        private val LOGGER = LoggerFactory.getLogger(ApplicationService::class)

        private fun handleGoogleAuthComplete(activity: CommonActivity, task: Task<*>, client: GoogleSignInClient, completion: Task<*>) {
            if (completion.isSuccessful) {
                LOGGER.info("handleGoogleAuth addOnCompleteListener [success] has been call")
                activity.resultHandlerListener?.invoke(GoogleAuthResult.Success(task.result as GoogleSignInAccount))
            } else {
                LOGGER.info("handleGoogleAuth addOnCompleteListener [not success] has been call")
                activity.googleAuthActivityResultLauncher.launch(client.signInIntent)
            }
        }

    }

}
