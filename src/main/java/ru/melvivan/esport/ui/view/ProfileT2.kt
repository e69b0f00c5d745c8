/*
 * Renders a rounded chip that shows the signed-in account's avatar and upper-cased user name, or
 * an upper-cased sign-in prompt when the account is null. The account StateFlow is collected into
 * Compose state, so every null check below is re-evaluated on each emission and the chip
 * recomposes. The surface colour, text colour, ripple colour and text padding are all picked from
 * whether that value is null. A tap runs the account's own action when one exists and otherwise
 * falls back to onAuthClick.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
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
internal fun ProfileT2(
    accountModel: StateFlow<AccountViewModel?>,
    locale: Locale = Locale.current,
    onAuthClick: () -> Unit
) {
    // Null stands for signed out throughout, and reading state.value during composition subscribes
    // this function to later emissions.
    val state: State<AccountViewModel?> = accountModel.collectAsState()
    val borderColor = MaterialTheme.colorScheme.secondary
    val transparentColor = Color.Transparent
    // The surface and user-text colours swap between the two greys depending on sign-in state, so
    // the text contrasts with the chip.
    val userTextColor =
        if (state.value == null) Theme.color.gray_t2 else Theme.color.gray_light_t2
    val authTextColor = Theme.color.white
    val surfaceColor =
        if (state.value == null) Theme.color.gray_light_t2 else Theme.color.gray_t2
    val str = Theme.text(locale = locale)
    // Converting sp to dp ties the size to font scale: at scale 1 this is 18 + 4 = 22dp, and at
    // scale 1.5 it is 18 + 6 = 24dp.
    val avatarSize = 18.dp + with(LocalDensity.current) { 4.sp.toDp() }
    val borderWidth = with(LocalDensity.current) { 2.sp.toDp() }
    // Leaves room for a border on top and bottom: at font scale 1 this is 22 + 2·2 = 26dp.
    val height = avatarSize + (borderWidth * 2)

    Box(
        modifier = Modifier
            .fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // Modifier order matters here. The start padding sits outside the border, and the border
        // uses the background colour, so it only widens the rounded outline. The background comes
        // after clip, so its corners are rounded. animateContentSize eases the width change over
        // 100 ms when the text switches between name and prompt. A click runs the account's action
        // if both account and action are non-null, and otherwise runs onAuthClick.
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    start = borderWidth * 2
                )
                .animateContentSize(
                    animationSpec = tween(
                        100,
                        easing = LinearOutSlowInEasing
                    )
                )
                .border(
                    width = borderWidth,
                    color = surfaceColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .clip(RoundedCornerShape(8.dp))
                .height(height)
                .background(
                    surfaceColor
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = false,
                        color = if (state.value != null) Color.Black else borderColor
                    ),
                    onClick = {
                        state.value?.action?.let { action ->
                            action()
                        } ?: onAuthClick()
                    }),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The avatar is drawn only when an account is present, so the signed-out chip holds
            // just the prompt text.
            state.value?.let {
                Image(
                    painter = state.value?.let {
                        // Coil loads avatarUri asynchronously, and the remembered painter survives
                        // recomposition. While it loads, the bundled avatar drawable, passed
                        // through debugPlaceholder, serves as the placeholder.
                        rememberAsyncImagePainter(
                            model = it.avatarUri,
                            placeholder = debugPlaceholder(Res.drawable.ic_avatar)
                        )
                    } ?: painterResource(Res.drawable.ic_avatar),
                    contentDescription = str.auth.avatar,
                    modifier = Modifier
                        .border(
                            borderWidth,
                            transparentColor,
                            RoundedCornerShape(8.dp)
                        )
                        .padding(
                            start = borderWidth,
                            bottom = borderWidth / 2
                        )
                        .size(avatarSize)
                        .fillMaxSize()
                        .clip(RoundedCornerShape(8.dp))
                        .background(transparentColor),
                    contentScale = ContentScale.Crop,
                    colorFilter = if (state.value == null) ColorFilter.tint(Color.Transparent) else null
                )
            }
            // The label stays on one line and ends in an ellipsis. Its start padding is one step
            // after the avatar when signed in and two steps when there is no avatar, matching the
            // two-step end padding.
            Text(
                text = state.value?.userName?.uppercase() ?: str.auth.doAuth.uppercase(),
                modifier = Modifier
                    .padding(
                        start = state.value?.let {
                            Theme.dim.step
                        } ?: Theme.dim.step * 2,
                        top = 0.dp,
                        end = Theme.dim.step * 2,
                        bottom = 0.dp
                    ),
                color = if (state.value == null) userTextColor else authTextColor,
                fontSize = 14.sp,
                fontFamily = Theme.font.t2TextSansBold(),
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
