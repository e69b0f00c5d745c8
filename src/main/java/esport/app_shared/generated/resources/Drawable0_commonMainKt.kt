/*
 * Describes each drawable image in the common sources as a resource-library object and exposes it
 * in two ways: as an extension property on Res.drawable for direct use, and through a collector
 * that fills a name-keyed map for lookup by string. Each init_ function builds one
 * DrawableResource. Its id is the name with a "drawable:" prefix, and its only ResourceItem points
 * at one file under the drawable folder. The extension getters and the collector both read the
 * same CommonMainDrawable0 members. Adding an image means keeping four spellings in step: the map
 * key, the property, the init_ function and the file path.
 */
package esport.app_shared.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Opt-in marker from the resource library, so any caller must also opt in to InternalResourceApi.
 * The function fills the caller's map with one entry per drawable, keyed by the bare name without
 * the "drawable:" prefix that the resource id carries, for example "ic_bell2" rather than
 * "drawable:ic_bell2". It only adds entries: keys already in the map that are not in this list
 * stay, and an existing key is replaced by put, so a second call leaves the map the same size.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // The 34 keys are distinct and in alphabetical order, so no put in this list overwrites another.
  // A drawable without its own put here can't be found by name.
  map.put("art_crown", CommonMainDrawable0.art_crown)
  map.put("ic_avatar", CommonMainDrawable0.ic_avatar)
  map.put("ic_bell2", CommonMainDrawable0.ic_bell2)
  map.put("ic_menu_bell", CommonMainDrawable0.ic_menu_bell)
  map.put("ic_menu_cups", CommonMainDrawable0.ic_menu_cups)
  map.put("ic_menu_ladder", CommonMainDrawable0.ic_menu_ladder)
  map.put("ic_menu_main", CommonMainDrawable0.ic_menu_main)
  map.put("ic_menu_profile", CommonMainDrawable0.ic_menu_profile)
  map.put("ic_menu_services", CommonMainDrawable0.ic_menu_services)
  map.put("ic_menu_shop", CommonMainDrawable0.ic_menu_shop)
  map.put("ic_menu_sidebar_close", CommonMainDrawable0.ic_menu_sidebar_close)
  map.put("ic_menu_sidebar_open", CommonMainDrawable0.ic_menu_sidebar_open)
  map.put("ic_menu_vip", CommonMainDrawable0.ic_menu_vip)
  map.put("ic_menu_webcups", CommonMainDrawable0.ic_menu_webcups)
  map.put("ic_services_avatar", CommonMainDrawable0.ic_services_avatar)
  map.put("ic_services_comp_freecup", CommonMainDrawable0.ic_services_comp_freecup)
  map.put("ic_services_comp_ladders", CommonMainDrawable0.ic_services_comp_ladders)
  map.put("ic_services_comp_moneycup", CommonMainDrawable0.ic_services_comp_moneycup)
  map.put("ic_services_comp_superseries", CommonMainDrawable0.ic_services_comp_superseries)
  // This key, the property, the init function and the file name all use the spelling "tounaments".
  // A name lookup must use exactly that spelling, and changing only one of the four would make the
  // key, the property and the file disagree.
  map.put("ic_services_comp_tounaments", CommonMainDrawable0.ic_services_comp_tounaments)
  map.put("ic_services_comp_webcups", CommonMainDrawable0.ic_services_comp_webcups)
  map.put("ic_services_debug", CommonMainDrawable0.ic_services_debug)
  map.put("ic_services_documents", CommonMainDrawable0.ic_services_documents)
  map.put("ic_services_invite", CommonMainDrawable0.ic_services_invite)
  map.put("ic_services_premium", CommonMainDrawable0.ic_services_premium)
  map.put("ic_services_promocode", CommonMainDrawable0.ic_services_promocode)
  map.put("ic_services_shop", CommonMainDrawable0.ic_services_shop)
  map.put("ic_services_support_help", CommonMainDrawable0.ic_services_support_help)
  map.put("ic_services_support_report", CommonMainDrawable0.ic_services_support_report)
  map.put("ic_services_tasks", CommonMainDrawable0.ic_services_tasks)
  map.put("launcher_ch_t2", CommonMainDrawable0.launcher_ch_t2)
  map.put("logo_ch_t2", CommonMainDrawable0.logo_ch_t2)
  map.put("placeholder", CommonMainDrawable0.placeholder)
  // "src" is added like the others, even though its file path below has no extension.
  map.put("src", CommonMainDrawable0.src)
}

/**
 * Each Res.drawable property is a getter, not a stored value. Every read goes to the matching
 * CommonMainDrawable0 member, which is the same member the collector stores under "art_crown".
 */
internal val Res.drawable.art_crown: DrawableResource
  get() = CommonMainDrawable0.art_crown

/**
 * Builds the resource with id "drawable:art_crown" and a single item. The empty qualifier set
 * makes the item apply under every locale, theme and density, and the offset and size of -1 tell
 * the library to read the whole file rather than a slice of it.
 */
internal fun init_art_crown(): DrawableResource = DrawableResource("drawable:art_crown", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/art_crown.xml", -1, -1),
      ))

internal val Res.drawable.ic_avatar: DrawableResource
  get() = CommonMainDrawable0.ic_avatar

/**
 * Like every init_ function here, this one calls the DrawableResource constructor each time, so
 * each call yields a new object.
 */
internal fun init_ic_avatar(): DrawableResource = DrawableResource("drawable:ic_avatar", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_avatar.xml", -1, -1),
      ))

internal val Res.drawable.ic_bell2: DrawableResource
  get() = CommonMainDrawable0.ic_bell2

/**
 * Worked example: map key "ic_bell2", id "drawable:ic_bell2", file ".../drawable/ic_bell2.xml".
 * The part of the id after the prefix equals the map key, and the file name adds only the
 * extension.
 */
internal fun init_ic_bell2(): DrawableResource = DrawableResource("drawable:ic_bell2", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_bell2.xml", -1, -1),
      ))

internal val Res.drawable.ic_menu_bell: DrawableResource
  get() = CommonMainDrawable0.ic_menu_bell

internal fun init_ic_menu_bell(): DrawableResource = DrawableResource("drawable:ic_menu_bell", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_menu_bell.xml", -1, -1),
      ))

internal val Res.drawable.ic_menu_cups: DrawableResource
  get() = CommonMainDrawable0.ic_menu_cups

internal fun init_ic_menu_cups(): DrawableResource = DrawableResource("drawable:ic_menu_cups", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_menu_cups.xml", -1, -1),
      ))

internal val Res.drawable.ic_menu_ladder: DrawableResource
  get() = CommonMainDrawable0.ic_menu_ladder

internal fun init_ic_menu_ladder(): DrawableResource = DrawableResource("drawable:ic_menu_ladder", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_menu_ladder.xml", -1, -1),
      ))

internal val Res.drawable.ic_menu_main: DrawableResource
  get() = CommonMainDrawable0.ic_menu_main

internal fun init_ic_menu_main(): DrawableResource = DrawableResource("drawable:ic_menu_main", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_menu_main.xml", -1, -1),
      ))

internal val Res.drawable.ic_menu_profile: DrawableResource
  get() = CommonMainDrawable0.ic_menu_profile

internal fun init_ic_menu_profile(): DrawableResource = DrawableResource("drawable:ic_menu_profile", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_menu_profile.xml", -1, -1),
      ))

internal val Res.drawable.ic_menu_services: DrawableResource
  get() = CommonMainDrawable0.ic_menu_services

internal fun init_ic_menu_services(): DrawableResource = DrawableResource("drawable:ic_menu_services", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_menu_services.xml", -1, -1),
      ))

internal val Res.drawable.ic_menu_shop: DrawableResource
  get() = CommonMainDrawable0.ic_menu_shop

internal fun init_ic_menu_shop(): DrawableResource = DrawableResource("drawable:ic_menu_shop", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_menu_shop.xml", -1, -1),
      ))

/**
 * Each remaining property follows the art_crown pattern: it reads one CommonMainDrawable0 member,
 * and its name matches the map key for that member.
 */
internal val Res.drawable.ic_menu_sidebar_close: DrawableResource
  get() = CommonMainDrawable0.ic_menu_sidebar_close

/**
 * Sidebar close and sidebar open are two independent resources with separate ids and files.
 * Nothing here links them, so each needs its own map entry, property and init function.
 */
internal fun init_ic_menu_sidebar_close(): DrawableResource = DrawableResource("drawable:ic_menu_sidebar_close", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_menu_sidebar_close.xml", -1, -1),
      ))

internal val Res.drawable.ic_menu_sidebar_open: DrawableResource
  get() = CommonMainDrawable0.ic_menu_sidebar_open

internal fun init_ic_menu_sidebar_open(): DrawableResource = DrawableResource("drawable:ic_menu_sidebar_open", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_menu_sidebar_open.xml", -1, -1),
      ))

internal val Res.drawable.ic_menu_vip: DrawableResource
  get() = CommonMainDrawable0.ic_menu_vip

internal fun init_ic_menu_vip(): DrawableResource = DrawableResource("drawable:ic_menu_vip", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_menu_vip.xml", -1, -1),
      ))

internal val Res.drawable.ic_menu_webcups: DrawableResource
  get() = CommonMainDrawable0.ic_menu_webcups

internal fun init_ic_menu_webcups(): DrawableResource = DrawableResource("drawable:ic_menu_webcups", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_menu_webcups.xml", -1, -1),
      ))

/**
 * Separate from ic_avatar: it has a different id, map key and file, even though the names overlap.
 */
internal val Res.drawable.ic_services_avatar: DrawableResource
  get() = CommonMainDrawable0.ic_services_avatar

internal fun init_ic_services_avatar(): DrawableResource = DrawableResource("drawable:ic_services_avatar", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_services_avatar.xml", -1, -1),
      ))

internal val Res.drawable.ic_services_comp_freecup: DrawableResource
  get() = CommonMainDrawable0.ic_services_comp_freecup

internal fun init_ic_services_comp_freecup(): DrawableResource = DrawableResource("drawable:ic_services_comp_freecup", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_services_comp_freecup.xml", -1, -1),
      ))

internal val Res.drawable.ic_services_comp_ladders: DrawableResource
  get() = CommonMainDrawable0.ic_services_comp_ladders

internal fun init_ic_services_comp_ladders(): DrawableResource = DrawableResource("drawable:ic_services_comp_ladders", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_services_comp_ladders.xml", -1, -1),
      ))

internal val Res.drawable.ic_services_comp_moneycup: DrawableResource
  get() = CommonMainDrawable0.ic_services_comp_moneycup

internal fun init_ic_services_comp_moneycup(): DrawableResource = DrawableResource("drawable:ic_services_comp_moneycup", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_services_comp_moneycup.xml", -1, -1),
      ))

internal val Res.drawable.ic_services_comp_superseries: DrawableResource
  get() = CommonMainDrawable0.ic_services_comp_superseries

internal fun init_ic_services_comp_superseries(): DrawableResource = DrawableResource("drawable:ic_services_comp_superseries", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_services_comp_superseries.xml", -1, -1),
      ))

internal val Res.drawable.ic_services_comp_tounaments: DrawableResource
  get() = CommonMainDrawable0.ic_services_comp_tounaments

/**
 * The id and path keep the same "tounaments" spelling as the map key, so the file on disk must
 * carry that name for the path to resolve.
 */
internal fun init_ic_services_comp_tounaments(): DrawableResource = DrawableResource("drawable:ic_services_comp_tounaments", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_services_comp_tounaments.xml", -1, -1),
      ))

internal val Res.drawable.ic_services_comp_webcups: DrawableResource
  get() = CommonMainDrawable0.ic_services_comp_webcups

internal fun init_ic_services_comp_webcups(): DrawableResource = DrawableResource("drawable:ic_services_comp_webcups", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_services_comp_webcups.xml", -1, -1),
      ))

internal val Res.drawable.ic_services_debug: DrawableResource
  get() = CommonMainDrawable0.ic_services_debug

internal fun init_ic_services_debug(): DrawableResource = DrawableResource("drawable:ic_services_debug", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_services_debug.xml", -1, -1),
      ))

internal val Res.drawable.ic_services_documents: DrawableResource
  get() = CommonMainDrawable0.ic_services_documents

internal fun init_ic_services_documents(): DrawableResource = DrawableResource("drawable:ic_services_documents", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_services_documents.xml", -1, -1),
      ))

internal val Res.drawable.ic_services_invite: DrawableResource
  get() = CommonMainDrawable0.ic_services_invite

internal fun init_ic_services_invite(): DrawableResource = DrawableResource("drawable:ic_services_invite", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_services_invite.xml", -1, -1),
      ))

internal val Res.drawable.ic_services_premium: DrawableResource
  get() = CommonMainDrawable0.ic_services_premium

internal fun init_ic_services_premium(): DrawableResource = DrawableResource("drawable:ic_services_premium", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_services_premium.xml", -1, -1),
      ))

internal val Res.drawable.ic_services_promocode: DrawableResource
  get() = CommonMainDrawable0.ic_services_promocode

/**
 * Like the other init functions, this one takes no arguments and reads no state, so its result
 * depends only on the literals written here.
 */
internal fun init_ic_services_promocode(): DrawableResource = DrawableResource("drawable:ic_services_promocode", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_services_promocode.xml", -1, -1),
      ))

internal val Res.drawable.ic_services_shop: DrawableResource
  get() = CommonMainDrawable0.ic_services_shop

internal fun init_ic_services_shop(): DrawableResource = DrawableResource("drawable:ic_services_shop", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_services_shop.xml", -1, -1),
      ))

internal val Res.drawable.ic_services_support_help: DrawableResource
  get() = CommonMainDrawable0.ic_services_support_help

internal fun init_ic_services_support_help(): DrawableResource = DrawableResource("drawable:ic_services_support_help", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_services_support_help.xml", -1, -1),
      ))

internal val Res.drawable.ic_services_support_report: DrawableResource
  get() = CommonMainDrawable0.ic_services_support_report

internal fun init_ic_services_support_report(): DrawableResource = DrawableResource("drawable:ic_services_support_report", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_services_support_report.xml", -1, -1),
      ))

internal val Res.drawable.ic_services_tasks: DrawableResource
  get() = CommonMainDrawable0.ic_services_tasks

internal fun init_ic_services_tasks(): DrawableResource = DrawableResource("drawable:ic_services_tasks", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/ic_services_tasks.xml", -1, -1),
      ))

internal val Res.drawable.launcher_ch_t2: DrawableResource
  get() = CommonMainDrawable0.launcher_ch_t2

/**
 * launcher_ch_t2 and logo_ch_t2 are built the same way as the icons. Nothing in this file treats
 * them differently, so any special use comes from their callers.
 */
internal fun init_launcher_ch_t2(): DrawableResource = DrawableResource("drawable:launcher_ch_t2", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/launcher_ch_t2.xml", -1, -1),
      ))

internal val Res.drawable.logo_ch_t2: DrawableResource
  get() = CommonMainDrawable0.logo_ch_t2

internal fun init_logo_ch_t2(): DrawableResource = DrawableResource("drawable:logo_ch_t2", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/logo_ch_t2.xml", -1, -1),
      ))

internal val Res.drawable.placeholder: DrawableResource
  get() = CommonMainDrawable0.placeholder

/**
 * The only entry that points at a .jpg rather than an .xml file. The DrawableResource and
 * ResourceItem are built the same way as the rest, so the file type shows only in the path.
 */
internal fun init_placeholder(): DrawableResource = DrawableResource("drawable:placeholder", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/placeholder.jpg", -1, -1),
      ))

internal val Res.drawable.src: DrawableResource
  get() = CommonMainDrawable0.src

/**
 * The path ends in a bare "src" with no extension, and the id is "drawable:src". Otherwise the
 * item is built like the others, with no qualifiers and -1 for offset and size.
 */
internal fun init_src(): DrawableResource = DrawableResource("drawable:src", setOf(
        ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/drawable/src", -1, -1),
      ))
