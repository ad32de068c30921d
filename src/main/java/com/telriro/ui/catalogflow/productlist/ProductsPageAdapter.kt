/*
 * Shows a page of products in a RecyclerView, with an optional header row at position 0 for
 * categories 5 and 12. When the header is present, every product row sits one position after its
 * list index, so both bind paths subtract one before reading the current list. The diff callback
 * treats rows as the same item when their id and toppings match. It gives a count payload when
 * only the cart count changed, and partial binds then refresh just the counter from the shared
 * cart state. Taps from both holder types go to the TapDelegate.
 */
package com.telriro.ui.catalogflow.productlist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.telriro.databinding.ListItemProductHeaderBinding
import com.telriro.databinding.ListItemProductRegularBinding
import com.telriro.network.model.Product
import com.telriro.ui.catalogflow.constructor.ConstructorType

open class ProductsPageAdapter(
    var menuCategoryId: Long?,
    protected val tapDelegate: TapDelegate
) : ListAdapter<Product, RecyclerView.ViewHolder>(AsyncDifferConfig.Builder(diffCallback).build()) {
    companion object {
        /**
         * These are arbitrary distinct view type ids; header and regular rows only need to differ.
         */
        private const val TYPE_REGULAR_ITEM = 1587
        private const val TYPE_HEADER = 1586
        const val ARG_COUNT_IN_CART = "arg.countInCart"
        /**
         * Only categories 5 and 12 get a header; a null id gets none.
         */
        fun containsHeader(menuCategoryId: Long?) = menuCategoryId == 5L || menuCategoryId == 12L

        /** Diff callback */
        val diffCallback = object : DiffUtil.ItemCallback<Product>() {
            // Identity includes toppings, so one product id with different topping choices gives
            // separate rows.
            override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
               return oldItem.id == newItem.id
                        && oldItem.toppings == newItem.toppings
                        && oldItem.toppingsCount == newItem.toppingsCount
            }

            override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
                return oldItem == newItem
            }

            // A count payload is only possible when identity, price and old price all match; any
            // other difference falls through to a full rebind.
            override fun getChangePayload(oldItem: Product, newItem: Product): Any? {
                if (oldItem.id == newItem.id
                    && oldItem.toppings == newItem.toppings
                    && oldItem.toppingsCount == newItem.toppingsCount
                    && oldItem.price == newItem.price
                    && oldItem.priceOld == newItem.priceOld
                ) {
                    return if (oldItem.countInCart != newItem.countInCart) {
                        // The bundle carries the new count, but the partial bind below reads the
                        // count from the cart instead of from this bundle.
                        bundleOf(ARG_COUNT_IN_CART to newItem.countInCart)
                    } else {
                        // Contents differ in some other field while the count is the same. The row
                        // is rebound in full.
                        null
                    }
                } else {
                    // The default DiffUtil payload is null, which makes the row rebind in full.
                    return super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }

    /* tap delegate */
    interface TapDelegate {
        /**
         * Called for a row tap, and by the main button of products that need a choice first.
         */
        fun showProductDetails(product: Product)
        fun constructorClicked(type: ConstructorType)
        /**
         * Called by the counter's plus button, and by the main button of products that need no
         * choice.
         */
        fun onPlusBtnClicked(pr: Product)
        fun onMinusBtnClicked(pr: Product)
    }

    /* view holder factory */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the header gets a regular product row.
        if (viewType == TYPE_HEADER) {
            val binding = ListItemProductHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ConstructorViewHolder(binding, tapDelegate)
        } else { // regular product
            val binding = ListItemProductRegularBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ProductsViewHolder(binding, tapDelegate)
        }
    }

    /* bind view holder */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                // A safe cast, so a holder of the wrong type is skipped instead of crashing.
                val headerViewHolder = holder as? ConstructorViewHolder
                headerViewHolder?.bind(menuCategoryId)
            }
            else -> {
                // With a header, adapter position 3 maps to list index 2; without one, the index
                // is the position itself.
                val offset = if (containsHeader(menuCategoryId)) position - 1 else position
                // getOrNull leaves the row unbound if the mapped index is out of range.
                getCurrentList().getOrNull(offset)?.also { product ->
                    (holder as? ProductsViewHolder)?.bind(product)
                }
            }
        }
    }

    /* bind partial view holder */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full bind, for every holder. Any payload only updates the counter
        // from current cart state.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (holder is ProductsViewHolder) {
            // This is the same position-to-index mapping as the full bind, so partial updates hit
            // the right product.
            val offset = if (containsHeader(menuCategoryId)) position - 1 else position
            getCurrentList().getOrNull(offset)?.also {
                // Only the counter changes; the rest of the row keeps its earlier binding.
                holder.updateCount(it.id, true)
            }
        }
    }

    /* item view type */
    override fun getItemViewType(position: Int): Int {
        // The header can only be at position 0, and only for categories that have one.
        return if (position == 0 && containsHeader(menuCategoryId)) {
            TYPE_HEADER
        } else {
            TYPE_REGULAR_ITEM
        }
    }

    /* item count */
    override fun getItemCount() = this.currentList.size + if (containsHeader(menuCategoryId)) 1 else 0
}
