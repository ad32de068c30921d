/*
 * Shows an order's products in a RecyclerView, using ListAdapter's background diffing. Rows are
 * matched by idAsParent and redrawn when the items are no longer equal. Each row is drawn by
 * ProductInOrderViewHolder on the shared regular product layout.
 */
package com.telriro.ui.profileflow.orders.details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.telriro.databinding.ListItemProductRegularBinding
import com.telriro.network.model.ProductInOrder

class ProductInOrderListAdapter : ListAdapter<ProductInOrder, ProductInOrderViewHolder>(
    AsyncDifferConfig.Builder(diffCallback).build()
) {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ProductInOrder>() {
            // Identity uses idAsParent, so two entries with the same value are treated as the same
            // row.
            override fun areItemsTheSame(oldItem: ProductInOrder, newItem: ProductInOrder): Boolean =
                oldItem.idAsParent == newItem.idAsParent

            override fun areContentsTheSame(oldItem: ProductInOrder, newItem: ProductInOrder): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductInOrderViewHolder {
        val binding = ListItemProductRegularBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ProductInOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductInOrderViewHolder, position: Int) {
        // A position outside the current list binds nothing and leaves the row's previous content
        // in place.
        holder.bind(currentList.getOrNull(position) ?: return)
    }
}
