/*
 * Supplies font families from the generated font resources. Each function wraps one resource font,
 * with a declared weight, in a single-member FontFamily, so a request for another weight is left
 * to Compose's font matching. The functions are composable because the resources Font loader must
 * run inside composition, so call them from composable code, for example through Theme.font. Each
 * call builds a new FontFamily.
 */
package ru.melvivan.esport.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import org.jetbrains.compose.resources.Font
import esport.app_shared.generated.resources.Res
import esport.app_shared.generated.resources.tele2_display_serif_bold
import esport.app_shared.generated.resources.tele2_display_serif_regular
import esport.app_shared.generated.resources.tele2_standard_stencil_bold
import esport.app_shared.generated.resources.tele2_text_sans_bold
import esport.app_shared.generated.resources.tele2_text_sans_regular
import esport.app_shared.generated.resources.t2_halvar_stencil_breit_extra_bold_mid_gap
import esport.app_shared.generated.resources.t2_halvar_breit_extra_bold
import esport.app_shared.generated.resources.t2_rooftop_regular

class UIFont {
    /**
     * The weight only labels the font for matching; it does not make the file bolder.
     */
    @Composable
    fun tele2DisplaySerifBold(): FontFamily = FontFamily(
        Font(
            Res.font.tele2_display_serif_bold,
            weight = FontWeight.Bold
        )
    )

    @Composable
    fun tele2DisplaySerifRegular(): FontFamily = FontFamily(
        Font(
            Res.font.tele2_display_serif_regular,
            weight = FontWeight.Normal
        )
    )

    @Composable
    fun tele2StandardStencilBold(): FontFamily = FontFamily(
        Font(
            Res.font.tele2_standard_stencil_bold,
            weight = FontWeight.Bold
        )
    )

    @Composable
    fun tele2TextSansBold(): FontFamily = FontFamily(
        Font(
            Res.font.tele2_text_sans_bold,
            weight = FontWeight.Bold
        )
    )

    @Composable
    fun tele2TextSansRegular(): FontFamily = FontFamily(
        Font(
            Res.font.tele2_text_sans_regular,
            weight = FontWeight.Normal
        )
    )

    /**
     * This function and the two after it read resources whose names differ from the function
     * names, so follow the resource argument when swapping fonts.
     */
    @Composable
    fun t2StandardStencilBold(): FontFamily = FontFamily(
        Font(
            Res.font.t2_halvar_stencil_breit_extra_bold_mid_gap,
            weight = FontWeight.Bold
        )
    )

    @Composable
    fun t2TextSansBold(): FontFamily = FontFamily(
        Font(
            Res.font.t2_halvar_breit_extra_bold,
            weight = FontWeight.Bold
        )
    )

    @Composable
    fun t2TextSansRegular(): FontFamily = FontFamily(
        Font(
            Res.font.t2_rooftop_regular,
            weight = FontWeight.Normal
        )
    )

}
