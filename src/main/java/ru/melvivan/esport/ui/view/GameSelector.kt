/*
 * Shows a label over a horizontal strip of game icons read from a StateFlow and lets the user pick
 * one. The remembered selection decides each tile's background and dimming. Tapping an ACTIVE game
 * reports it through the callback and then marks it selected. Tapping any other game only flashes
 * the label color. The small helpers at the end read and write the Compose state objects that the
 * composable holds.
 */
package ru.melvivan.esport.ui.view

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.ImageRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.melvivan.esport.shared.Theme
import ru.melvivan.esport.shared.UIColor

/**
 * The tiles form one segmented bar: only the outer ends are rounded, and a tile adds 8dp of
 * padding around its 48dp icon, giving 64dp tiles.
 */
@Composable
fun GameSelector(
    label: String,
    activeGamesModel: StateFlow<List<GameActiveViewModel>>,
    imageLoader: ImageLoader,
    onGameSelect: (GameActiveViewModel) -> Unit
) {
    val roundedShape = RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp)
    val border = 8.dp

    val games = activeGamesModel.collectAsState()
    // Held only in composition, starting as null, so no tile is highlighted until the user makes a
    // tap that selects one.
    val selectedGame = remember { mutableStateOf<GameActiveViewModel?>(null) }

    val inactiveColor = Theme.color.dark_tele2
    val activeColor = Theme.color.almostWhite
    val scope = rememberCoroutineScope()

    Column (
        modifier = Modifier
    ) {
        // The label starts in the inactive color and changes only through the animation launched
        // when a non-active game is tapped.
        val labelColor = remember { Animatable(initialValue = inactiveColor) }

        Box(
            modifier = Modifier
                .padding(start = Theme.dim.pagePadding, bottom = border),
        ) {
            Text(
                text = label,
                color = labelColor.value
            )
        }

        // The horizontal padding is the page padding less half the tile padding, 4dp, so each icon
        // sits 4dp further in than the page edge.
        LazyRow (
            contentPadding = PaddingValues(
                horizontal = Theme.dim.pagePadding - border / 2,
            )
        ) {
            // Read inside the lazy scope so the row picks up each new list emitted by the flow;
            // tiles are keyed by game id.
            val gameList = gameList(games)

            items(
                gameList,
                key = { it.id },
            ) { game ->
                Row {
                    // The first tile rounds only its left corners, using the 8dp bottomStart
                    // radius for both, and the last tile rounds only its right corners. With a
                    // single game the first branch wins, so only its left side is rounded. An
                    // empty list runs no item lambda, so first() and last() are never called on
                    // it.
                    val shape =
                            if (game.id == gameList.first().id) RoundedCornerShape(
                                topStart = roundedShape.bottomStart,
                                bottomStart = roundedShape.bottomStart, topEnd = ZeroCornerSize, bottomEnd = ZeroCornerSize
                            )
                            else if (game.id == gameList.last().id) RoundedCornerShape(
                                topEnd = roundedShape.topEnd,
                                bottomEnd = roundedShape.bottomEnd, topStart = ZeroCornerSize, bottomStart = ZeroCornerSize
                            )
                            else RectangleShape

                        // Clipping comes before clickable so the ripple stays inside the shape.
                        // The alpha is applied after the background, so dimming affects the icon
                        // and not the tile color.
                        val modifier = Modifier
                            .clip(shape)
                            .clickable {
                                // The callback runs before the highlight changes, both inside one
                                // coroutine in the composition's scope.
                                if (game.status == GameStatusViewModel.ACTIVE) {
                                    scope.launch {
                                        onGameSelect(game)
                                        setSelectedGame(selectedGame, game)
                                    }
                                } else {
                                    // The label animates to the inactive color over 100ms, holds
                                    // for 1300ms and then moves to the active color over 200ms, so
                                    // it ends in the active color.
                                    scope.launch {
                                        labelColor.animateTo(inactiveColor, animationSpec = tween(100))
                                        delay(1300)
                                        labelColor.animateTo(activeColor, animationSpec = tween(200))
                                    }
                                }
                            }
                            .background(if (game != selectedGameValue(selectedGame)) game.backgroundColor else Theme.color.dark)
                            .padding(border)
                            .alpha(if (game != selectedGameValue(selectedGame) && game.status == GameStatusViewModel.COMING_SOON) 0.35f else 1.0f)

                        // The padded and clipped tile modifier is applied to the image itself, so
                        // the icon is the whole tappable tile.
                        AsyncImage(
                            contentDescription = "game icon",
                            modifier = modifier.size(ITEM_SIZE_DP),
                            model = ImageRequest.Builder(LocalPlatformContext.current).data(game.poster)
                                .build(),
                            imageLoader = imageLoader
                        )

                }
            }
        }
    }
}

/**
 * The returned value is compared with each game to choose that tile's background and alpha.
 */
@Stable
private fun selectedGameValue(selectedGame: State<GameActiveViewModel?>): GameActiveViewModel?{
    return selectedGame.value
}

@Stable
private fun gameList(games: State<List<GameActiveViewModel>>): List<GameActiveViewModel> {
    return games.value
}

/**
 * Replacing the value recomposes the tiles, so the previously selected tile goes back to its own
 * background color.
 */
private fun setSelectedGame(
    selectedGame: MutableState<GameActiveViewModel?>,
    game: GameActiveViewModel
) {
    selectedGame.value = game
}

/**
 * Side of the game icon inside a selector tile; the tile adds its padding around it.
 */
internal val ITEM_SIZE_DP = 48.dp

/**
 * The selected tile's background: the TELE2 dark, as the selector is a TELE2 view.
 */
internal val UIColor.dark get() = dark_tele2
