/*
 * Renders one Compose preview of the T2-branded top bar in four stacked variants: signed out in
 * Russian and English, a short account name with the inverted bell and menu models, and a very
 * long account name. Two remembered flags drive the bell and menu models, and each model's
 * callback flips its flag. The state flows are not remembered, so every recomposition builds them
 * again from the current flag values.
 */
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment

import kotlinx.coroutines.flow.MutableStateFlow

import ru.melvivan.esport.android.ui.view.util.FontScalePreviews
import ru.melvivan.esport.android.ui.view.util.ThemePreviews
import ru.melvivan.esport.shared.LOCALE_EN
import ru.melvivan.esport.shared.LOCALE_RU
import ru.melvivan.esport.ui.Branding
import ru.melvivan.esport.ui.CyberHeroTheme
import ru.melvivan.esport.ui.view.AccountViewModel
import ru.melvivan.esport.ui.view.AppTopBarT2
import ru.melvivan.esport.ui.view.BellVewModel
import ru.melvivan.esport.ui.view.MenuVewModel

@ThemePreviews
@FontScalePreviews
@Composable
fun AppTopBarT2Preview() {

    // Remembered so the flags survive recomposition; reading them below means flipping either one
    // recomposes the preview and rebuilds the flows.
    var isAccOpened by remember { mutableStateOf(false) }
    var isMenuOpened by remember { mutableStateOf(false) }

    val bellPreview = MutableStateFlow(BellVewModel(isAccOpened) { isAccOpened = !isAccOpened })
    // Starts in the state opposite to bellPreview but toggles the same flag, so clicking either
    // bell swaps the state of both.
    val bellPreviewInverted = MutableStateFlow(BellVewModel(!isAccOpened) { isAccOpened = !isAccOpened })

    val menuPreview = MutableStateFlow(MenuVewModel(isMenuOpened, 0f) { isMenuOpened = !isMenuOpened })
    val menuPreviewInverted = MutableStateFlow(MenuVewModel(!isMenuOpened, 1f) { isMenuOpened = !isMenuOpened })

    // A null account gives the signed-out case shown in the first two rows.
    val notLoggedInPreview = MutableStateFlow<AccountViewModel?>(null)
    val shortNamePreview = MutableStateFlow(
        AccountViewModel("Jon Snow ❄️", "https://images.example/img/games-imgs/6bcd20131b095e43834cad1bdced4b9c.png", false) {}
    )
    // The name is far longer than any bar width, so this row shows how the bar handles overflowing
    // text.
    val longNamePreview = MutableStateFlow(
        AccountViewModel("Daenerys Stormborn of House Targaryen, rightful heir to the Iron Throne, rightful Queen of the Andals and the First Men, Protector of the Seven Kingdoms, the Mother of Dragons, President of the United States, the Khaleesi of the Great Grass Sea, the Unburnt, the Breaker of Chains",
            "https://images.example/img/games-imgs/6bcd20131b095e43834cad1bdced4b9c.png", true) {}
    )

    CyberHeroTheme(Branding.T2) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            AppTopBarT2(notLoggedInPreview, bellPreview, menuPreview, locale = LOCALE_RU) {}
            AppTopBarT2(notLoggedInPreview, bellPreview, menuPreview, locale = LOCALE_EN) {}
            // Rows without a locale argument use AppTopBarT2's default locale.
            AppTopBarT2(shortNamePreview, bellPreviewInverted, menuPreviewInverted) {}
            AppTopBarT2(longNamePreview, bellPreview, menuPreview) {}
        }
    }
}
