/*
 * Renders one tile of a lazy game selector and ties its placement to a label colour animation that
 * all tiles share. GameSelectorItemContent is called once per list index. It keeps a placement
 * callback across recompositions and wraps GameSelectorItemBody in a TooltipBox that shows the
 * game's name. The body loads the poster through the given Coil ImageLoader. A click on it calls
 * onGameSelect and then writes the game into the shared selected state.
 */
package ru.melvivan.esport.ui.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.dp
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.LocalPlatformContext
import coil3.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.melvivan.esport.shared.Theme

internal class GameSelectorItemContent(
    private val items: List<GameActiveViewModel>,
    private val scope: CoroutineScope,
    private val labelColor: Animatable<Color, AnimationVector4D>,
    private val inactiveColor: Long,
    private val activeColor: Long,
    private val distance: Float,
    private val itemShape: RoundedCornerShape,
    private val onGameSelect: (GameActiveViewModel) -> Unit,
    private val selected: MutableState<GameActiveViewModel?>,
    private val imageLoader: ImageLoader,
) {
    /**
     * The LazyItemScope parameter shadows the scope field, so the coroutine scope has to be
     * reached as this.scope below.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this throws IndexOutOfBoundsException.
        val item = items[index]
        // The callback object is reused until the scope, the Animatable or either colour changes,
        // so onPlaced gets a stable lambda instead of a new one on each recomposition.
        val groupPlacement = remember(this.scope, labelColor, inactiveColor, activeColor) {
            GameSelectorGroupPlacement(this.scope, labelColor, inactiveColor, activeColor)
        }
        val tooltipPositionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider()
        val tooltipState = rememberTooltipState()
        TooltipBox(
            positionProvider = tooltipPositionProvider,
            tooltip = { GameSelectorTooltipContent(item) },
            state = tooltipState,
            modifier = Modifier
                .onPlaced(groupPlacement),
            content = {
                GameSelectorItemBody(
                    distance = distance,
                    itemShape = itemShape,
                    item = item,
                    onGameSelect = onGameSelect,
                    selected = selected,
                    imageLoader = imageLoader,
                )
            },
        )
    }
}

/**
 * Placement callback shared by the rows: once a row is placed the label fades to activeColor, and
 * back to inactiveColor while none is attached. Colours are ARGB Longs.
 */
internal class GameSelectorGroupPlacement(
    private val scope: CoroutineScope,
    private val labelColor: Animatable<Color, AnimationVector4D>,
    private val inactiveColor: Long,
    private val activeColor: Long,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val target = Color(if (coordinates.isAttached) activeColor else inactiveColor)
        // Placement can run on every layout pass. Checking the current target means a pass that
        // already points at the same colour starts no new coroutine.
        if (labelColor.targetValue != target) {
            // animateTo on an Animatable cancels any animation still running, so the latest
            // placement decides the final colour after 200 ms.
            scope.launch { labelColor.animateTo(target, animationSpec = tween(200)) }
        }
    }
}

/**
 * The game's name in a plain tooltip.
 */
@Composable
internal fun TooltipScope.GameSelectorTooltipContent(item: GameActiveViewModel) {
    PlainTooltip {
        Text(text = item.name, fontSize = Theme.dim.tooltipSize)
    }
}

/**
 * One tile as in GameSelector: only an ACTIVE game can be selected, the selected one gets the dark
 * background, COMING_SOON ones are faded. distance is the gap after the tile, in dp.
 */
@Composable
internal fun GameSelectorItemBody(
    distance: Float,
    itemShape: RoundedCornerShape,
    item: GameActiveViewModel,
    onGameSelect: (GameActiveViewModel) -> Unit,
    selected: MutableState<GameActiveViewModel?>,
    imageLoader: ImageLoader,
) {
    // The comparison uses equals on the view model, so the result depends on how
    // GameActiveViewModel defines equality.
    val isSelected = selected.value == item
    AsyncImage(
        contentDescription = item.name,
        modifier = Modifier
            .padding(end = distance.dp)
            .clip(itemShape)
            .clickable {
                // Clicks on tiles that are not ACTIVE are ignored. For those, neither the callback
                // runs nor the selection changes.
                if (item.status == GameStatusViewModel.ACTIVE) {
                    onGameSelect(item)
                    // The selection is written after onGameSelect returns, so the callback still
                    // sees the previous selection in selected.value.
                    selected.value = item
                }
            }
            .background(if (isSelected) Theme.color.dark else item.backgroundColor)
            .padding(Theme.dim.step)
            .alpha(if (!isSelected && item.status == GameStatusViewModel.COMING_SOON) 0.35f else 1.0f)
            .size(ITEM_SIZE_DP),
        model = ImageRequest.Builder(LocalPlatformContext.current).data(item.poster).build(),
        imageLoader = imageLoader,
    )
}
