/*
 * Draws the TELE2 top bar from two state flows. Whether there is an account decides if the bell
 * appears, and the bell model's unread flag and action drive its dot and its click. Text comes
 * from the locale's text container, and colours are read from the material theme, so the bar
 * follows whatever palette CyberHeroTheme set. The bar has a fixed 48dp expanded height and takes
 * only the caption bar insets.
 */
package ru.melvivan.esport.ui.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.captionBar
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import esport.app_shared.generated.resources.Res
import esport.app_shared.generated.resources.ic_bell2
import kotlinx.coroutines.flow.StateFlow
import ru.melvivan.esport.shared.Theme

/**
 * TELE2 top bar: the brand name, the account chip (a press signs in, or opens the account) and,
 * with an account, the bell whose dot shows unread notifications. TELE2 keeps its drawer locked,
 * so the bar has no menu button. Colours follow the theme's background, as the chip's do.
 */
@Composable
fun AppTopBarTele2(
    accModel: StateFlow<AccountViewModel?>,
    bellModel: StateFlow<BellVewModel>,
    locale: Locale = Locale.current,
    onLogin: () -> Unit,
) {
    // collectAsState subscribes during composition, so a new account value or bell state
    // recomposes the bar. Signing in adds the bell and signing out removes it, with no call from
    // outside.
    val account by accModel.collectAsState()
    val bell by bellModel.collectAsState()
    // Theme.text is looked up per locale, so passing another locale changes the title and the bell
    // label together.
    val textContainer = Theme.text(locale)
    // The dot colour comes from the T2 palette even in this TELE2 bar; it is read once per
    // composition and captured by afterDraw.
    val dotColor = Theme.color.t2_theme_shop_primary
    TopAppBar(
        title = {
            Text(
                text = textContainer.service.name,
                color = MaterialTheme.colors.onBackground,
                fontSize = Theme.dim.titleSize,
                fontFamily = Theme.font.tele2DisplaySerifBold(),
                maxLines = 1,
            )
        },
        modifier = Modifier
            .heightIn(min = 48.dp)
            .fillMaxWidth(),
        actions = {
            ProfileTele2(accModel, locale, onLogin)
            if (account != null) {
                // The click reads bell when it runs, so it calls the action of the latest
                // collected bell state, not the state at composition.
                SquareButton(
                    needTint = true,
                    icon = Res.drawable.ic_bell2,
                    text = textContainer.auth.notifications,
                    afterDraw = {
                        drawContent()
                        if (bell.hasUnread) {
                            // drawContent runs first, so the dot lies over the icon. A radius of
                            // 10 px centred 10 px from the top and right edges makes it touch both
                            // edges; for example, a 120 px wide button gets its centre at (110,
                            // 10).
                            drawCircle(color = dotColor, radius = 10f, center = Offset(size.width - 10f, 10f))
                        }
                    },
                    clicked = { bell.action() },
                )
            }
        },
        expandedHeight = 48.dp,
        windowInsets = WindowInsets.captionBar,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colors.background),
    )
}
