/*
 * Feeds orders to a RecyclerView: submitted lists are diffed on a background thread through
 * diffCallback, each row gets an OrderItemViewHolder, and all holders share one TapDelegate that
 * receives tapped hashes.
 */
package com.telriro.ui.profileflow.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.telriro.databinding.ListItemOrderBinding
import com.telriro.db.domain.OrderDomain

class OrderListAdapter (private val tapDelegate: TapDelegate):
    ListAdapter<OrderDomain, OrderItemViewHolder>(
        AsyncDifferConfig.Builder(diffCallback).build()
    ) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<OrderDomain>() {
            // Rows match by hash, so an order whose fields change keeps its row; OrderDomain
            // equality then decides whether it is rebound.
            override fun areItemsTheSame(oldItem: OrderDomain, newItem: OrderDomain): Boolean =
                oldItem.hash == newItem.hash

            override fun areContentsTheSame(oldItem: OrderDomain, newItem: OrderDomain): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ListItemOrderBinding.inflate(inflater, parent, false)

        return OrderItemViewHolder(binding, tapDelegate)
    }

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        // getOrNull skips the bind instead of throwing if position is outside currentList.
        val order = currentList.getOrNull(position) ?: return
        holder.bind(order)
    }

    interface TapDelegate {
        fun onOrderTap(orderHash: String)
    }
}
