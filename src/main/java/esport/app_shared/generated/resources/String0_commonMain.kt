/*
 * Exposes twenty-six fixed UI strings as StringResource handles whose text lives in one shared
 * strings file under composeResources. Each string has three parts that chain together: a
 * Res.string extension getter, a lazily initialised property on CommonMainString0, and a private
 * init function that builds the StringResource from its id, its key and one byte range in the
 * file. The collector function walks the same twenty-six properties to fill a map keyed by
 * resource name, so lookups by text key and by typed accessor resolve to the same objects. No call
 * order is required, because every property initialises itself on first read.
 */
package esport.app_shared.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Fills the caller's map in place and returns nothing, so the caller owns the map and decides its
 * lifetime. Each put reads a CommonMainString0 property, which forces that property's lazy
 * initialiser, so after one call all twenty-six StringResource objects exist. An existing entry
 * under the same key is overwritten, and calling twice just puts the same instances again.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key repeats the key field set in the matching init function, for example "app_name"
  // maps to an object whose key is also "app_name". Renaming one without the other would break
  // lookups by name.
  map.put("app_name", CommonMainString0.app_name)
  map.put("back_button", CommonMainString0.back_button)
  map.put("cancel", CommonMainString0.cancel)
  map.put("chocolate", CommonMainString0.chocolate)
  map.put("choose_flavor", CommonMainString0.choose_flavor)
  map.put("choose_pickup_date", CommonMainString0.choose_pickup_date)
  map.put("coffee", CommonMainString0.coffee)
  map.put("cupcakes", CommonMainString0.cupcakes)
  map.put("flavor", CommonMainString0.flavor)
  map.put("new_cupcake_order", CommonMainString0.new_cupcake_order)
  map.put("next", CommonMainString0.next)
  map.put("one_cupcake", CommonMainString0.one_cupcake)
  map.put("order_cupcakes", CommonMainString0.order_cupcakes)
  map.put("order_details", CommonMainString0.order_details)
  map.put("order_summary", CommonMainString0.order_summary)
  map.put("pickup_date", CommonMainString0.pickup_date)
  map.put("quantity", CommonMainString0.quantity)
  map.put("red_velvet", CommonMainString0.red_velvet)
  map.put("salted_caramel", CommonMainString0.salted_caramel)
  map.put("send", CommonMainString0.send)
  map.put("six_cupcakes", CommonMainString0.six_cupcakes)
  map.put("special_flavor", CommonMainString0.special_flavor)
  map.put("subtotal_price", CommonMainString0.subtotal_price)
  map.put("total_price", CommonMainString0.total_price)
  map.put("twelve_cupcakes", CommonMainString0.twelve_cupcakes)
  // Keys are added in alphabetical order, matching the order of the byte offsets in the shared
  // file, which grow from 10 for app_name to 1005 for vanilla.
  map.put("vanilla", CommonMainString0.vanilla)
}

/**
 * Holds one StringResource per string key, each behind its own lazy delegate, so reading one
 * property builds only that resource. Every Res.string getter and the collector read from this
 * object, so each key has exactly one shared instance.
 */
internal object CommonMainString0 {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first reads from several threads still
   * run init_app_name only once and all callers see the same object.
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

/**
 * The getter adds no logic of its own and only forwards to the cached property, so repeated reads
 * return the identical instance rather than building a new StringResource.
 */
internal val Res.string.app_name: StringResource
  get() = CommonMainString0.app_name

/**
 * The ResourceItem arguments are an empty qualifier set, the file path, a byte offset and a byte
 * size. With no qualifiers this is the only variant listed for the key. Its entry starts at byte
 * 10 and is 28 bytes long, so it ends before byte 38.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_app_name(): StringResource = StringResource(
  id = "string:app_name", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 10, 28),
  ), 
  key = "app_name",
)

internal val Res.string.back_button: StringResource
  get() = CommonMainString0.back_button

/**
 * The offsets leave one byte between entries: app_name covers bytes 10 to 37, and this entry
 * starts at 10 + 28 + 1 = 39. Changing the file contents without updating every later offset would
 * make the reads land on the wrong bytes.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_back_button(): StringResource = StringResource(
  id = "string:back_button", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 39, 27),
  ), 
  key = "back_button",
)

internal val Res.string.cancel: StringResource
  get() = CommonMainString0.cancel

/**
 * Worked check of the same spacing: back_button starts at 39 and is 27 bytes long, so 39 + 27 + 1
 * = 67, which is this entry's offset.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_cancel(): StringResource = StringResource(
  id = "string:cancel", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 67, 22),
  ), 
  key = "cancel",
)

internal val Res.string.chocolate: StringResource
  get() = CommonMainString0.chocolate

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_chocolate(): StringResource = StringResource(
  id = "string:chocolate", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 90, 29),
  ), 
  key = "chocolate",
)

internal val Res.string.choose_flavor: StringResource
  get() = CommonMainString0.choose_flavor

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_choose_flavor(): StringResource = StringResource(
  id = "string:choose_flavor", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 120, 41),
  ), 
  key = "choose_flavor",
)

internal val Res.string.choose_pickup_date: StringResource
  get() = CommonMainString0.choose_pickup_date

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_choose_pickup_date(): StringResource = StringResource(
  id = "string:choose_pickup_date", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 162, 50),
  ), 
  key = "choose_pickup_date",
)

internal val Res.string.coffee: StringResource
  get() = CommonMainString0.coffee

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_coffee(): StringResource = StringResource(
  id = "string:coffee", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 213, 22),
  ), 
  key = "coffee",
)

internal val Res.string.cupcakes: StringResource
  get() = CommonMainString0.cupcakes

/**
 * The id puts the prefix "string:" before the key, while key holds the bare name. The map filled
 * by the collector is keyed by the bare name, not by the id.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_cupcakes(): StringResource = StringResource(
  id = "string:cupcakes", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 236, 36),
  ), 
  key = "cupcakes",
)

internal val Res.string.flavor: StringResource
  get() = CommonMainString0.flavor

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_flavor(): StringResource = StringResource(
  id = "string:flavor", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 273, 22),
  ), 
  key = "flavor",
)

internal val Res.string.new_cupcake_order: StringResource
  get() = CommonMainString0.new_cupcake_order

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_new_cupcake_order(): StringResource = StringResource(
  id = "string:new_cupcake_order", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 296, 49),
  ), 
  key = "new_cupcake_order",
)

internal val Res.string.next: StringResource
  get() = CommonMainString0.next

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_next(): StringResource = StringResource(
  id = "string:next", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 346, 20),
  ), 
  key = "next",
)

internal val Res.string.one_cupcake: StringResource
  get() = CommonMainString0.one_cupcake

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_one_cupcake(): StringResource = StringResource(
  id = "string:one_cupcake", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 367, 35),
  ), 
  key = "one_cupcake",
)

internal val Res.string.order_cupcakes: StringResource
  get() = CommonMainString0.order_cupcakes

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_order_cupcakes(): StringResource = StringResource(
  id = "string:order_cupcakes", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 403, 42),
  ), 
  key = "order_cupcakes",
)

internal val Res.string.order_details: StringResource
  get() = CommonMainString0.order_details

/**
 * At 121 bytes this is the longest entry in the file, more than twice the size of any other, so
 * the next offset jumps further than elsewhere.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_order_details(): StringResource = StringResource(
  id = "string:order_details", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 446, 121),
  ), 
  key = "order_details",
)

internal val Res.string.order_summary: StringResource
  get() = CommonMainString0.order_summary

/**
 * Starts at 446 + 121 + 1 = 568, right after the long order_details entry, and follows the same
 * one-byte gap rule as every other pair.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_order_summary(): StringResource = StringResource(
  id = "string:order_summary", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 568, 41),
  ), 
  key = "order_summary",
)

internal val Res.string.pickup_date: StringResource
  get() = CommonMainString0.pickup_date

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_pickup_date(): StringResource = StringResource(
  id = "string:pickup_date", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 610, 35),
  ), 
  key = "pickup_date",
)

internal val Res.string.quantity: StringResource
  get() = CommonMainString0.quantity

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_quantity(): StringResource = StringResource(
  id = "string:quantity", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 646, 28),
  ), 
  key = "quantity",
)

internal val Res.string.red_velvet: StringResource
  get() = CommonMainString0.red_velvet

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_red_velvet(): StringResource = StringResource(
  id = "string:red_velvet", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 675, 34),
  ), 
  key = "red_velvet",
)

internal val Res.string.salted_caramel: StringResource
  get() = CommonMainString0.salted_caramel

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_salted_caramel(): StringResource = StringResource(
  id = "string:salted_caramel", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 710, 42),
  ), 
  key = "salted_caramel",
)

internal val Res.string.send: StringResource
  get() = CommonMainString0.send

/**
 * Spans bytes 753 to 800, which is 48 bytes and larger than the other one-word keys such as next
 * at 20 bytes or cancel at 22, so the size depends on the stored entry and not on the key's
 * length.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_send(): StringResource = StringResource(
  id = "string:send", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 753, 48),
  ), 
  key = "send",
)

internal val Res.string.six_cupcakes: StringResource
  get() = CommonMainString0.six_cupcakes

/**
 * Follows send at 753 + 48 + 1 = 802. Inserting or lengthening any entry before this point shifts
 * this offset and every one after it.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_six_cupcakes(): StringResource = StringResource(
  id = "string:six_cupcakes", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 802, 36),
  ), 
  key = "six_cupcakes",
)

internal val Res.string.special_flavor: StringResource
  get() = CommonMainString0.special_flavor

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_special_flavor(): StringResource = StringResource(
  id = "string:special_flavor", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 839, 42),
  ), 
  key = "special_flavor",
)

internal val Res.string.subtotal_price: StringResource
  get() = CommonMainString0.subtotal_price

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_subtotal_price(): StringResource = StringResource(
  id = "string:subtotal_price", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 882, 42),
  ), 
  key = "subtotal_price",
)

internal val Res.string.total_price: StringResource
  get() = CommonMainString0.total_price

/**
 * The offsets stay in order even here: subtotal_price ends at 882 + 42 - 1 = 923, and this entry
 * starts at 925 after the single separating byte.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_total_price(): StringResource = StringResource(
  id = "string:total_price", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 925, 35),
  ), 
  key = "total_price",
)

internal val Res.string.twelve_cupcakes: StringResource
  get() = CommonMainString0.twelve_cupcakes

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_twelve_cupcakes(): StringResource = StringResource(
  id = "string:twelve_cupcakes", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 961, 43),
  ), 
  key = "twelve_cupcakes",
)

internal val Res.string.vanilla: StringResource
  get() = CommonMainString0.vanilla

/**
 * Last entry in the file, starting at 1005 with 27 bytes, so it reads up to byte 1031. No later
 * entry depends on its position, but it still requires the exact offsets of everything before it.
 */
@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
private fun init_vanilla(): StringResource = StringResource(
  id = "string:vanilla", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/esport.app_shared.generated.resources/values/strings.commonMain.cvr", 1005, 27),
  ), 
  key = "vanilla",
)
