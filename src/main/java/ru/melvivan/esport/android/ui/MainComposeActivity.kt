/*
 * Activity that hosts the shared Compose App() and draws edge to edge; a preview function renders
 * the same App().
 */
package ru.melvivan.esport.android.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import ru.melvivan.esport.App

class MainComposeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is set up edge to edge before any content is
        // attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            App()
        }
    }

}

/**
 * Has no host activity, so it renders App() exactly as the activity's setContent does.
 */
@Composable
fun AppAndroidPreview() {
    App()
}
