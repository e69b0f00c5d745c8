/*
 * Holds fixed option lists for a cupcake order. There are five flavor names as string resources,
 * and quantity choices that each pair a label resource with the number it stands for.
 */
package ru.melvivan.esport

import esport.app_shared.generated.resources.Res
import esport.app_shared.generated.resources.chocolate
import esport.app_shared.generated.resources.coffee
import esport.app_shared.generated.resources.one_cupcake
import esport.app_shared.generated.resources.red_velvet
import esport.app_shared.generated.resources.salted_caramel
import esport.app_shared.generated.resources.six_cupcakes
import esport.app_shared.generated.resources.twelve_cupcakes
import esport.app_shared.generated.resources.vanilla
import org.jetbrains.compose.resources.StringResource

object DataSource {
    val flavors: List<StringResource> = listOf(
        Res.string.vanilla,
        Res.string.red_velvet,
        Res.string.chocolate,
        Res.string.salted_caramel,
        Res.string.coffee
    )

    /**
     * Each pair keeps the label and its count together, so six_cupcakes maps to 6. Changing one
     * without the other would show a label that does not match the number.
     */
    val quantityOptions: List<Pair<StringResource, Int>> = listOf(
        Res.string.one_cupcake to 1,
        Res.string.six_cupcakes to 6,
        Res.string.twelve_cupcakes to 12
    )
}
