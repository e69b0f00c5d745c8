/*
 * Color palette for the UI, given either as RGB components or as packed ARGB longs whose leading
 * FF means full opacity. Themed colors come in primary and hover pairs.
 */
package ru.melvivan.esport.shared

import androidx.compose.ui.graphics.Color

class UIColor {
    val dark_tele2 = Color(31, 34, 41)
    val dark_t2 = Color(0xFF000000)
    val almostWhite = Color(231, 231, 231)
    val white = Color.White
    val gray = Color(0xFFBDBDBD)
    val grayText = Color(0xFF8A8F97)
    val gray_t2 = Color(0xFF23272F)
    val gray_light_t2 = Color(0xFFD9D9D9)
    /**
     * Components here run from 0 to 255, so alpha 36 gives a mostly transparent black, about 14%
     * opaque.
     */
    val shadow = Color(0, 0, 0, 36)
    val t2_theme_mobile_primary = Color(201, 136, 255)
    val t2_theme_mobile_hover = Color(201, 135, 255)
    val t2_theme_payment_primary = Color(0, 252, 166)
    val t2_theme_payment_hover = Color(128, 199, 0)
    val t2_theme_entertainment_primary = Color(215, 252, 45)
    val t2_theme_entertainment_hover = Color(0, 200, 91)
    val t2_theme_shop_primary = Color(255, 97, 162)
    val t2_theme_shop_hover = Color(255, 97, 162)
    val t2_theme_support_primary = Color(1, 203, 255)
    val t2_theme_support_hover = Color(0, 167, 228)

}
