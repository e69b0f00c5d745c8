/*
 * Describes nine font files as lazily built FontResource values that can be reached two ways: by
 * string key and by named property. _collectCommonMainFont0Resources fills a map the caller
 * supplies from the properties of CommonMainFont0. Each property there calls a private init
 * function on first read. That function builds a FontResource whose id is "font:" plus the key,
 * holding one ResourceItem with the file's path under the composeResources folder. The Res.font
 * extension properties read the same object properties, so the map and the accessors share one
 * cached instance per font. No path here opens or reads a font file; the code only records where
 * each file is.
 */
package esport.app_shared.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Each key equals the matching property name, and put replaces any value already stored under that
 * key. Reading each property triggers its lazy initializer, so one call to this function creates
 * all nine FontResource objects if they do not exist yet.
 */
@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("t2_halvar_breit_extra_bold", CommonMainFont0.t2_halvar_breit_extra_bold)
  map.put("t2_halvar_stencil_breit_extra_bold_mid_gap", CommonMainFont0.t2_halvar_stencil_breit_extra_bold_mid_gap)
  map.put("t2_rooftop_medium", CommonMainFont0.t2_rooftop_medium)
  map.put("t2_rooftop_regular", CommonMainFont0.t2_rooftop_regular)
  map.put("tele2_display_serif_bold", CommonMainFont0.tele2_display_serif_bold)
  map.put("tele2_display_serif_regular", CommonMainFont0.tele2_display_serif_regular)
  map.put("tele2_standard_stencil_bold", CommonMainFont0.tele2_standard_stencil_bold)
  map.put("tele2_text_sans_bold", CommonMainFont0.tele2_text_sans_bold)
  map.put("tele2_text_sans_regular", CommonMainFont0.tele2_text_sans_regular)
}

/**
 * Kotlin's lazy defaults to synchronized mode, so concurrent first reads of a property still
 * produce and cache a single FontResource, which every later read returns.
 */
internal object CommonMainFont0 {
  @OptIn(ExperimentalResourceApi::class)
  public val t2_halvar_breit_extra_bold: FontResource by 
      lazy { init_t2_halvar_breit_extra_bold() }

  @OptIn(ExperimentalResourceApi::class)
  public val t2_halvar_stencil_breit_extra_bold_mid_gap: FontResource by 
      lazy { init_t2_halvar_stencil_breit_extra_bold_mid_gap() }

  @OptIn(ExperimentalResourceApi::class)
  public val t2_rooftop_medium: FontResource by 
      lazy { init_t2_rooftop_medium() }

  @OptIn(ExperimentalResourceApi::class)
  public val t2_rooftop_regular: FontResource by 
      lazy { init_t2_rooftop_regular() }

  @OptIn(ExperimentalResourceApi::class)
  public val tele2_display_serif_bold: FontResource by 
      lazy { init_tele2_display_serif_bold() }

  @OptIn(ExperimentalResourceApi::class)
  public val tele2_display_serif_regular: FontResource by 
      lazy { init_tele2_display_serif_regular() }

  @OptIn(ExperimentalResourceApi::class)
  public val tele2_standard_stencil_bold: FontResource by 
      lazy { init_tele2_standard_stencil_bold() }

  @OptIn(ExperimentalResourceApi::class)
  public val tele2_text_sans_bold: FontResource by 
      lazy { init_tele2_text_sans_bold() }

  @OptIn(ExperimentalResourceApi::class)
  public val tele2_text_sans_regular: FontResource by 
      lazy { init_tele2_text_sans_regular() }
}

/**
 * Lets callers write Res.font.t2_halvar_breit_extra_bold. The getter reads the cached object
 * property, so whichever comes first, this getter or the collect function, creates the value.
 */
internal val Res.font.t2_halvar_breit_extra_bold: FontResource
  get() = CommonMainFont0.t2_halvar_breit_extra_bold

/**
 * The empty qualifier set gives the single ResourceItem no qualifiers attached. The path repeats
 * the Res prefix followed by font/ and the file name.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_t2_halvar_breit_extra_bold(): FontResource = FontResource(
  "font:t2_halvar_breit_extra_bold",
    setOf(
      ResourceItem(setOf(), 
    "composeResources/esport.app_shared.generated.resources/font/t2_halvar_breit_extra_bold.ttf", -1, -1),
    )
)

internal val Res.font.t2_halvar_stencil_breit_extra_bold_mid_gap: FontResource
  get() = CommonMainFont0.t2_halvar_stencil_breit_extra_bold_mid_gap

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private
    /**
     * The id keeps the same pattern as the others, "font:" followed by the key used in the map.
     * Keeping id, key and property name identical keeps the lookup by key and the property access
     * consistent.
     */
    fun init_t2_halvar_stencil_breit_extra_bold_mid_gap(): FontResource = FontResource(
  "font:t2_halvar_stencil_breit_extra_bold_mid_gap",
    setOf(
      ResourceItem(setOf(), 
    "composeResources/esport.app_shared.generated.resources/font/t2_halvar_stencil_breit_extra_bold_mid_gap.ttf",
        -1, -1),
    )
)

internal val Res.font.t2_rooftop_medium: FontResource
  get() = CommonMainFont0.t2_rooftop_medium

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_t2_rooftop_medium(): FontResource = FontResource(
  "font:t2_rooftop_medium",
    setOf(
      ResourceItem(setOf(), 
    "composeResources/esport.app_shared.generated.resources/font/t2_rooftop_medium.ttf", -1, -1),
    )
)

internal val Res.font.t2_rooftop_regular: FontResource
  get() = CommonMainFont0.t2_rooftop_regular

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_t2_rooftop_regular(): FontResource = FontResource(
  "font:t2_rooftop_regular",
    setOf(
      ResourceItem(setOf(), 
    "composeResources/esport.app_shared.generated.resources/font/t2_rooftop_regular.ttf", -1, -1),
    )
)

internal val Res.font.tele2_display_serif_bold: FontResource
  get() = CommonMainFont0.tele2_display_serif_bold

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_tele2_display_serif_bold(): FontResource = FontResource(
  "font:tele2_display_serif_bold",
    setOf(
      ResourceItem(setOf(), 
    "composeResources/esport.app_shared.generated.resources/font/tele2_display_serif_bold.ttf", -1, -1),
    )
)

internal val Res.font.tele2_display_serif_regular: FontResource
  get() = CommonMainFont0.tele2_display_serif_regular

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_tele2_display_serif_regular(): FontResource = FontResource(
  "font:tele2_display_serif_regular",
    setOf(
      ResourceItem(setOf(), 
    "composeResources/esport.app_shared.generated.resources/font/tele2_display_serif_regular.ttf", -1, -1),
    )
)

internal val Res.font.tele2_standard_stencil_bold: FontResource
  get() = CommonMainFont0.tele2_standard_stencil_bold

/**
 * The file path ends in .otf, unlike the other eight, which end in .ttf. The path must match the
 * file's real extension, or the lookup points at a file that does not exist.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_tele2_standard_stencil_bold(): FontResource = FontResource(
  "font:tele2_standard_stencil_bold",
    setOf(
      ResourceItem(setOf(), 
    "composeResources/esport.app_shared.generated.resources/font/tele2_standard_stencil_bold.otf", -1, -1),
    )
)

internal val Res.font.tele2_text_sans_bold: FontResource
  get() = CommonMainFont0.tele2_text_sans_bold

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_tele2_text_sans_bold(): FontResource = FontResource(
  "font:tele2_text_sans_bold",
    setOf(
      ResourceItem(setOf(), 
    "composeResources/esport.app_shared.generated.resources/font/tele2_text_sans_bold.ttf", -1, -1),
    )
)

internal val Res.font.tele2_text_sans_regular: FontResource
  get() = CommonMainFont0.tele2_text_sans_regular

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_tele2_text_sans_regular(): FontResource = FontResource(
  "font:tele2_text_sans_regular",
    setOf(
      ResourceItem(setOf(), 
    "composeResources/esport.app_shared.generated.resources/font/tele2_text_sans_regular.ttf", -1, -1),
    )
)
