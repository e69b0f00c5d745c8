package esport.app_shared.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

/**
 * The opt-in covers the whole object, so members here can use InternalResourceApi-marked APIs
 * without each repeating it.
 */
@OptIn(InternalResourceApi::class)
internal object CommonMainString0 {
  /**
   * Each resource is built only on first read and then cached, so untouched strings cost nothing.
   * Kotlin's default lazy is synchronized, so concurrent first reads share one instance.
   */
  public val app_name: StringResource by 
      lazy { init_app_name() }

  public val back_button: StringResource by 
      lazy { init_back_button() }

  public val cancel: StringResource by 
      lazy { init_cancel() }

  public val chocolate: StringResource by 
      lazy { init_chocolate() }

  public val choose_flavor: StringResource by 
      lazy { init_choose_flavor() }

  public val choose_pickup_date: StringResource by 
      lazy { init_choose_pickup_date() }

  public val coffee: StringResource by 
      lazy { init_coffee() }

  public val cupcakes: StringResource by 
      lazy { init_cupcakes() }

  public val flavor: StringResource by 
      lazy { init_flavor() }

  public val new_cupcake_order: StringResource by 
      lazy { init_new_cupcake_order() }

  public val next: StringResource by 
      lazy { init_next() }

  public val one_cupcake: StringResource by 
      lazy { init_one_cupcake() }

  public val order_cupcakes: StringResource by 
      lazy { init_order_cupcakes() }

  public val order_details: StringResource by 
      lazy { init_order_details() }

  public val order_summary: StringResource by 
      lazy { init_order_summary() }

  public val pickup_date: StringResource by 
      lazy { init_pickup_date() }

  public val quantity: StringResource by 
      lazy { init_quantity() }

  public val red_velvet: StringResource by 
      lazy { init_red_velvet() }

  public val salted_caramel: StringResource by 
      lazy { init_salted_caramel() }

  public val send: StringResource by 
      lazy { init_send() }

  public val six_cupcakes: StringResource by 
      lazy { init_six_cupcakes() }

  public val special_flavor: StringResource by 
      lazy { init_special_flavor() }

  public val subtotal_price: StringResource by 
      lazy { init_subtotal_price() }

  public val total_price: StringResource by 
      lazy { init_total_price() }

  public val twelve_cupcakes: StringResource by 
      lazy { init_twelve_cupcakes() }

  public val vanilla: StringResource by 
      lazy { init_vanilla() }
}
