/*
 * Fills one stop-list row from a Product: its small image, its title and a toppings line.
 */
package com.telriro.ui.dialogs.stoplist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telriro.databinding.ListItemStopListBinding
import com.telriro.network.model.Image
import com.telriro.network.model.Product
import com.telriro.util.AppUtils

class StopListViewHolder(
    private val binding: ListItemStopListBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(product: Product) {
        with(binding) {
            Image.processSmallImage(product, productImage, true)
            productTitle.text = product.title
            // The toppings line is hidden when AppUtils.notEmpty says toppingsList is empty. Its
            // text is still set, so a recycled row never keeps an older product's toppings.
            val notEmpty = AppUtils.notEmpty(product.toppingsList)
            productToppings.visibility = if (notEmpty) View.VISIBLE else View.GONE
            productToppings.text = product.buildToppingsString(root.context)
        }
    }
}
