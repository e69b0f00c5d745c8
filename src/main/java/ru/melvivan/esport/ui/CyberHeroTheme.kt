/*
 * Builds the app's theme in three steps: it settles day or night, builds a material Colors palette
 * for the branding, and picks the regular and bold font families. The material3 scheme is then
 * copied from that palette, so each colour is set once and both libraries agree. The two
 * MaterialTheme calls are nested, material3 outside and material inside, and content runs in the
 * inner one, so it sees both.
 */
package ru.melvivan.esport.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import ru.melvivan.esport.shared.Theme.color
import ru.melvivan.esport.shared.Theme.font

/**
 * The app's Material theme for a branding: its colours (shared UIColor) and fonts (shared UIFont),
 * given to material3 (colorScheme, typography) and to material (colors, typography), as the views
 * read both. DEFAULT follows the system's night mode, FORCE_DAY and FORCE_NIGHT fix it. T2 bars
 * and surfaces stay black in both modes (its top bar draws white icons on the surface).
 */
@Composable
fun CyberHeroTheme(
    branding: Branding,
    theme: Theme = Theme.DEFAULT,
    content: @Composable () -> Unit
) {
    val night = when (theme) {
        Theme.DEFAULT -> isSystemInDarkTheme()
        Theme.FORCE_DAY -> false
        Theme.FORCE_NIGHT -> true
    }
    // Each branch yields lightColors or darkColors, and that choice sets colors.isLight, which
    // later decides the base material3 scheme.
    val colors = when (branding) {
        Branding.TELE2 -> if (night) darkColors(
            primary = color.almostWhite, onPrimary = color.dark_tele2,
            secondary = color.almostWhite, onSecondary = color.dark_tele2,
            background = color.dark_tele2, onBackground = color.almostWhite,
            surface = color.dark_tele2, onSurface = color.almostWhite,
        ) else lightColors(
            primary = color.dark_tele2, onPrimary = color.white,
            secondary = color.dark_tele2, onSecondary = color.white,
            background = color.white, onBackground = color.dark_tele2,
            surface = color.white, onSurface = color.dark_tele2,
        )
        // Unlike the TELE2 palettes, T2's light palette keeps a dark_t2 surface with white
        // onSurface while its background is white, so surface and background differ only in day
        // mode.
        Branding.T2 -> if (night) darkColors(
            primary = color.t2_theme_support_primary, onPrimary = color.dark_t2,
            secondary = color.gray_light_t2, onSecondary = color.gray_t2,
            background = color.dark_t2, onBackground = color.white,
            surface = color.dark_t2, onSurface = color.white,
        ) else lightColors(
            primary = color.t2_theme_support_primary, onPrimary = color.dark_t2,
            secondary = color.gray_t2, onSecondary = color.white,
            background = color.white, onBackground = color.dark_t2,
            surface = color.dark_t2, onSurface = color.white,
        )
    }
    // Both families come from the shared font object, chosen per branding; every styled role below
    // uses one of these two.
    val regular = when (branding) {
        Branding.TELE2 -> font.tele2TextSansRegular()
        Branding.T2 -> font.t2TextSansRegular()
    }
    val bold = when (branding) {
        Branding.TELE2 -> font.tele2TextSansBold()
        Branding.T2 -> font.t2TextSansBold()
    }
    // Typography() holds material3's defaults. Only six styles get brand fonts below: titleLarge,
    // titleMedium and labelLarge bold, the three body styles regular. Every other style keeps the
    // default family.
    val type = Typography()
    // The base scheme follows colors.isLight, so roles not copied here, such as error or tertiary,
    // come from the matching default. For T2 at night, darkColors gives isLight false and the base
    // is darkColorScheme().
    androidx.compose.material3.MaterialTheme(
        colorScheme = (if (colors.isLight) lightColorScheme() else darkColorScheme()).copy(
            primary = colors.primary, onPrimary = colors.onPrimary,
            secondary = colors.secondary, onSecondary = colors.onSecondary,
            background = colors.background, onBackground = colors.onBackground,
            surface = colors.surface, onSurface = colors.onSurface,
        ),
        typography = type.copy(
            titleLarge = type.titleLarge.copy(fontFamily = bold),
            titleMedium = type.titleMedium.copy(fontFamily = bold),
            bodyLarge = type.bodyLarge.copy(fontFamily = regular),
            bodyMedium = type.bodyMedium.copy(fontFamily = regular),
            bodySmall = type.bodySmall.copy(fontFamily = regular),
            labelLarge = type.labelLarge.copy(fontFamily = bold),
        ),
    ) {
        // The inner material theme gets the same palette object and uses regular as the default
        // family for every style, so material headings use the regular family while material3
        // titles use bold.
        androidx.compose.material.MaterialTheme(
            colors = colors,
            typography = androidx.compose.material.Typography(defaultFontFamily = regular),
            content = content,
        )
    }
}
