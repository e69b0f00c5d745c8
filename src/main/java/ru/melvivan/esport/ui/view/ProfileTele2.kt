/*
 * Renders a pill-shaped account chip that collects an account state flow and switches between two
 * looks. Signed out, it shows a transparent pill with a tinted bundled avatar and a sign-in
 * prompt. Signed in, it shows an accent-filled pill with a remotely loaded avatar and the user
 * name. The chip sits inside a tooltip box whose plain tooltip renders ProfileTele2Tooltip at the
 * same font size. Tapping runs the model's action when an account is present and the supplied auth
 * callback otherwise.
 */
package ru.melvivan.esport.ui.view

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.ripple
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.rememberAsyncImagePainter
import esport.app_shared.generated.resources.Res
import esport.app_shared.generated.resources.ic_avatar
import kotlinx.coroutines.flow.StateFlow
import org.jetbrains.compose.resources.painterResource
import ru.melvivan.esport.shared.Theme
import ru.melvivan.esport.ui.debugPlaceholder

@Composable
fun ProfileTele2(
    accountModel: StateFlow<AccountViewModel?>,
    locale: Locale = Locale.current,
    onAuthClick: () -> Unit
) {
    // Plain Int in sp units, passed to the tooltip as well so both texts share one size.
    val fontSize = 14
    val avatarPadding = 16.dp
    // A fixed 16dp base plus 4sp converted at the current density, so the avatar grows with font
    // scale; at font scale 1.0 this is 16 + 4 = 20dp.
    val avatarSize = avatarPadding + with(LocalDensity.current) {
        4.sp.toDp()
    }

    // Two sp in dp, reused as the pill border width, the avatar inset and, halved, the avatar's
    // bottom offset.
    val blockPadding = with(LocalDensity.current) {
        2.sp.toDp()
    }
    // The pill wraps the avatar with one padding above and below, e.g. 20 + 2 * 2 = 24dp at font
    // scale 1.0.
    val blockHeight = avatarSize + blockPadding * 2
    // A corner radius of half the height gives fully round ends, e.g. 10dp for a 20dp avatar and
    // 12dp for a 24dp pill.
    val avatarShape = RoundedCornerShape(avatarSize / 2)
    val avatarBlockShape = RoundedCornerShape(blockHeight / 2)
    // Recomposes on every emission; a null value is treated as signed out throughout this
    // function.
    val model by accountModel.collectAsState()
    val accentColor = MaterialTheme.colors.secondary
    val backgroundColor = MaterialTheme.colors.background
    val textColor = MaterialTheme.colors.onBackground
    val profileColor = MaterialTheme.colors.onSecondary
    // Transparent when signed out, so both the pill border and its fill disappear and only the
    // avatar and prompt remain visible.
    val profileBackground =
        if (model == null) {
            Color.Transparent
        } else {
            accentColor
        }
    // Localized strings for the given locale, supplying the avatar description and the sign-in
    // prompt.
    val container = Theme.text(locale)
    val tooltipState = rememberTooltipState()
    TooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = {
            PlainTooltip {
                ProfileTele2Tooltip(fontSize)
            }
        },
        state = tooltipState
    ) {
        // Fills the parent's height so the row can be centered vertically within it.
        Box(
            modifier = Modifier.fillMaxHeight()
        ) {
            // Modifier order matters here: the start padding lies outside the pill,
            // animateContentSize eases width changes such as prompt versus name over 100ms, the
            // border and fill are drawn inside the clipped pill shape, and the ripple is
            // unbounded, so it can spread past the pill's edges.
            Row(
                modifier = Modifier.align(Alignment.Center)
                    .padding(start = blockPadding * 2)
                    .animateContentSize(
                        animationSpec = tween(
                            durationMillis = 100,
                            easing = LinearOutSlowInEasing
                        )
                    )
                    .border(
                        width = blockPadding,
                        color = profileBackground,
                        shape = avatarBlockShape
                    )
                    .clip(avatarBlockShape)
                    .height(blockHeight)
                    .background(profileBackground)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = false,
                            color = if (model == null) accentColor else Color.Black
                        ),
                        // Signed-in users get the account action, others go to authorization
                        onClick = {
                            model?.action() ?: onAuthClick.invoke()
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Signed-in branch: loads avatarUri through Coil, with the painter from
                // debugPlaceholder shown until the image resolves.
                model?.let {
                    val placeholder = debugPlaceholder(Res.drawable.ic_avatar)
                    // The transparent border draws nothing visible; the start and bottom padding
                    // offset the image inside the pill before it is sized, clipped to a circle and
                    // backed with the background color.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = it.avatarUri,
                            placeholder = placeholder
                        ),
                        contentDescription = container.auth.avatar,
                        modifier = Modifier
                            .border(
                                width = blockPadding,
                                color = Color.Transparent,
                                shape = avatarShape
                            )
                            .padding(
                                start = blockPadding,
                                bottom = blockPadding / 2
                            )
                            .size(avatarSize)
                            .fillMaxSize()
                            .clip(avatarShape)
                            .background(backgroundColor),
                        contentScale = ContentScale.Crop,
                    )
                } ?: let {
                    // Signed-out branch: the bundled avatar is tinted with the text color so it
                    // stands out against the transparent pill.
                    Image(
                        painter = painterResource(Res.drawable.ic_avatar),
                        contentDescription = container.auth.avatar,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .border(
                                width = blockPadding,
                                color = Color.Transparent,
                                shape = avatarShape
                            )
                            .padding(
                                start = blockPadding,
                                bottom = blockPadding / 2
                            )
                            .size(avatarSize)
                            .fillMaxSize()
                            .clip(avatarShape)
                            .background(backgroundColor),
                        colorFilter = ColorFilter.tint(textColor)
                    )
                }
                // The end padding is twice the start padding, keeping the text clear of the pill's
                // rounded right end.
                val step = Theme.dim.step
                // Falls back to the sign-in prompt when signed out; one line with ellipsis stops a
                // long name from stretching the chip, and the color switches to onSecondary over
                // the accent fill.
                Text(
                    text = model?.userName ?: container.auth.doAuth,
                    modifier = Modifier.padding(
                        start = step,
                        top = 0.dp,
                        end = step * 2,
                        bottom = 0.dp
                    ),
                    color = if (model == null) textColor else profileColor,
                    fontSize = fontSize.sp,
                    fontFamily = Theme.font.tele2TextSansRegular(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Tooltip of the account chip, at the chip's own text size.
 */
@Composable
internal fun ProfileTele2Tooltip(fontSize: Int) {
    // Reads strings from Theme.text() with no argument rather than from the locale passed to the
    // chip.
    Text(
        text = Theme.text().auth.doProfile,
        fontSize = fontSize.sp,
        fontFamily = Theme.font.tele2TextSansRegular(),
    )
}
