package esport.app_shared.generated.resources

import org.jetbrains.compose.resources.FontResource

/**
 * Same lazy pattern as the drawables: each font's init_ function runs on first read only, and the
 * synchronized default lazy keeps that true for concurrent first reads.
 */
internal object CommonMainFont0 {
  public val t2_halvar_breit_extra_bold: FontResource by 
      lazy { init_t2_halvar_breit_extra_bold() }

  public val t2_halvar_stencil_breit_extra_bold_mid_gap: FontResource by 
      lazy { init_t2_halvar_stencil_breit_extra_bold_mid_gap() }

  public val t2_rooftop_medium: FontResource by 
      lazy { init_t2_rooftop_medium() }

  public val t2_rooftop_regular: FontResource by 
      lazy { init_t2_rooftop_regular() }

  public val tele2_display_serif_bold: FontResource by 
      lazy { init_tele2_display_serif_bold() }

  public val tele2_display_serif_regular: FontResource by 
      lazy { init_tele2_display_serif_regular() }

  public val tele2_standard_stencil_bold: FontResource by 
      lazy { init_tele2_standard_stencil_bold() }

  public val tele2_text_sans_bold: FontResource by 
      lazy { init_tele2_text_sans_bold() }

  public val tele2_text_sans_regular: FontResource by 
      lazy { init_tele2_text_sans_regular() }
}
