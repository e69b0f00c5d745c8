/*
 * Previews Services twice, once under each Branding value with its own CyberHeroTheme, across the
 * theme and font-scale preview sets.
 */
package ru.melvivan.esport.android.ui.view

import androidx.compose.runtime.Composable
import ru.melvivan.esport.android.ui.view.util.FontScalePreviews
import ru.melvivan.esport.android.ui.view.util.ThemePreviews
import ru.melvivan.esport.ui.Branding
import ru.melvivan.esport.ui.CyberHeroTheme
import ru.melvivan.esport.ui.view.Services

@ThemePreviews
@FontScalePreviews
@Composable
fun ServicesPreview() {
    CyberHeroTheme(Branding.TELE2) {
        Services()
    }
    CyberHeroTheme(Branding.T2) {
        Services()
    }
}
