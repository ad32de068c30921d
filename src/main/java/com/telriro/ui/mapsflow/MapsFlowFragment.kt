/*
 * Hosts the maps flow with a delivery and self-catering toggle. Tab clicks ask the view model to
 * switch mode. The fragment collects the view model's uiState while started, and each state it
 * receives stores the order type in preferences and recolors both tabs. finish posts a result to
 * the parent fragment manager and then ends the flow through the router.
 */
package com.telriro.ui.mapsflow

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.databinding.FragmentMapsFlowBinding
import com.telriro.di.DIContainerInterface
import com.telriro.di.prefmanager.PreferencesManagerInterface
import com.telriro.ui.AppActivity
import com.telriro.ui.Screens
import com.telriro.ui.checkoutflow.checkout.OrderType
import com.telriro.util.Logger
import com.telriro.util.ViewBindingDelegate
import com.torvebex.navigation.FlowFragment
import com.torvebex.navigation.Screen
import com.torvebex.navigation.router.FlowRouter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MapsFlowFragment : FlowFragment(R.layout.fragment_maps_flow) {

    override val launchScreen: Screen = Screens.Maps
    private val binding: FragmentMapsFlowBinding by ViewBindingDelegate(this, FragmentMapsFlowBinding::class)
    private val viewModel: MapsViewModel by viewModels { MapsViewModel.FACTORY.create() }

    /**
     * Resolved once on first use; prefs reads prefManager from it on every access.
     */
    private val dic: DIContainerInterface by lazy { ApplicationProvider.appDic }
    private val prefs: PreferencesManagerInterface get() = dic.prefManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished handler when a newer state arrives, and
                // repeatOnLifecycle stops collecting below STARTED and restarts when the fragment
                // is started again.
                viewModel.uiState.collectLatest { handleUiStateChange(it) }
            }
        }
    }

    override fun initUi() {
        binding.delivery.setOnClickListener {
            viewModel.switchMapState(MapState.DELIVERY)
        }
        binding.selfCatering.setOnClickListener {
            viewModel.switchMapState(MapState.SELF_CATERING)
        }

        // The pickup tab and its underline show only when currentCity is non-null and isPickup is
        // true, so a null city hides both.
        binding.selfCatering.isVisible = AppActivity.currentCity?.isPickup == true
        binding.selfCateringSelected.isVisible = AppActivity.currentCity?.isPickup == true
    }

    private fun handleUiStateChange(uiState: MapsViewModel.UiState) {
        // Any state other than Delivery counts as self-catering, so every non-Delivery state
        // writes the SELF_CATERING order type.
        val deliveryEnabled = (uiState is MapsViewModel.UiState.Delivery)
        val orderType = if (deliveryEnabled) MapState.DELIVERY else MapState.SELF_CATERING
        Logger.d(message = "switchOrderType. orderType=$orderType")
        // The preference is written before the context check, so it is saved even when the
        // fragment has no context and recoloring is skipped.
        prefs.orderType = OrderType.init(orderType)
        context?.run {
            val activeColor = ContextCompat.getColor(this, R.color.colorPink)
            val inactiveColor = ContextCompat.getColor(this, R.color.colorWhite)
            val undefinedColor = ContextCompat.getColor(this, R.color.colorTransparent)
            // One tab gets pink text and a pink underline; the other gets white text and a
            // transparent underline.
            binding.delivery.setTextColor(if (orderType === MapState.DELIVERY) activeColor else inactiveColor)
            binding.selfCatering.setTextColor(if (orderType === MapState.SELF_CATERING) activeColor else inactiveColor)
            binding.deliverySelected.setBackgroundColor(if (orderType === MapState.DELIVERY) activeColor else undefinedColor)
            binding.selfCateringSelected.setBackgroundColor(if (orderType === MapState.SELF_CATERING) activeColor else undefinedColor)
        }
    }

    /**
     * The result is set under REQUEST_KEY before the flow closes; the cast throws if router is not
     * a FlowRouter.
     */
    fun finish(builder: MapsResultContractBuilder.() -> Bundle) =
        parentFragmentManager.setFragmentResult(
            MapsResultContractBuilder.REQUEST_KEY,
            builder(MapsResultContractBuilder())
        )
        .also { (router as FlowRouter).finishFlow() }

    companion object {
        /**
         * Puts the mode into the arguments Bundle under "arg.map_state" as a Parcelable, which
         * MapState's CREATOR rebuilds when read.
         */
        fun newInstance(mapState: MapState) = MapsFlowFragment().apply {
            arguments = bundleOf(
                "arg.map_state" to mapState
            )
        }
    }
}
