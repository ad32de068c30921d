package com.telriro.ui.checkoutflow.payment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telriro.R
import com.telriro.databinding.FragmentPaymentOnlineBinding
import com.telriro.ui.core.BaseAppFragment
import com.telriro.util.ViewBindingDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shows the bank's payment page. When the page reaches the success URL the view model polls the
 * payment status; its result is handed to the parent fragment manager under
 * PaymentOnlineContractBuilder.REQUEST_KEY and the screen closes.
 */
class PaymentOnlineFragment :
    BaseAppFragment(
        R.layout.fragment_payment_online,
        R.string.card_online_title
    ) {
    private val viewModel by viewModels<PaymentOnlineViewModel> { PaymentOnlineViewModel.FACTORY.create() }
    private val binding by ViewBindingDelegate(this, FragmentPaymentOnlineBinding::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only while STARTED, so the view exists whenever a state is applied.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { updateUiState(it) }
            }
        }
    }

    override fun initUi() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = viewModel.initWebClient()
        viewModel.url?.let { binding.webView.loadUrl(it) }
    }

    private fun updateUiState(uiState: PaymentOnlineViewModel.UiState) {
        when (uiState) {
            PaymentOnlineViewModel.UiState.Loading -> {
                binding.circularProgressBar.isVisible = true
                binding.webView.isVisible = false
            }
            PaymentOnlineViewModel.UiState.Loaded -> {
                binding.circularProgressBar.isVisible = false
                binding.webView.isVisible = true
            }
            is PaymentOnlineViewModel.UiState.Result -> {
                parentFragmentManager.setFragmentResult(
                    PaymentOnlineContractBuilder.REQUEST_KEY,
                    PaymentOnlineContractBuilder().apply {
                        viewModel.orderHash?.let { orderHash(it) }
                        paymentStatus(uiState.ps)
                    }.build()
                )
                router.pop()
            }
        }
    }

    companion object {
        fun newInstance(orderHash: String?, url: String?) = PaymentOnlineFragment().apply {
            // The view model's factory reads these keys from the arguments.
            arguments = bundleOf(
                PaymentOnlineViewModel.ARG_ORDER_HASH to orderHash,
                PaymentOnlineViewModel.ARG_URL_KEY to url
            )
        }
    }
}
