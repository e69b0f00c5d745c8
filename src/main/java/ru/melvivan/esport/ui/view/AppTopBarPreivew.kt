/*
 * Renders four stacked AppTopBarTele2 variants inside the TELE2-branded theme. Two remembered
 * booleans feed the bell and menu models, which are rebuilt as MutableStateFlow instances on each
 * recomposition, and the bell click lambdas flip those booleans. The bars vary account presence,
 * name length, locale and bell state.
 */
package ru.melvivan.esport.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import kotlinx.coroutines.flow.MutableStateFlow
import ru.melvivan.esport.android.ui.view.util.FontScalePreviews
import ru.melvivan.esport.android.ui.view.util.ThemePreviews
import ru.melvivan.esport.shared.LOCALE_EN
import ru.melvivan.esport.shared.LOCALE_RU
import ru.melvivan.esport.ui.Branding
import ru.melvivan.esport.ui.CyberHeroTheme
import ru.melvivan.esport.ui.view.AccountViewModel
import ru.melvivan.esport.ui.view.AppTopBarTele2
import ru.melvivan.esport.ui.view.BellVewModel
import ru.melvivan.esport.ui.view.MenuVewModel


/**
 * Preview of the AppTopBarTele2 component
 */

@FontScalePreviews
@ThemePreviews
@Composable
fun AppTopBarTele2Preview() {
    // Mock Values
    val bellIsUnread = remember { mutableStateOf(false) }
    val menuIsExpanded = remember { mutableStateOf(false) }

    // Built without remember, so each recomposition wraps the current bellIsUnread value in a new
    // flow; reading that state here is what recomposes when a lambda flips it.
    val bellModel = MutableStateFlow(BellVewModel(hasUnread = bellIsUnread.value) { bellIsUnread.value = !bellIsUnread.value })
    // Holds the opposite flag but flips the same state: with bellIsUnread false this bell is
    // unread and the other read, and one click swaps both.
    val bellModelInvert = MutableStateFlow(BellVewModel(hasUnread = !bellIsUnread.value) { bellIsUnread.value = !bellIsUnread.value })

    val burgerMenuModelLight = MutableStateFlow(MenuVewModel(isOpen = menuIsExpanded.value, fade = 0f){ menuIsExpanded.value = !menuIsExpanded.value })
    val burgerMenuModelDark = MutableStateFlow(MenuVewModel(isOpen = !menuIsExpanded.value, fade = 1f){ menuIsExpanded.value = !menuIsExpanded.value })

    // A null model gives the bars with no account, shown twice, once per locale.
    val accountNullModel = MutableStateFlow<AccountViewModel?>(null)
    val accountModelAvatarShortName = MutableStateFlow(AccountViewModel("Jon Snow ❄️", "https://images.example/img/games-imgs/6bcd20131b095e43834cad1bdced4b9c.png", false){})
    // Uses the same avatar URL as the short-name model, so only name length and the third argument
    // differ; both click lambdas do nothing.
    val accountModelAvatarLongName = MutableStateFlow(AccountViewModel("Daenerys Stormborn of House Targaryen, rightful heir to the Iron Throne, rightful Queen of the Andals and the First Men, Protector of the Seven Kingdoms, the Mother of Dragons, President of the United States, the Khaleesi of the Great Grass Sea, the Unburnt, the Breaker of Chains", "https://images.example/img/games-imgs/6bcd20131b095e43834cad1bdced4b9c.png", true){})

    CyberHeroTheme(branding = Branding.TELE2) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // First state when Account model is null
            AppTopBarTele2(accModel = accountNullModel, bellModel = bellModel, locale = LOCALE_RU){}
            AppTopBarTele2(accModel = accountNullModel, bellModel = bellModel, locale = LOCALE_EN){}
            // These two bars pass no locale, so the parameter's default applies.
            AppTopBarTele2(accModel = accountModelAvatarShortName, bellModel = bellModelInvert){}
            AppTopBarTele2(accModel = accountModelAvatarLongName, bellModel = bellModel){}
        }
    }
}
