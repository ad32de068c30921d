/*
 * Shows the cart's products in a RecyclerView and reuses the catalog's diff callback to work out
 * which items changed. Creating a holder inflates the regular product row and gives it the tap
 * delegate. Binding fills the whole row when there is no payload. When the first payload is a
 * Bundle, binding only refreshes the cart count shown in the row.
 */
package com.telriro.ui.checkoutflow.cart.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.telriro.databinding.ListItemProductRegularBinding
import com.telriro.network.model.Product
import com.telriro.ui.catalogflow.productlist.ProductsPageAdapter

class CartContentAdapter(
    private val tapDelegate: ProductsPageAdapter.TapDelegate
): ListAdapter<Product, CartProductItemViewHolder>(ProductsPageAdapter.diffCallback) {

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartProductItemViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding = ListItemProductRegularBinding.inflate(inflater, parent, false)
		return CartProductItemViewHolder(binding, tapDelegate)
	}

	override fun onBindViewHolder(
		holder: CartProductItemViewHolder,
		position: Int,
		payloads: MutableList<Any>
	) {
		// getOrNull returns null for a position outside currentList, so that position is skipped
		// and nothing is bound.
		currentList.getOrNull(position)?.also {
			if(payloads.isEmpty()) {
				holder.bind(it)
			} else {
				// Partial update: only the count in cart is refreshed
				payloads.firstOrNull()
					?.let { payload ->
						(payload as? Bundle)
							?.getInt("arg.countInCart", -1)
							?.let { count ->
								if(count != -1) {
									holder.updateCount(count)
								}
							}
					}
			}
		}
	}

	override fun onBindViewHolder(holder: CartProductItemViewHolder, position: Int) {
		// An empty payload list sends the full bind through the same body as the partial bind.
		onBindViewHolder(holder, position, mutableListOf())
	}
}
