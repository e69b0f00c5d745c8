/*
 * Keys under which SharedWebViewHolder groups and caches web view components.
 */
package ru.melvivan.esport.android

enum class SharedWebViewContext {
  CH_PORTAL, CH_AUTH, GENERAL,
}
