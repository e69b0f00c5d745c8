/*
 * Builds the app's top bar with Compose Material3: a logo on the left, a sign-in chip when there
 * is no account, and square icon buttons on the right (profile, premium, and a bell with an unread
 * badge) once an account exists, followed by a drawer toggle. Three StateFlows are collected as
 * state, so the bar recomposes whenever account, bell or menu emits. Logo, chip, profile and
 * premium presses leave through onSelect with a Service value, while the bell runs its model's
 * action and the drawer button calls menu.toggle(). Every item is wrapped in TopBarItem for a
 * plain tooltip, and the Service overload of SquareButton delegates to the text overload, which
 * draws SquareButtonContent.
 */
package ru.melvivan.esport.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.captionBar
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalUseFallbackRippleImplementation
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import esport.app_shared.generated.resources.Res
import esport.app_shared.generated.resources.ic_menu_bell
import esport.app_shared.generated.resources.ic_menu_profile
import esport.app_shared.generated.resources.ic_menu_sidebar_close
import esport.app_shared.generated.resources.ic_menu_sidebar_open
import esport.app_shared.generated.resources.ic_menu_vip
import esport.app_shared.generated.resources.logo_ch_t2

import kotlinx.coroutines.flow.StateFlow

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

import ru.melvivan.esport.shared.TextContainer
import ru.melvivan.esport.shared.Theme

@Composable
internal fun TopBarItem(
    tooltipText: String,
    content: @Composable () -> Unit,
) {
    // The position provider and the tooltip state are remembered per item, so each tooltip keeps
    // its visibility across recompositions.
    val positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider()
    TooltipBox(
        positionProvider = positionProvider,
        tooltip = {
            PlainTooltip(
                contentColor = TooltipDefaults.plainTooltipContentColor,
                containerColor = TooltipDefaults.plainTooltipContainerColor
            ) {
                // The tooltip shows the same string the item uses as its label.
                TooltipText(
                    text = tooltipText
                )
            }
        },
        state = rememberTooltipState(),
        content = content,
    )
}

@Composable
private fun SquareButton(
    needTint: Boolean,
    icon: DrawableResource,
    service: Service,
    clicked: (service: Service) -> Unit,
) {
    val text = label(service)
    // Keyed on both service and clicked, so the button receives the same lambda instance between
    // recompositions until either input changes, and a new onSelect is still picked up.
    val click = remember(
        key1 = service,
        key2 = clicked,
    ) {
        { clicked(service) }
    }
    // No afterDraw here, so the square draws only its own content and has no badge.
    SquareButton(
        needTint = needTint,
        icon = icon,
        text = text,
        afterDraw = null,
        clicked = click,
    )
}

@Composable
internal fun SquareButton(
    needTint: Boolean,
    icon: DrawableResource,
    text: String,
    afterDraw: (ContentDrawScope.() -> Unit)?,
    clicked: () -> Unit,
) {
    // Color.Unspecified leaves the drawable's own colours untouched instead of tinting it.
    val tint = if (needTint) Color.White
    else Color.Unspecified

    val shape = RoundedCornerShape(4.dp)
    val size = 28.dp

    val backgroundColor = Color(35, 39, 47)

    TopBarItem(
        tooltipText = text,
    ) {
        // Everything inside uses the fallback ripple implementation for its clickable indication.
        CompositionLocalProvider(LocalUseFallbackRippleImplementation provides true) {
            SquareButtonContent(
                backgroundColor,
                tint,
                size,
                shape,
                clicked,
                afterDraw,
                icon,
                text
            )
        }
    }
}

@Composable
fun AppTopBarT2(
    accountModel: StateFlow<AccountViewModel?>,
    bellModel: StateFlow<BellVewModel>,
    menuModel: StateFlow<MenuVewModel?>,
    locale: Locale = Locale.current,
    onSelect: (Service) -> Unit,
) {
    // Each emission of a flow updates its delegate and recomposes the bar.
    val account by accountModel.collectAsState()
    val bell by bellModel.collectAsState()
    val menu by menuModel.collectAsState()
    val primary = Theme.color.t2_theme_support_primary
    val darkT2 = Theme.color.dark_t2
    val tint = Color.White
    // Strings come from the locale-specific text container, so a different locale yields different
    // labels.
    val textContainer = Theme.text(locale)
    val buttonSize = 28.dp
    val windowInsets = WindowInsets.captionBar
    // With canScroll always false, the bar never reacts to content scrolling and stays pinned at
    // its expanded height.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(
        canScroll = { false },
    )
    // The title Row uses SpaceBetween, which puts the logo at the start of the title area and the
    // chip, when present, at its end.
    TopAppBar(
        title = {
            Row(
                modifier = Modifier
                    .padding(0.dp)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Unlike the other items, this tooltip is a literal string, so it is the same for
                // every locale.
                TopBarItem(
                    tooltipText = "Главная страница",
                ) {
                    HomeItemContent(
                        onSelect,
                        textContainer
                    )
                }
                // The chip appears only while no account is signed in; with an account, the
                // profile entry moves to the square buttons in actions.
                if (account == null) {
                    TopBarItem(
                        tooltipText = if (account == null) {
                            textContainer.auth.doAuth
                        } else {
                            textContainer.auth.doProfile
                        },
                    ) {
                        AccountItemContent(accountModel, locale, onSelect)
                    }
                }
            }
        },
        modifier = Modifier
            .heightIn(min = 48.dp)
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .background(darkT2),
        actions = {
            if (account != null) {
                // Profile and premium pass onSelect straight through, and the Service overload
                // turns it into a remembered no-argument click.
                SquareButton(
                    needTint = true,
                    icon = Res.drawable.ic_menu_profile,
                    service = Service.PROFILE,
                    clicked = onSelect,
                )
                SquareButton(
                    needTint = true,
                    icon = Res.drawable.ic_menu_vip,
                    service = Service.PREMIUM,
                    clicked = onSelect,
                )
                // Draws an unread badge in the top-right corner of the bell button
                val afterDraw = remember<ContentDrawScope.() -> Unit>(
                    key1 = bell,
                    key2 = darkT2,
                    key3 = primary,
                ) {
                    {
                        // afterDraw replaces the box's default drawing, so drawContent must run
                        // first or the button would not appear; the badge then paints over it.
                        drawContent()
                        val hasUnread = bell.hasUnread
                        if (hasUnread) {
                            // With buttonSize 28, both insets are 0.2 × 28 = 5.6 px, so on a 56 px
                            // wide box the badge centre is (50.4, 5.6).
                            val offsetX = size.width - 0.2f * buttonSize.value
                            val offsetY = 0.2f * buttonSize.value
                            val offset = Offset(
                                x = offsetX,
                                y = offsetY,
                            )
                            // A darkT2 disc of radius 20 goes under a primary disc of radius 14,
                            // leaving a 6 px dark ring that separates the dot from the icon.
                            drawCircle(
                                color = darkT2,
                                radius = 20f,
                                center = offset,
                            )
                            drawCircle(
                                color = primary,
                                radius = 14f,
                                center = offset,
                            )
                        }
                    }
                }
                // Keyed on bell, so a new bell state gives a new lambda that calls that state's
                // action.
                val bellAction = remember(
                    key1 = bell
                ) {
                    {
                        bell.action.invoke()
                    }
                }
                SquareButton(
                    needTint = true,
                    icon = Res.drawable.ic_menu_bell,
                    text = textContainer.auth.notifications,
                    afterDraw = afterDraw,
                    clicked = bellAction,
                )
            }
            CompositionLocalProvider(
                LocalUseFallbackRippleImplementation provides true
            ) {
                // The actions RowScope is passed in so MenuItems can centre its box vertically
                // within the actions row.
                MenuItems(
                    buttonSize,
                    textContainer,
                    menu,
                    this,
                    tint,
                )
            }
        },
        expandedHeight = 48.dp,
        windowInsets = windowInsets,
        scrollBehavior = scrollBehavior,
    )
}

@Composable
private fun TooltipText(text: String) {
    // Tooltip text uses the theme's tooltip font size.
    Text(text = text, fontSize = Theme.dim.tooltipSize)
}

/**
 * The square itself: icon on the coloured square; afterDraw, when given, draws over the content
 * (and draws the content itself).
 */
@Composable
private fun SquareButtonContent(
    backgroundColor: Color,
    tint: Color,
    size: Dp,
    shape: Shape,
    clicked: () -> Unit,
    afterDraw: (ContentDrawScope.() -> Unit)?,
    icon: DrawableResource,
    text: String,
) {
    // Padding sits outside size, so each button takes 36 dp of width around a 28 dp square.
    // drawWithContent comes before clip, so afterDraw's drawing is not cut to the rounded shape
    // and the badge can spill past the corner; the click area is the clipped square.
    Box(
        modifier = Modifier
            .padding(horizontal = 4.dp)
            .size(size)
            .drawWithContent { afterDraw?.invoke(this) ?: drawContent() }
            .clip(shape)
            .background(backgroundColor)
            .clickable(onClick = clicked),
        contentAlignment = Alignment.Center,
    ) {
        // The 4 dp padding leaves a 20 dp icon inside the 28 dp square, and the label doubles as
        // the accessibility description.
        Icon(
            painter = painterResource(icon),
            contentDescription = text,
            modifier = Modifier.padding(4.dp),
            tint = tint,
        )
    }
}

/**
 * The logo; a press selects MAIN.
 */
@Composable
private fun HomeItemContent(
    onSelect: (Service) -> Unit,
    textContainer: TextContainer,
) {
    // Only the height is fixed at 24 dp; the width follows from the painter's aspect ratio.
    Image(
        painter = painterResource(Res.drawable.logo_ch_t2),
        contentDescription = textContainer.service.name,
        modifier = Modifier
            .height(24.dp)
            .clickable { onSelect(Service.MAIN) },
    )
}

/**
 * The account chip; without an account a press selects PROFILE, which leads to sign-in.
 */
@Composable
internal fun AccountItemContent(
    accountModel: StateFlow<AccountViewModel?>,
    locale: Locale,
    onSelect: (Service) -> Unit,
) {
    // Every press from the profile view is forwarded as a PROFILE selection.
    ProfileT2(accountModel, locale) { onSelect(Service.PROFILE) }
}

/**
 * The drawer button: the open and close icons cross-fade with the drawer's offset (0 closed, 1
 * open); a press toggles the drawer. Nothing is shown without a menu model.
 */
@Composable
private fun MenuItems(
    buttonSize: Dp,
    textContainer: TextContainer,
    menu: MenuVewModel?,
    scope: RowScope,
    tint: Color,
) {
    // A null menu model renders nothing, not even an empty tooltip anchor.
    if (menu != null) {
        TopBarItem(
            tooltipText = textContainer.auth.menu,
        ) {
            // with(scope) is needed because align(Alignment.Vertical) exists only as a RowScope
            // extension.
            Box(
                modifier = with(scope) { Modifier.align(Alignment.CenterVertically) }
                    .padding(horizontal = 4.dp)
                    .size(buttonSize)
                    .clickable { menu.toggle() },
                contentAlignment = Alignment.Center,
            ) {
                // The two alphas always add up to 1. For example, fade 0.3 gives the open icon 0.7
                // and the close icon 0.3. Reading fade inside graphicsLayer applies it when the
                // layer draws.
                Icon(
                    painter = painterResource(Res.drawable.ic_menu_sidebar_open),
                    contentDescription = textContainer.auth.menu,
                    modifier = Modifier.graphicsLayer { alpha = 1f - menu.fade },
                    tint = tint,
                )
                Icon(
                    painter = painterResource(Res.drawable.ic_menu_sidebar_close),
                    contentDescription = textContainer.auth.menu,
                    modifier = Modifier.graphicsLayer { alpha = menu.fade },
                    tint = tint,
                )
            }
        }
    }
}
