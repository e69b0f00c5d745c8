/*
 * Renders a tappable promotional banner with a gradient background, a localized title and
 * description on the left, and a crown image on the right. The banner's strings come from
 * `Theme.text(locale)`, and `onClick` is forwarded to the banner's click handler.
 * `gradientBackground` is a separate helper that turns an angle in degrees into start and end
 * points for a linear gradient spanning the drawn area.
 */
package ru.melvivan.esport.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import esport.app_shared.generated.resources.Res
import esport.app_shared.generated.resources.art_crown
import org.jetbrains.compose.resources.painterResource
import ru.melvivan.esport.shared.TextContainer
import ru.melvivan.esport.shared.Theme
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Draws a linear gradient of [colors] behind the content, directed by [angle] in degrees.
 */
fun Modifier.gradientBackground(colors: List<Color>, angle: Float) = this then drawBehind {
    val angleRad = angle / 180f * PI
    val x = cos(angleRad).toFloat()
    val y = sin(angleRad).toFloat()
    // Half the diagonal, so a point this far from the center in any direction reaches at least the
    // nearest edge before clamping.
    val radius = sqrt(size.width.pow(2) + size.height.pow(2)) / 2f
    val offset = center + Offset(x * radius, y * radius)
    // Clamps the end point into the bounds and flips y so positive angles point upward. For
    // example, with 0° on a 100×50 area the raw point is about (105.9, 25) and clamps to (100,
    // 25). With 90° the raw point is about (50, 80.9), which clamps and flips to (50, 0).
    val exactOffset = Offset(
        x = min(offset.x.coerceAtLeast(0f), size.width),
        y = size.height - min(offset.y.coerceAtLeast(0f), size.height)
    )
    // Starts at the end point mirrored through the center, so 0° runs left to right, from (0, 25)
    // to (100, 25).
    drawRect(
        brush = Brush.linearGradient(colors, Offset(size.width, size.height) - exactOffset, exactOffset),
        topLeft = Offset.Zero,
        size = size
    )
}

@Composable
fun PremiumView(
    locale: Locale = Locale.current,
    onClick: () -> Unit
) {
    val density = LocalDensity.current
    // Sizing the padding in sp makes it scale with the user's font size, like the text it
    // surrounds.
    val padding: Dp = with(density) {
        12.sp.toDp()
    }
    val iconSize: Dp = 50.dp
    val strings: TextContainer = Theme.text(locale)
    // Compose resolves an infinite gradient coordinate to the drawn size, so the end point lands
    // at x 10 on the bottom edge.
    val gradient: Brush = Brush.linearGradient(
        colors = listOf(Color(0xFF5185F5), Color(0xFF0000FF)),
        start = Offset(-20f, 20f),
        end = Offset(x = 10f, y = Float.POSITIVE_INFINITY)
    )
    // Clipping comes before the background so the gradient gets rounded corners. Padding comes
    // after it, so the gradient still fills the full rounded area.
    val modifier: Modifier = Modifier
        .heightIn(min = 36.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(16.dp))
        .background(gradient)
        .padding(padding)
    val interactionSource = remember { MutableInteractionSource() }
    // An unbounded ripple is not confined to the clickable element's bounds.
    val indication = ripple(bounded = false, color = Color.Black)
    val _modifier = modifier.clickable(interactionSource, indication, onClick = { onClick() })
    Box(modifier = _modifier, contentAlignment = Alignment.Center) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights split the row's width 80/20 between the text and the image.
            Column(
                modifier = Modifier.weight(0.8f),
                verticalArrangement = Arrangement.spacedBy(
                    with(LocalDensity.current) {
                        2.sp.toDp()
                    },
                    Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = strings.promo.premium,
                    color = Theme.color.white,
                    fontSize = 18.sp,
                    fontFamily = Theme.font.t2TextSansBold(),
                    lineHeight = 18.sp
                )
                Text(
                    text = strings.promo.premium_desc,
                    color = Theme.color.white,
                    fontSize = 12.sp,
                    fontFamily = Theme.font.t2TextSansRegular(),
                    lineHeight = 16.sp
                )
            }
            // The minimum 50 dp keeps the crown visible even when its 20% share is narrower. The
            // image is aligned to the end so it hugs the right edge.
            Image(
                modifier = Modifier.weight(0.2f)
                    .widthIn(min = iconSize)
                    .heightIn(min = iconSize),
                painter = painterResource(Res.drawable.art_crown),
                contentDescription = strings.promo.premium,
                alignment = Alignment.CenterEnd,
                contentScale = ContentScale.Fit
            )
        }
    }
}
