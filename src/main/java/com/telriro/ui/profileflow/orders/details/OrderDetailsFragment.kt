/*
 * Shows one order's date, total, product list and, for online card payments, its payment state,
 * and lets the user repeat the order. initUi wires the list and button, observes the view model's
 * order and then starts its update subscription, and onStop hands the stop on to the view model.
 * Each emitted order re-renders the title, sum and list.
 */
package com.telriro.ui.profileflow.orders.details

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.telriro.R
import com.telriro.databinding.FragmentOrderDetailsBinding
import com.telriro.network.model.Order
import com.telriro.ui.checkoutflow.payment.PaymentStatus
import com.telriro.ui.checkoutflow.payment.PaymentType
import com.telriro.ui.core.BaseAppFragment
import com.telriro.util.AppUtils
import com.telriro.util.Dispatching
import com.telriro.util.ViewBindingDelegate

class OrderDetailsFragment : BaseAppFragment(R.layout.fragment_order_details) {

    private val binding: FragmentOrderDetailsBinding by ViewBindingDelegate(this, FragmentOrderDetailsBinding::class)
    private val viewModel: OrderDetailsViewModel by viewModels {
        OrderDetailsViewModel.FACTORY.create()
    }

    override fun initUi() {
        binding.productsList.layoutManager = LinearLayoutManager(context)
        binding.productsList.adapter = ProductInOrderListAdapter()
        binding.addToCart.mainBtn.setText(R.string.into_the_basket)
        binding.addToCart.mainBtn.setOnClickListener(::repeatOrder)
        // The observer is bound to viewLifecycleOwner, so renders stop once the view is destroyed.
        viewModel.order.observe(viewLifecycleOwner, ::showDetails)
        viewModel.subscribeOnOrderUpdates()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    private fun showDetails(order: Order?) {
        order?.let {
            setFragmentTitle(AppUtils.formatDate(it.createdAt))
            val totalSum = String.format(
                getString(R.string.order_sum_formatter),
                AppUtils.formatPrice(it.priceWithDelivery, context)
            )
            binding.orderSum.text = totalSum
            // The status check runs only when paymentType is set and maps to CARD_ONLINE, and it
            // runs again on every emitted order.
            it.paymentType?.let { that ->
                PaymentType.init(that)?.let { paymentType ->
                    if (paymentType == PaymentType.CARD_ONLINE)
                        viewModel.checkOrderStatus(::onStatusChecked)
                }
            }
            (binding.productsList.adapter as? ProductInOrderListAdapter)?.submitList(it.items)
        }
    }

    private fun onStatusChecked(status: PaymentStatus?) {
        // View updates are handed to Dispatching.mainAsync, and any exception thrown while
        // touching views is swallowed, so a late result is dropped.
        Dispatching.mainAsync {
            try {
                binding.orderState.visibility = View.VISIBLE
                // A null status still makes the label visible but leaves its text unchanged.
                status?.let {
                    binding.orderState.text = String.format(
                        getString(R.string.order_payment_state),
                        getString(it.descriptionId)
                    )
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun repeatOrder(v: View) {
        viewModel.repeatOrder()
    }

    companion object {

        fun newInstance(orderHash: String) = OrderDetailsFragment().apply {
            // The hash is stored under the "arg_order_hash" key.
            arguments = bundleOf("arg_order_hash" to orderHash)
        }
    }
}
