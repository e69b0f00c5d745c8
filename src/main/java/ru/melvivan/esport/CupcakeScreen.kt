/*
 * Lists the four screens of a cupcake ordering flow, each paired with the string resource used as
 * its title.
 */
package ru.melvivan.esport

import esport.app_shared.generated.resources.Res
import esport.app_shared.generated.resources.app_name
import esport.app_shared.generated.resources.choose_flavor
import esport.app_shared.generated.resources.choose_pickup_date
import esport.app_shared.generated.resources.order_summary
import org.jetbrains.compose.resources.StringResource

/**
 * Declaration order sets the ordinals, from Start as 0 through Summary as 3.
 */
enum class CupcakeScreen(val title: StringResource) {
    Start(title = Res.string.app_name),
    Flavor(title = Res.string.choose_flavor),
    Pickup(title = Res.string.choose_pickup_date),
    Summary(title = Res.string.order_summary)
}
