/*
 * Renders GameSelector previews across the theme and font-scale preview sets. It stacks three
 * fixed-height rows in a 480 dp column, and each row is given a static state flow of generated
 * games plus one shared image loader.
 */
package ru.melvivan.esport.android.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import kotlinx.coroutines.flow.MutableStateFlow
import ru.melvivan.esport.android.ui.view.util.FontScalePreviews
import ru.melvivan.esport.android.ui.view.util.ThemePreviews
import ru.melvivan.esport.ui.Branding
import ru.melvivan.esport.ui.CyberHeroTheme
import ru.melvivan.esport.ui.view.GameActiveViewModel
import ru.melvivan.esport.ui.view.GameSelector

@ThemePreviews
@FontScalePreviews
@Composable
fun GameSelectorPreview() {
    val context = LocalContext.current
    // Built once per composition and shared by all three selectors.
    val imageLoader = ImageLoader.Builder(context)
        .build()
    CyberHeroTheme(Branding.TELE2) {
        Column(Modifier.width(480.dp), Arrangement.Top, Alignment.Start) {
            (1..9).step(3).forEach {
                Row(Modifier.height(100.dp), Arrangement.Start, Alignment.Top) {
                    GameSelector(
                        activeGamesModel = makeModel(it),
                        imageLoader = imageLoader,
                        label = "Label $it",
                        onGameSelect = { _ -> println("click on $it") },
                    )
                }
            }
        }
    }
}

/**
 * Wraps a fixed list in a MutableStateFlow that nothing updates; for example, count 4 gives ids
 * and posters "1" to "4".
 */
private fun makeModel(count: Int) = MutableStateFlow(
    (1..count).map {
        GameActiveViewModel(
            id = "$it",
            name = "Name $it",
            poster = "$it"
        )
    }.toList()
)
