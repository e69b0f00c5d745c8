/*
 * Builds a scrollable Compose screen of service tiles, grouped under section headings, where
 * tapping a tile reports its Service to a caller-supplied handler. Two lookup functions map each
 * Service to its label text and drawable, and ServiceItem uses both for every tile it draws.
 * ServiceLabel draws the section headings, and ServiceRow wraps tiles or whole groups into flowing
 * rows. Services nests these, placing several labelled groups side by side inside outer rows. It
 * turns its option pairs into a set that decides whether the PREMIUM and DEBUG tiles appear.
 */
package ru.melvivan.esport.ui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import esport.app_shared.generated.resources.Res
import esport.app_shared.generated.resources.ic_avatar
import esport.app_shared.generated.resources.ic_services_avatar
import esport.app_shared.generated.resources.ic_services_comp_freecup
import esport.app_shared.generated.resources.ic_services_comp_ladders
import esport.app_shared.generated.resources.ic_services_comp_moneycup
import esport.app_shared.generated.resources.ic_services_comp_superseries
import esport.app_shared.generated.resources.ic_services_comp_tounaments
import esport.app_shared.generated.resources.ic_services_comp_webcups
import esport.app_shared.generated.resources.ic_services_debug
import esport.app_shared.generated.resources.ic_services_documents
import esport.app_shared.generated.resources.ic_services_invite
import esport.app_shared.generated.resources.ic_services_premium
import esport.app_shared.generated.resources.ic_services_promocode
import esport.app_shared.generated.resources.ic_services_shop
import esport.app_shared.generated.resources.ic_services_support_help
import esport.app_shared.generated.resources.ic_services_support_report
import esport.app_shared.generated.resources.ic_services_tasks
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import ru.melvivan.esport.shared.Theme

/**
 * Maps every Service to fixed display text; the when has no else branch, so a new Service constant
 * will not compile until it gets a case here.
 */
fun label(service: Service, locale: Locale = Locale.current): String = when (service) {
    Service.MAIN -> "CyberHero"
    Service.TOURNAMENTS -> "Турниры"
    Service.LADDERS -> "Ладдеры"
    Service.MONEY_CUP -> "Money Cup"
    Service.FREE_CUP -> "Free Cup"
    Service.SUPER_SERIES -> "Super Series"
    Service.WEB_CUP -> "WebCups"
    Service.HELP -> "Помощь"
    Service.REPORT_PROBLEM -> "Сообщить о проблеме"
    Service.TASKS -> "Центр заданий"
    Service.INVITE_FRIEND -> "Пригласи друга"
    Service.PREMIUM -> "VIP"
    Service.SHOP -> "Магазин"
    Service.ACTIVATE_PROMO -> "Активировать промокод"
    Service.DOCUMENTS -> "Документы"
    Service.ABOUT -> "О приложении"
    Service.PROFILE -> "Профиль"
    Service.DEBUG -> "Debug"
    Service.LOGOUT -> "Выход"
}

/**
 * MAIN and TOURNAMENTS share one drawable, as do DOCUMENTS and ABOUT, so these pairs look the same
 * in a tile. LOGOUT is the only case that uses the plain avatar rather than a services icon.
 */
fun icon(service: Service): DrawableResource = when (service) {
    Service.MAIN -> Res.drawable.ic_services_comp_tounaments
    Service.TOURNAMENTS -> Res.drawable.ic_services_comp_tounaments
    Service.LADDERS -> Res.drawable.ic_services_comp_ladders
    Service.MONEY_CUP -> Res.drawable.ic_services_comp_moneycup
    Service.FREE_CUP -> Res.drawable.ic_services_comp_freecup
    Service.SUPER_SERIES -> Res.drawable.ic_services_comp_superseries
    Service.WEB_CUP -> Res.drawable.ic_services_comp_webcups
    Service.HELP -> Res.drawable.ic_services_support_help
    Service.REPORT_PROBLEM -> Res.drawable.ic_services_support_report
    Service.TASKS -> Res.drawable.ic_services_tasks
    Service.INVITE_FRIEND -> Res.drawable.ic_services_invite
    Service.PREMIUM -> Res.drawable.ic_services_premium
    Service.SHOP -> Res.drawable.ic_services_shop
    Service.ACTIVATE_PROMO -> Res.drawable.ic_services_promocode
    Service.DOCUMENTS -> Res.drawable.ic_services_documents
    Service.ABOUT -> Res.drawable.ic_services_documents
    Service.PROFILE -> Res.drawable.ic_services_avatar
    Service.DEBUG -> Res.drawable.ic_services_debug
    Service.LOGOUT -> Res.drawable.ic_avatar
}

/**
 * When noTopPadding is true, the code zeroes the start inset rather than the top; top, end and
 * bottom stay at Theme.dim.step either way. Nested group labels pass true so they line up with the
 * tiles below them instead of being pushed in by the page padding.
 */
@Composable
fun ServiceLabel(label: String, noTopPadding: Boolean = false) =
    Text(
        text = label,
        modifier = Modifier.padding(
            start = if (noTopPadding) 0.dp else Theme.dim.pagePadding,
            top = Theme.dim.step,
            end = Theme.dim.step,
            bottom = Theme.dim.step
        ),
        color = Theme.color.gray,
        fontSize = 15.sp,
        fontFamily = Theme.font.tele2TextSansBold(),
    )

/**
 * One tile for a service: a 78.dp square holding an icon at half that size (39.dp), with the
 * service label centred beneath it. Any tap on the square calls handler with this tile's service.
 */
@Composable
fun ServiceItem(service: Service, handler: (Service) -> Unit) {
    // Used both as the tile side and as the column width, so the label text wraps within the tile
    // width.
    val size = 78.dp
    Column(
        modifier = Modifier.width(size),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // shadow comes before background: its shape clips later drawing, so the white fill gets
        // the 12.dp rounded corners. clickable comes last and covers the whole square.
        Box(
            modifier = Modifier
                .size(size)
                .shadow(
                    4.dp,
                    RoundedCornerShape(12.dp),
                    ambientColor = Theme.color.shadow
                )
                .background(Theme.color.white)
                .clickable { handler(service) },
            contentAlignment = Alignment.Center,
        ) {
            // The label doubles as the content description, so the icon is announced with the same
            // text shown under the tile.
            Image(
                painter = painterResource(icon(service)),
                contentDescription = label(service),
                modifier = Modifier
                    .size(size / 2)
                    .border(size / 2, Color.Transparent),
            )
        }
        Text(
            text = label(service),
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = Theme.dim.step)
                .align(Alignment.CenterHorizontally),
            color = Theme.color.grayText,
            fontSize = 12.sp,
            fontFamily = Theme.font.tele2TextSansRegular(),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun ServiceRow(flush: Boolean = false, content: @Composable FlowRowScope.() -> Unit) {
    // Half the theme step, used as the gap between items on a line and between wrapped lines; a
    // step of 8.dp would give 4.dp gaps.
    val step = Theme.dim.step / 2
    // A flush row has no padding and no fillMaxWidth, so it takes only the width of its tiles.
    // This lets nested groups sit next to each other inside a full-width outer row and wrap below
    // when space runs out.
    FlowRow(
        modifier = if (flush) Modifier.padding(0.dp) else Modifier
            .padding(horizontal = Theme.dim.pagePadding, vertical = 0.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(step, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(step, Alignment.CenterVertically),
        content = content,
    )
}

/**
 * Each pair enables its option only when its Boolean is true. If an option appears twice, once
 * true and once false, the filter keeps the true pair and the option counts as enabled. MAIN,
 * DOCUMENTS and LOGOUT get no tile here.
 */
@Composable
fun Services(
    vararg servicesOptions: Pair<ServicesOptions, Boolean>,
    handler: (service: Service) -> Unit = {},
) {
    // remember has no keys, so the set is built on the first composition and kept; different pairs
    // passed on later recompositions are ignored.
    val enabledOptions = remember {
        servicesOptions
            .filter { it.second }
            .map { it.first }
            .toSet()
    }

    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
    ) {
        ServiceLabel("Соревнования")
        ServiceRow {
            ServiceItem(Service.TOURNAMENTS, handler)
            ServiceItem(Service.LADDERS, handler)
            ServiceItem(Service.MONEY_CUP, handler)
            ServiceItem(Service.FREE_CUP, handler)
            ServiceItem(Service.WEB_CUP, handler)
            ServiceItem(Service.SUPER_SERIES, handler)
        }
        // The outer row holds two labelled columns, each with its own flush inner row; they share
        // a line when the width allows and otherwise stack.
        ServiceRow {
            Column {
                ServiceLabel("Поддержка", true)
                ServiceRow(true) {
                    ServiceItem(Service.HELP, handler)
                    ServiceItem(Service.REPORT_PROBLEM, handler)
                }
            }
            Column {
                ServiceLabel("Заработай", true)
                ServiceRow(true) {
                    ServiceItem(Service.TASKS, handler)
                    ServiceItem(Service.INVITE_FRIEND, handler)
                }
            }
        }
        ServiceRow {
            Column {
                ServiceLabel("Покупки", true)
                ServiceRow(true) {
                    // PREMIUM is drawn only when COMMERCIAL is enabled; SHOP always follows.
                    if (enabledOptions.contains(ServicesOptions.COMMERCIAL)) {
                        ServiceItem(Service.PREMIUM, handler)
                    }
                    ServiceItem(Service.SHOP, handler)
                }
            }
            Column {
                ServiceLabel("Профиль", true)
                ServiceRow(true) {
                    ServiceItem(Service.PROFILE, handler)
                }
            }
            Column {
                ServiceLabel("Другое", true)
                ServiceRow(true) {
                    ServiceItem(Service.ACTIVATE_PROMO, handler)
                    ServiceItem(Service.ABOUT, handler)
                    // The DEBUG tile appears only when the DEBUG option is enabled.
                    if (enabledOptions.contains(ServicesOptions.DEBUG)) {
                        ServiceItem(Service.DEBUG, handler)
                    }
                }
            }
        }
    }
}
