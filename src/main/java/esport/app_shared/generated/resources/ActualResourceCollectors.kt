/*
 * Exposes lazily built name-to-resource maps on Res for drawables, strings, string arrays, plurals
 * and fonts. On first read, the drawable, string and font maps are each created empty and handed
 * to a collector function before being returned. The string array and plural maps stay empty. The
 * lazy delegate keeps each result, so every collector runs at most once per map.
 */
package esport.app_shared.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@ExperimentalResourceApi
internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    // Built as mutable so the collector can take it, but exposed to callers only as a read-only
    // Map.
    val map: MutableMap<String, DrawableResource> = mutableMapOf()
    _collectCommonMainDrawable0Resources(map)
    map
}

@ExperimentalResourceApi
internal val Res.allStringResources: Map<String, StringResource> by lazy {
    val map: MutableMap<String, StringResource> = mutableMapOf()
    _collectCommonMainString0Resources(map)
    map
}

@ExperimentalResourceApi
internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    // No collector runs here, so every read sees an empty map.
    mutableMapOf()
}

@ExperimentalResourceApi
internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf()
}

@ExperimentalResourceApi
internal val Res.allFontResources: Map<String, FontResource> by lazy {
    val map: MutableMap<String, FontResource> = mutableMapOf()
    _collectCommonMainFont0Resources(map)
    map
}
