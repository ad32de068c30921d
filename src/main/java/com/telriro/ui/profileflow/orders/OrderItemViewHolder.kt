/*
 * Shows one order row: bind fills number, date, total with delivery, status text and icon from an
 * OrderDomain and stores its hash, which the row's click listener passes to the TapDelegate.
 */
package com.telriro.ui.profileflow.orders

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telriro.R
import com.telriro.databinding.ListItemOrderBinding
import com.telriro.db.domain.OrderDomain
import com.telriro.util.AppUtils
import java.lang.ref.WeakReference

class OrderItemViewHolder(
    private val binding: ListItemOrderBinding,
    tapDelegate: OrderListAdapter.TapDelegate
) : RecyclerView.ViewHolder(binding.root) {

    private var orderHash: String? = null
    /**
     * Held weakly so the row does not keep the delegate alive; once it is collected, taps are
     * dropped.
     */
    private val weakTapDelegate = WeakReference<OrderListAdapter.TapDelegate>(tapDelegate)

    init {
        binding.root.setOnClickListener {
            val hash = orderHash ?: return@setOnClickListener
            val adapter = weakTapDelegate.get() ?: return@setOnClickListener
            adapter.onOrderTap(hash)
        }
    }


    fun bind(order: OrderDomain) {
        // Set on every bind so a recycled holder reports the order it now shows; taps before the
        // first bind do nothing.
        orderHash = order.hash

        binding.root.run {
            binding.orderNumber.text =
                String.format(context.getString(R.string.number_order_formatter), order.hash)

            binding.orderDate.text = AppUtils.formatDate(order.createdAt)

            binding.orderSum.text = AppUtils.formatPrice(order.getPriceWithDelivery(), context)


            // With no status resource the text is cleared, so a recycled row keeps no earlier
            // status.
            order.getStatusResId()?.let {
                binding.orderStatus.setText(it)
            } ?: run { binding.orderStatus.text = null }

            val icon = ContextCompat.getDrawable(context, order.getStatusImgResId())

            binding.orderStatus.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        }
    }
}
