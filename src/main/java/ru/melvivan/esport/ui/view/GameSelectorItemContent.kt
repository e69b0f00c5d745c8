package ru.melvivan.esport.ui.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onPlaced
import coil3.ImageLoader
import kotlinx.coroutines.CoroutineScope

/**
 * Holds settings shared by every row; invoke renders the row at one index.
 */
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
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; an out-of-range index throws IndexOutOfBoundsException.
        val item = items[index]
        // The LazyItemScope parameter shadows the scope property, so this.scope names the
        // CoroutineScope here. The placement handler is rebuilt only when one of these four keys
        // changes.
        val groupPlacement = remember(this.scope, labelColor, inactiveColor, activeColor) {
            GameSelectorGroupPlacement(this.scope, labelColor, inactiveColor, activeColor)
        }
        val tooltipPositionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider()
        // Each item remembers its own tooltip state, so items do not share tooltip visibility.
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
