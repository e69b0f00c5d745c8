package ru.melvivan.esport.android

import ru.melvivan.esport.android.ui.web.WebViewComponent

internal class SharedWebViewHolder(private val context: EsportApp) {

  private val holder: HashMap<SharedWebViewContext, MutableSet<WebViewComponent>> = HashMap()

  /**
   * A non-null cacheable overrides the per-context rule. Null falls back to cacheable(ctx).
   */
  fun acquire(ctx: SharedWebViewContext, init: () -> WebViewComponent, cacheable: Boolean?): WebViewComponent {

    // Reuse a cached view that is not currently attached
    holder[ctx]?.find { !it.isAttached() }?.also {
      return@acquire it
    }

    val component = init()

    // An explicit true caches any context, even beyond the two-portal limit.
    if (cacheable ?: cacheable(ctx)) {
      val list = holder.getOrPut(ctx, { HashSet() })
      list.add(component)
    }

    return component
  }

  // Only portal views are cached, at most two of them
  fun cacheable(ctx: SharedWebViewContext): Boolean = when (ctx) {
    SharedWebViewContext.CH_PORTAL -> (holder[ctx]?.size ?: 0) < 2
    SharedWebViewContext.CH_AUTH -> false
    SharedWebViewContext.GENERAL -> false
  }

  fun clear() {
    // This only drops the references; the cached components are left as they are.
    holder.clear()
  }

}
