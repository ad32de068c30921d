/*
 * Shows one step of a constructor pager as a list of toppings whose counts the user can raise or
 * lower. The step index comes from the arguments built by newInstance. The view model is owned by
 * the parent fragment, so every step page shares one state. Taps send IncreaseComponentCount or
 * DecreaseComponentCount tagged with this step, and each InProgress or Initial state resubmits
 * that step's list to the adapter.
 */
package com.telriro.ui.catalogflow.constructor

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.telriro.R
import com.telriro.databinding.FragmentConstructorToppingsBinding
import com.telriro.ui.core.BaseAppFragment
import com.telriro.util.ResUtil
import com.telriro.util.ViewBindingDelegate
import kotlinx.coroutines.launch

class ConstructorToppingsFragment :
    BaseAppFragment(R.layout.fragment_constructor_toppings) {

    private val binding by ViewBindingDelegate(this, FragmentConstructorToppingsBinding::class)
    /**
     * Scoped to the parent fragment; requireParentFragment throws if this fragment is not hosted
     * as a child fragment.
     */
    internal val viewModel: ConstructorPagerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Stays -1 only when the fragment has no arguments bundle.
     */
    private var step = -1

    companion object {
        private const val STEP = "STEP"

        fun newInstance(step: Int): ConstructorToppingsFragment {
            return ConstructorToppingsFragment().apply {
                arguments = bundleOf(STEP to step)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If a bundle exists but lacks STEP, getInt returns 0, not -1.
        step = arguments?.getInt(STEP) ?: step
        lifecycleScope.launch {
            // Collection stops when the lifecycle drops below STARTED and starts again when the
            // page returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { handleUiState(it) }
            }
        }
    }

    override fun initUi() {
        with(binding) {
            // A missing string resource yields an empty title instead of null.
            titleToppingsTv.text = ResUtil.getStringOrNull(
                context, viewModel.getTitleForStep(step)
            ).orEmpty()

            productsList.apply {
                itemAnimator = null
                layoutManager = LinearLayoutManager(context)
                adapter = ToppingsAdapter(
                    listener = object : ToppingsAdapter.TapDelegate {

                        override fun plusClicked(productId: Long) {
                            viewModel.perform(IncreaseComponentCount(productId, step))
                        }

                        override fun minusClicked(productId: Long) {
                            viewModel.perform(DecreaseComponentCount(productId, step))
                        }
                    }
                )
            }
        }
    }

    internal fun handleUiState(uiState: ConstructorPagerViewModel.UiState) {
        // Before initUi sets the adapter, the cast yields null and the list update is skipped; all
        // other states change nothing.
        when (uiState) {
            is ConstructorPagerViewModel.UiState.InProgress,
            is ConstructorPagerViewModel.UiState.Initial -> {
                (binding.productsList.adapter as? ToppingsAdapter)?.submitList(
                    viewModel.provideListForStep(step)
                )
            }
            else -> {}
        }
    }
}
