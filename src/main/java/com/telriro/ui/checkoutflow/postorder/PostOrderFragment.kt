/*
 * Shows the order confirmation screen after checkout. While the fragment is started, it collects
 * UI state from its view model and redraws the address, order number, delivery time, total,
 * payment status and product list on each state. Closing the screen or pressing back sends the
 * user to the orders deeplink through the host context. initUi must install the adapter before
 * states arrive, because the list update goes through a safe cast that silently does nothing
 * otherwise.
 */
package com.telriro.ui.checkoutflow.postorder

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telriro.R
import com.telriro.databinding.FragmentPostOrderBinding
import com.telriro.deeplinks.Deeplink
import com.telriro.deeplinks.DeeplinkHandler
import com.telriro.network.model.Order
import com.telriro.ui.checkoutflow.payment.PaymentStatus
import com.telriro.ui.checkoutflow.payment.PaymentType
import com.telriro.ui.core.BaseAppFragment
import com.telriro.ui.profileflow.orders.details.ProductInOrderListAdapter
import com.telriro.util.AppUtils
import com.telriro.util.ViewBindingDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PostOrderFragment :
        BaseAppFragment(
                R.layout.fragment_post_order,
                R.string.thank_you_for_order_1
        ) {
    internal val viewModel by viewModels<PostOrderViewModel> { PostOrderViewModel.FACTORY.create() }
    private val binding by ViewBindingDelegate(this, FragmentPostOrderBinding::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection begins in onCreate, but repeatOnLifecycle runs the block only while the
        // fragment is STARTED, cancels it on stop and restarts it on start. collectLatest drops an
        // unfinished handler when a newer state arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { updateUiState(it) }
            }
        }
    }

    override fun initUi() {
        super.initUi()

        binding.productsList.layoutManager = LinearLayoutManager(context)
        binding.productsList.adapter = ProductInOrderListAdapter()
    }

    /**
     * Because of the safe cast, back does nothing when the host context is not a DeeplinkHandler.
     */
    override fun onBackPressed() {
        (context as? DeeplinkHandler)?.handleDeeplink(Deeplink.Orders)
    }

    internal fun updateUiState(uiState: PostOrderViewModel.UiState) {

        // When the state has no city phone, the text falls back to this fixed literal.
        binding.callUs.text = String.format(getString(R.string.if_there_was_no_call), uiState.currentCityPhone ?: "(555)0000000")
        binding.confirmation.text = String.format(getString(R.string.within_10_minutes), uiState.order?.phone)

        uiState.order?.let { order ->
            val city = order.address?.city
            // A pickup order shows the store address only when its delivery address has a city.
            // For example, a pickup order with a null city falls through to the full delivery
            // address, which may itself be null.
            binding.yourAddress.text = if (order.isPickup && city != null)
                order.storeAddress
            else
                order.address?.getFullAddress(resources)
            binding.yourOrder.text = String.format(getString(R.string.your_order_formatter), order.hash)
            val deliveryDateTime = order.deliveryDateLast
            // The field is only made visible here and never hidden, so a later state without a
            // date keeps whatever was shown before.
            if (deliveryDateTime != null && deliveryDateTime.isNotEmpty()) {
                binding.deliveryDateTimeField.visibility = View.VISIBLE
                binding.deliveryDateTime.text = AppUtils.formatDateTime(deliveryDateTime)
            }
        }

        binding.orderSum.text = String.format(
                getString(R.string.order_sum_formatter),
                AppUtils.formatPrice(uiState.order?.priceWithDelivery, context)
        )

        binding.close.mainBtn.text = getString(R.string.close)
        binding.close.mainBtn.setOnClickListener { onBackPressed() }

        val paymentType = uiState.order?.paymentType
        // The payment row appears only for card-online orders that have a status. Each state with
        // a status other than COMPLETE shows the toast again, so repeated emissions repeat it.
        if (uiState.paymentStatus != null && paymentType != null &&
                PaymentType.init(paymentType) == PaymentType.CARD_ONLINE
        ) {

            binding.paymentState.visibility = View.VISIBLE
            var stateText = uiState.paymentStatus?.descriptionId?.let { getString(it) }
                    ?: getString(R.string.common_unknown)

            binding.paymentState.text = String.format(getString(R.string.order_payment_state), stateText)

            if (uiState.paymentStatus != PaymentStatus.COMPLETE)
                Toast.makeText(context, R.string.order_payment_incomplete_popup, Toast.LENGTH_LONG).show()
        }

        (binding.productsList.adapter as? ProductInOrderListAdapter)?.submitList(uiState.order?.items)
    }

    companion object {
        fun newInstance(
                order: Order?,
                currentCityPhone: String?,
                paymentStatus: PaymentStatus?
        ) = PostOrderFragment().apply {
            // The arguments are stored under these fixed keys. bundleOf throws
            // IllegalArgumentException if Order or PaymentStatus is a type that Bundle cannot
            // hold.
            arguments = bundleOf(
                    "arg.order" to order,
                    "arg.current_city_phone" to currentCityPhone,
                    "arg.payment_status" to paymentStatus
            )
        }
    }
}
