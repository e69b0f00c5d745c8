package ru.melvivan.esport.android.core

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * The three possible outcomes of a Google sign-in attempt.
 */
sealed class GoogleAuthResult {
    
    data class Success(val result: GoogleSignInAccount): GoogleAuthResult()
    
    data class Failure(val internalMessage: String): GoogleAuthResult()
    
    data object Cancel: GoogleAuthResult()

}
