/*
 * Holds one DrawableResource property per drawable, each backed by a lazy delegate that calls its
 * matching init_ function. Loading the object builds nothing; a property's init_ runs on its first
 * read, and the result is cached, so later reads return the same instance. Kotlin's default lazy
 * is synchronized, so concurrent first reads still run each init_ once. Reading one property
 * leaves all the others unbuilt.
 */
package esport.app_shared.generated.resources

import org.jetbrains.compose.resources.DrawableResource

/**
 * Internal singleton; it is created on first reference, and that alone triggers none of the init_
 * calls.
 */
internal object CommonMainDrawable0 {
  /**
   * Each entry pairs a property with an init_ function of the same suffix, so renaming one without
   * the other breaks the reference at compile time.
   */
  public val art_crown: DrawableResource by 
      lazy { init_art_crown() }

  public val ic_avatar: DrawableResource by 
      lazy { init_ic_avatar() }

  public val ic_bell2: DrawableResource by 
      lazy { init_ic_bell2() }

  public val ic_menu_bell: DrawableResource by 
      lazy { init_ic_menu_bell() }

  public val ic_menu_cups: DrawableResource by 
      lazy { init_ic_menu_cups() }

  public val ic_menu_ladder: DrawableResource by 
      lazy { init_ic_menu_ladder() }

  public val ic_menu_main: DrawableResource by 
      lazy { init_ic_menu_main() }

  public val ic_menu_profile: DrawableResource by 
      lazy { init_ic_menu_profile() }

  public val ic_menu_services: DrawableResource by 
      lazy { init_ic_menu_services() }

  public val ic_menu_shop: DrawableResource by 
      lazy { init_ic_menu_shop() }

  public val ic_menu_sidebar_close: DrawableResource by 
      lazy { init_ic_menu_sidebar_close() }

  public val ic_menu_sidebar_open: DrawableResource by 
      lazy { init_ic_menu_sidebar_open() }

  public val ic_menu_vip: DrawableResource by 
      lazy { init_ic_menu_vip() }

  public val ic_menu_webcups: DrawableResource by 
      lazy { init_ic_menu_webcups() }

  public val ic_services_avatar: DrawableResource by 
      lazy { init_ic_services_avatar() }

  public val ic_services_comp_freecup: DrawableResource by 
      lazy { init_ic_services_comp_freecup() }

  public val ic_services_comp_ladders: DrawableResource by 
      lazy { init_ic_services_comp_ladders() }

  public val ic_services_comp_moneycup: DrawableResource by 
      lazy { init_ic_services_comp_moneycup() }

  public val ic_services_comp_superseries: DrawableResource by 
      lazy { init_ic_services_comp_superseries() }

  public val ic_services_comp_tounaments: DrawableResource by 
      lazy { init_ic_services_comp_tounaments() }

  public val ic_services_comp_webcups: DrawableResource by 
      lazy { init_ic_services_comp_webcups() }

  public val ic_services_debug: DrawableResource by 
      lazy { init_ic_services_debug() }

  public val ic_services_documents: DrawableResource by 
      lazy { init_ic_services_documents() }

  public val ic_services_invite: DrawableResource by 
      lazy { init_ic_services_invite() }

  public val ic_services_premium: DrawableResource by 
      lazy { init_ic_services_premium() }

  public val ic_services_promocode: DrawableResource by 
      lazy { init_ic_services_promocode() }

  public val ic_services_shop: DrawableResource by 
      lazy { init_ic_services_shop() }

  public val ic_services_support_help: DrawableResource by 
      lazy { init_ic_services_support_help() }

  public val ic_services_support_report: DrawableResource by 
      lazy { init_ic_services_support_report() }

  public val ic_services_tasks: DrawableResource by 
      lazy { init_ic_services_tasks() }

  public val launcher_ch_t2: DrawableResource by 
      lazy { init_launcher_ch_t2() }

  public val logo_ch_t2: DrawableResource by 
      lazy { init_logo_ch_t2() }

  /**
   * Like every property here, this one is read-only: the delegate offers no setter, so the cached
   * resource cannot be replaced at runtime.
   */
  public val placeholder: DrawableResource by 
      lazy { init_placeholder() }

  /**
   * Any exception thrown by init_src reaches the reader, and because lazy caches only a successful
   * result, the next read runs init_src again.
   */
  public val src: DrawableResource by 
      lazy { init_src() }
}
