/*
 * Fills the shared regular product row with a product from a past order, showing its image, title,
 * toppings, quantity and price including toppings. Views the layout carries for other uses, such
 * as weight, the add counter, the non-deliverable note and the feature marks, are hidden on every
 * bind. As a result, the row shows no cart or feature actions.
 */
package com.telriro.ui.profileflow.orders.details

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.telriro.R
import com.telriro.databinding.ListItemProductRegularBinding
import com.telriro.extensions.children
import com.telriro.network.model.Image
import com.telriro.network.model.ProductInOrder
import com.telriro.util.AppUtils

class ProductInOrderViewHolder(
    private val binding: ListItemProductRegularBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(product: ProductInOrder) {
        val context = binding.root.context

        val imgURL = Image.getMaxIdImage(product.images)
        Image.processSmallImage(imgURL, binding.image, true)

        binding.title.text = product.title
        binding.weight.isGone = true
        // The composition text is set even when the view is hidden. The view is shown only for
        // products with toppings.
        binding.composition.isGone = !product.hasToppings()
        binding.composition.text = product.buildToppingsString(context)

        val formattedCountInCart = context.getString(R.string.number_formatter)
        // The quantity comes from the order and is formatted with the app's number format string.
        binding.quantity.text = String.format(formattedCountInCart, product.qty)
        binding.quantity.isVisible = true
        // The counter is made invisible rather than gone, so its space stays reserved in the
        // layout.
        binding.addCounterBtn.isInvisible = true

        binding.price.text = AppUtils.formatPrice(product.priceWithToppings, context)
        
        binding.apply {
            nonDeliverable.isGone = true
            featureAction.isGone = true
            featureNewMark.isGone = true
            // Every child of the features container is hidden, whatever feature views it holds.
            features.container.children.forEach {
                it.isGone = true
            }
        }
    }
}
