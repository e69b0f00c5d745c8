/*
 * Holds one banner's optional cover URL and its link path.
 */
package ru.melvivan.esport.android.ui.data

data class BannerModel(val coverUrl: String?, val link: String)
