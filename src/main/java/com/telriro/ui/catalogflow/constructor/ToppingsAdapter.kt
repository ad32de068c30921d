/*
 * Shows topping products in a RecyclerView list, with item diffs computed off the main thread
 * using the diff callback shared with ProductsPageAdapter. Each view holder gets the listener, so
 * plus and minus taps report the tapped product's id.
 */
package com.telriro.ui.catalogflow.constructor

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter

import com.telriro.databinding.ListItemToppingsBinding
import com.telriro.network.model.Product
import com.telriro.ui.catalogflow.productlist.ProductsPageAdapter

class ToppingsAdapter(
    private val listener: TapDelegate
) : ListAdapter<Product, ToppingsViewHolder>(AsyncDifferConfig.Builder(ProductsPageAdapter.diffCallback).build()) {

    /**
     * Receives a product id for each plus or minus tap on a row.
     */
    interface TapDelegate {
        fun plusClicked(productId: Long)
        fun minusClicked(productId: Long)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToppingsViewHolder {
        return ToppingsViewHolder(
            ListItemToppingsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

    override fun onBindViewHolder(holder: ToppingsViewHolder, position: Int) {
        // A position outside the current list leaves the holder unbound.
        currentList.getOrNull(position)?.let { holder.bind(it) }
    }
}
