/*
 * Lays out the T2 drawer as one scrolling column on the dark_t2 background: the account chip, an
 * optional premium offer, then a clickable row for each remaining service. Every selection,
 * including the chip's and the offer's, is handed to onSelect. The account flow is collected once,
 * and both the offer and the LOGOUT row are decided from it on each recomposition.
 */
package ru.melvivan.esport.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.StateFlow
import org.jetbrains.compose.resources.painterResource
import ru.melvivan.esport.shared.Theme

/**
 * T2 drawer: the account chip, the premium offer unless the account has premium, then a row per
 * service. PROFILE and PREMIUM are the chip and the offer; LOGOUT shows only with an account;
 * DEBUG is not offered here.
 */
@Composable
fun NavigationDrawerT2(
    accountModel: StateFlow<AccountViewModel?>,
    locale: Locale,
    onSelect: (Service) -> Unit,
) {
    // Collected as state, so signing in or out recomposes the column and re-runs the checks below.
    val account by accountModel.collectAsState()
    // step spaces the children and pads each row vertically; doubled, it separates the icon from
    // the label.
    val step = Theme.dim.step
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Theme.color.dark_t2)
            .verticalScroll(rememberScrollState())
            .padding(Theme.dim.pagePadding),
        verticalArrangement = Arrangement.spacedBy(step),
    ) {
        AccountItemContent(accountModel, locale, onSelect)
        // The check is premium != true, so the offer shows with no account (account null) and when
        // premium is null. It hides only when premium is true.
        if (account?.premium != true) {
            PremiumView(locale) { onSelect(Service.PREMIUM) }
        }
        // Rows follow the declaration order of Service.entries. For example, with no account,
        // PROFILE, PREMIUM, DEBUG and LOGOUT are all removed by the two filters.
        Service.entries
            .filter { it != Service.PROFILE && it != Service.PREMIUM && it != Service.DEBUG }
            .filter { it != Service.LOGOUT || account != null }
            .forEach { service ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(service) }
                        .padding(vertical = step),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The image has no content description, as the label beside it names the row.
                    // It is sized 24dp whatever the resource's own size.
                    Image(
                        painter = painterResource(icon(service)),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                    // label(service, locale) gives the row's text in the drawer's locale, drawn in
                    // white regardless of the theme.
                    Text(
                        text = label(service, locale),
                        modifier = Modifier.padding(start = step * 2),
                        color = Theme.color.white,
                        fontSize = 16.sp,
                        fontFamily = Theme.font.t2TextSansRegular(),
                    )
                }
            }
    }
}
