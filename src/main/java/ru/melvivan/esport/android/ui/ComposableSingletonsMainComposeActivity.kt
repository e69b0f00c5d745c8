package ru.melvivan.esport.android.ui

import androidx.compose.runtime.Composable
import ru.melvivan.esport.App

// Shared, non-capturing content lambda for the main Compose activity
internal object ComposableSingletonsMainComposeActivity {
    /**
     * Captures no state, so one instance is reused for every composition.
     */
    val lambda_1: @Composable () -> Unit = {
        App()
    }
}
