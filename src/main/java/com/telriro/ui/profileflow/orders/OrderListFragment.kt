/*
 * Shows the user's past orders by mapping each state of OrderListViewModel onto the loading
 * layout, the refresh spinner, the unauthorized block, the list and the empty placeholder. State
 * is collected from onCreate while the fragment is started; the update subscription is made in
 * onStart and ended through viewModel.onStop in onStop. The adapter reports taps through
 * TapDelegate, which pushes the order's details onto the router, and the unauthorized block starts
 * the auth flow.
 */
package com.telriro.ui.profileflow.orders

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telriro.R
import com.telriro.databinding.FragmentOrderListBinding
import com.telriro.ui.Screens
import com.telriro.ui.core.BaseAppFragment
import com.telriro.util.ViewBindingDelegate
import com.torvebex.navigation.router.FlowRouter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Past orders. Pull to refresh asks the server again; a tap opens the order's details.
 */
class OrderListFragment : BaseAppFragment(R.layout.fragment_order_list, R.string.profile_flow_main_orders),
    OrderListAdapter.TapDelegate {

    private val binding by ViewBindingDelegate(this, FragmentOrderListBinding::class)

    /**
     * Scoped to this fragment and built through OrderListViewModel.FACTORY.
     */
    private val viewModel: OrderListViewModel by viewModels {
        OrderListViewModel.FACTORY.create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection restarts on each start, so the latest state is shown again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { showState(it) }
            }
        }
    }

    override fun initUi() {
        binding.ordersList.layoutManager = LinearLayoutManager(context)
        // The adapter gets this fragment as its TapDelegate, so taps arrive in onOrderTap.
        binding.ordersList.adapter = OrderListAdapter(this)
        binding.pullToRefreshView.setOnRefreshListener { viewModel.pullToRefresh() }
        // Only a FlowRouter can start the auth flow; with any other router the tap does nothing.
        binding.openAuthorizeActivity.setOnClickListener {
            (router as? FlowRouter)?.startFlow(Screens.AuthFlow())
        }
    }

    override fun onStart() {
        super.onStart()
        // onStop clears the subscription, so it is made again on every start.
        viewModel.subscribeOnOrderListUpdates()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    override fun onOrderTap(orderHash: String) {
        router.push(Screens.OrderDetails(orderHash))
    }

    private fun showState(uiState: OrderListViewModel.UiState): Unit = with(binding) {
        // Initial: nothing has been read yet. Loading: a pull to refresh is running.
        loadingLayout.isVisible = uiState is OrderListViewModel.UiState.Initial
        pullToRefreshView.isRefreshing = uiState is OrderListViewModel.UiState.Loading
        // Without a token there is nothing to refresh.
        pullToRefreshView.isEnabled = uiState !is OrderListViewModel.UiState.Unauthorized
        unauthorized.isVisible = uiState is OrderListViewModel.UiState.Unauthorized
        // Initial and Loading fall through to else and leave the list and the empty message as
        // they were, so a pull to refresh keeps the previous orders on screen until the new state
        // arrives.
        when (uiState) {
            is OrderListViewModel.UiState.OrderList -> {
                (ordersList.adapter as? OrderListAdapter)?.submitList(uiState.orderList)
                ordersList.isVisible = true
                listIsEmpty.isVisible = false
            }
            OrderListViewModel.UiState.Empty, OrderListViewModel.UiState.Unauthorized -> {
                ordersList.isVisible = false
                // Unauthorized hides both the list and the empty message, and the unauthorized
                // block shows in their place.
                listIsEmpty.isVisible = uiState is OrderListViewModel.UiState.Empty
            }
            else -> {}
        }
    }
}
