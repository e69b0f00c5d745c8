/*
 * Compose content for the activity: a remembered flag, toggled by the button, shows or hides an
 * animated section that displays the text returned by the shared Greeting.
 */
package ru.melvivan.esport

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.melvivan.esport.shared.Greeting

/**
 * Content of MainComposeActivity: a button that shows or hides the shared greeting.
 */
@Composable
fun App() {
    MaterialTheme {
        // remember keeps the flag across recompositions; it starts false, so the greeting is
        // hidden until the first press.
        var showContent by remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Button(onClick = { showContent = !showContent }) {
                Text("Click me!")
            }
            AnimatedVisibility(showContent) {
                // Remembered inside AnimatedVisibility, so greeting() runs when the section enters
                // composition, not on every recomposition while it stays shown.
                val greeting = remember { Greeting().greeting() }
                Text("Compose: $greeting")
            }
        }
    }
}
