/*
 * Turns a parsed Deeplink into one navigation call on a weakly held parent. Numeric product ids
 * open at once, while other ids first go through a callback lookup in the data layer. Destinations
 * with no branch, such as Home and Shops, do nothing.
 */
package com.telriro.deeplinks

import com.telriro.ApplicationProvider
import com.telriro.db.DataLayerInterface
import java.lang.ref.WeakReference

class DeeplinkProcessor(
        private val dataSource: DataLayerInterface? = ApplicationProvider.appDic.dataLayer,
        delegate: OldStyleParent
) {

    /**
     * Held weakly, so the processor does not keep the parent reachable; once it is cleared,
     * process returns without acting.
     */
    private val delegate: WeakReference<OldStyleParent> = WeakReference(delegate)

    fun process(link: Deeplink) {
        val delegate = delegate.get() ?: return
        when (link) {
            is Deeplink.Product      -> {
                // "123" opens product 123 directly, while "abc" goes to the lookup, which is
                // skipped when dataSource is null.
                val productId = link.apiId.toLongOrNull()
                when {
                    productId != null -> delegate.showProductFragment(productId)
                    else              -> dataSource?.getProductByTextId(link.apiId) { product ->

                        if (product == null) return@getProductByTextId
                        // The lambda captures the local strong delegate, keeping the parent
                        // reachable until the lookup answers; a null product is ignored.
                        delegate.showProductFragment(product.id)
                    }
                }
            }
            is Deeplink.Category     -> delegate.onCategorySelected(link.menuId)
            is Deeplink.Cabinet      -> delegate.showOfficeFragment()
            is Deeplink.Orders       -> delegate.showOrderList()
            is Deeplink.Offers       -> delegate.showOffersFragment()
            is Deeplink.Offer        -> delegate.showOfferFragment(link.id)
            is Deeplink.PromoCode    -> delegate.checkPromoCode(link.promo)
            is Deeplink.Delivery     -> delegate.showDeliveryMap()
            is Deeplink.Favorites    -> {
            } //TODO favorites fragment
            is Deeplink.ShoppingCart -> delegate.showShoppingCart()
            else                     -> {
            }
        }
    }

    interface OldStyleParent {

        fun showProductFragment(productId: Long): Unit?
        fun showOfficeFragment()
        fun showOrderList()
        fun showOffersFragment()
        fun showOfferFragment(id: String)
        fun checkPromoCode(promo: String)
        fun showDeliveryMap()
        fun showShoppingCart()

        fun onCategorySelected(menuId: String): Unit?

    }

}
