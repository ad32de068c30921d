/*
 * Fills one cart product row with the title and weight, price, action and new marks, tag icons,
 * delivery and availability state, toppings and the counter. The click listeners are set once in
 * init. They read the product that bind stores, so taps before the first bind do nothing. The tap
 * delegate is held through a WeakReference, so taps are dropped once it has been collected. The
 * adapter can also call updateCount on its own to refresh only the count.
 */
package com.telriro.ui.checkoutflow.cart.content

import android.view.View
import android.widget.ImageView
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.telriro.R
import com.telriro.databinding.ListItemProductRegularBinding
import com.telriro.extensions.children
import com.telriro.network.model.Image
import com.telriro.network.model.Product
import com.telriro.ui.catalogflow.productlist.ProductsPageAdapter
import com.telriro.util.AppUtils
import java.lang.ref.WeakReference

class CartProductItemViewHolder(
    private val binding: ListItemProductRegularBinding,
    tapDelegate: ProductsPageAdapter.TapDelegate
): RecyclerView.ViewHolder(binding.root) {

	/**
	 * A weak reference means the holder does not keep the delegate alive.
	 */
	private val weakClickRef = WeakReference(tapDelegate)
	private var product: Product? = null

	init {
		binding.root.setOnClickListener {
			(product)?.also { p ->
				weakClickRef.get()?.showProductDetails(p)
			}
		}
		binding.addCounterBtn.setPlusBtnOnClickListener {
			(product)?.also { p ->
				weakClickRef.get()?.onPlusBtnClicked(p)
			}
		}
		binding.addCounterBtn.setMinusBtnOnClickListener {
			(product)?.also { p ->
				weakClickRef.get()?.onMinusBtnClicked(p)
			}
		}
	}

	fun bind(product: Product) {
		with(binding) {
			val context = root.context
			this@CartProductItemViewHolder.product = product
			Image.processSmallImage(product, image, true)
			// The formatted weight is added only when the weight is non-null and non-zero. A null
			// or 0f weight gives the plain title.
			title.text = product.weight?.takeIf { it != 0f }?.let {
				String.format(
					context.getString(R.string.common_title_with_weight_formatter),
					product.title,
					AppUtils.formatWeight(it, null, product.weightType, product.pieces, context)
				)
			} ?: product.title
			weight.visibility = View.GONE
			// Every tag icon is hidden first, so a recycled row does not keep the previous
			// product's tags.
			features.container.children.forEach {
				it.visibility = View.GONE
			}
			featureAction.visibility = if(product.isAction) View.VISIBLE else View.GONE
			featureNewMark.visibility = if(product.isNew) View.VISIBLE else View.GONE
			product.tags?.also { tags ->
				tags.size.coerceAtMost(features.container.childCount).also { maxCount ->
					for(i in 0 until maxCount) {
						// A visible value of null or false hides the icon.
						features.container[i].visibility = if(tags[i].visible == true) {
							View.VISIBLE
						} else {
							View.GONE
						}
						// The cast expects every child of the features container to be an
						// ImageView.
						Image.processSmallImage(tags[i].images, features.container[i] as ImageView, true)
					}
				}
			}
			updateCount(product.countInCart)
			price.text = AppUtils.formatPrice(product.price, context)
			nonDeliverable.visibility = if(!product.isDelivery) View.VISIBLE else View.GONE
			AppUtils.processAvailability(product, available)
			composition.text = product.buildToppingsString(context)
		}
	}

	fun updateCount(count: Int) {
		with(binding.addCounterBtn) {
			setCount(count)
		}
	}
}
