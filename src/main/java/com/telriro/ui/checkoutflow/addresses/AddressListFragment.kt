/*
 * Shows the saved addresses for the current city and lets an order screen pick one as its delivery
 * address. While started, the fragment collects the view model's UI state and switches between the
 * address list, an empty message and a sign-in panel. initUi sets up the adapter and the sign-in
 * button, then asks the view model to start list updates. onStop is passed on to the view model.
 */
package com.telriro.ui.checkoutflow.addresses

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telriro.R
import com.telriro.databinding.FragmentAddressListBinding
import com.telriro.ui.AppActivity
import com.telriro.ui.Screens
import com.telriro.ui.core.BaseAppFragment
import com.telriro.util.ViewBindingDelegate
import com.torvebex.navigation.router.FlowRouter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AddressListFragment : BaseAppFragment(R.layout.fragment_address_list) {

    private val binding by ViewBindingDelegate(this, FragmentAddressListBinding::class)

    private val viewModel: AddressListViewModel by viewModels {
        AddressListViewModel.FACTORY.create()
    }

    companion object {
        fun newInstance(caller: AddressesListCaller): AddressListFragment {
            return AddressListFragment().apply {
                // bundleOf throws for value types a Bundle cannot hold, so the caller type must be
                // storable in a Bundle.
                this.arguments = bundleOf(
                    "arg.caller" to caller
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = getString(R.string.fragment_addresses_for_city_formatter)
        // If no city is set, String.format inserts the text "null" into the title.
        setFragmentTitle(String.format(title, AppActivity.currentCity?.cityName))

        lifecycleScope.launch {
            // Collection is cancelled when the fragment stops and restarts when it starts again;
            // collectLatest drops unfinished handling of an older state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState
                    .collectLatest { uiState ->
                        binding.unauthorized.isVisible =
                            uiState is AddressListViewModel.UiState.Unauthorized

                        // Unauthorized and any other state leave the list and empty views as they
                        // were, so only the sign-in panel changes.
                        when (uiState) {
                            is AddressListViewModel.UiState.AddressList -> {
                                (binding.addressesList.adapter as? AddressListAdapter)?.submitList(
                                    uiState.addressList
                                )
                                binding.listIsEmpty.isGone = true
                                binding.addressesList.isVisible = true
                            }
                            is AddressListViewModel.UiState.Empty -> {
                                binding.listIsEmpty.isVisible = true
                                binding.addressesList.isGone = true
                            }
                            else -> {}
                        }
                    }
            }
        }
    }

    override fun initUi() {
        val title = getString(R.string.addresses_list_empty)
        binding.listIsEmpty.text = String.format(title, AppActivity.currentCity?.cityName)
        binding.addressesList.layoutManager = LinearLayoutManager(context)
        binding.addressesList.adapter = AddressListAdapter(
            {
                // Only an order caller treats a tap as a choice: it stores the address and goes
                // back. Other callers ignore taps here.
                if (viewModel.caller == AddressesListCaller.ORDER_ACTIVITY) {
                    viewModel.setDeliveryAddress(it)
                    router.pop()
                }
            },
            viewModel.caller ?: AddressesListCaller.CABINET_FRAGMENT
        )
        // The current flow is finished before the sign-in flow starts. If the router is not a
        // FlowRouter, the button does nothing.
        binding.openAuthorizeActivity.setOnClickListener {
            (router as? FlowRouter)?.finishFlow()
            (router as? FlowRouter)?.startFlow(Screens.AuthFlow())
        }
        viewModel.subscribeOnOrderListUpdates()
    }

    override fun onStop() {
        super.onStop()
        // Runs after super.onStop, so the view model is told only once the fragment has stopped.
        viewModel.onStop()
    }
}
