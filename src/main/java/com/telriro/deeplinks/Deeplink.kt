/*
 * Maps an incoming URI or path string to one of a fixed set of app destinations, or to null when
 * nothing matches. The Uri overload folds a dotless host into the path. The string overload then
 * normalizes the leading slash, splits the path into segments and tests it against route prefixes
 * read from string resources. Those prefixes load when the companion is first touched, so the
 * application context must be set by then.
 */
package com.telriro.deeplinks

import android.net.Uri
import com.telriro.ApplicationProvider
import com.telriro.R

sealed class Deeplink {

    object Home : Deeplink()
    object Offers: Deeplink()
    object Shops : Deeplink()
    object Delivery: Deeplink()
    object Orders: Deeplink()
    object Favorites: Deeplink()
    object Cabinet: Deeplink()

    data class Category(val menuId: String) : Deeplink()
    data class Product(val apiId: String, val menuId: String?) : Deeplink()
    data class Offer(val id: String) : Deeplink()
    data class PromoCode(val promo: String) : Deeplink()

    object ShoppingCart : Deeplink()

    /**
     * Only the object cases use this, because data classes generate their own toString; the result
     * is the simple class name, a newline, then the default identity string.
     */
    override fun toString(): String {
        return "${javaClass.simpleName}\n${super.toString()}"
    }

    /**
     * Flags five destinations, but parse never returns ShoppingCart, so a parsed link can set it
     * only through the other four.
     */
    val isPrivate: Boolean
        get() = this is Orders
                || this is Favorites
                || this is Cabinet
                || this is PromoCode
                || this is ShoppingCart

    companion object {

        private val LINK_OFFERS = ApplicationProvider.appContext.resources.getString(R.string.deeplink_offers)
        private val LINK_SHOPS = ApplicationProvider.appContext.resources.getString(R.string.deeplink_addresses)
        private val LINK_DELIVERY_INFO = ApplicationProvider.appContext.resources.getString(R.string.deeplink_delivery_info)
        private val LINK_CATEGORY = ApplicationProvider.appContext.resources.getString(R.string.deeplink_menu)
        private val LINK_PRODUCT = ApplicationProvider.appContext.resources.getString(R.string.deeplink_product)
        private val LINK_ORDERS = ApplicationProvider.appContext.resources.getString(R.string.deeplink_orders)
        private val LINK_FAVORITES = ApplicationProvider.appContext.resources.getString(R.string.deeplink_favorites)
        private val LINK_CABINET = ApplicationProvider.appContext.resources.getString(R.string.deeplink_cabinet)
        private val LINK_PROMO_CODE = ApplicationProvider.appContext.resources.getString(R.string.deeplink_promo_code)

        fun parse(incomingURI: Uri): Deeplink? {
            val path = incomingURI.path ?: ""
            val host = incomingURI.host.orEmpty()
            // A host without a dot becomes the first path segment, so host "offers" with path "/5"
            // gives "/offers/5". A dotted host is dropped, and a null path counts as empty.
            val fixedPath = if (host.isNotEmpty() && host.contains('.').not()) "/$host$path" else path
            return parse(fixedPath)
        }

        fun parse(incomingPath: String): Deeplink? {
            // A missing leading slash is added so "offers/5" and "/offers/5" match alike; an empty
            // string stays empty and maps to Home.
            val path = if (incomingPath.isNotEmpty() && incomingPath.startsWith('/').not()) "/$incomingPath" else incomingPath
            // "/a/12/x" gives ["a","12","x"]. Trailing slashes are dropped first, so "/a/" has
            // size 1.
            val params = path.drop(1).trimEnd('/').split('/')
            // Branches are tried top to bottom with plain startsWith, so when one prefix begins
            // another, the earlier branch wins and reordering changes results.
            return when {
                path.isEmpty() || path == "/"       -> Deeplink.Home
                path.startsWith(LINK_SHOPS)         -> Deeplink.Shops
                path.startsWith(LINK_DELIVERY_INFO) -> Deeplink.Delivery
                path.startsWith(LINK_ORDERS)        -> Deeplink.Orders
                path.startsWith(LINK_FAVORITES)     -> Deeplink.Favorites
                path.startsWith(LINK_CABINET)       -> Deeplink.Cabinet
                // Exactly two segments, such as "/x/42", give one Offer with id "42"; any other
                // count opens the offers list.
                path.startsWith(LINK_OFFERS)        -> when (params.size) {
                    2    -> Deeplink.Offer(id = params[1])
                    else -> Deeplink.Offers
                }
                path.startsWith(LINK_PRODUCT)       -> when (params.size) {
                    2    -> Deeplink.Product(apiId = params[1], menuId = null)
                    else -> null
                }
                path.startsWith(LINK_PROMO_CODE)    -> when (params.size) {
                    2    -> Deeplink.PromoCode(promo = params[1])
                    else -> null
                }
                // Three segments read as menu then product, so "/x/7/abc" gives Product with apiId
                // "abc" and menuId "7".
                path.startsWith(LINK_CATEGORY)      -> when (params.size) {
                    3    -> Deeplink.Product(apiId = params[2], menuId = params[1])
                    2    -> Deeplink.Category(menuId = params[1])
                    else -> null
                }
                else                                          -> null
            }
        }
    }
}
