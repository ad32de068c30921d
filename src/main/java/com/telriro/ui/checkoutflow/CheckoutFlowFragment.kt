package com.telriro.ui.checkoutflow

import android.os.Bundle
import androidx.core.view.isInvisible
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.databinding.FragmentCheckoutFlowBinding
import com.telriro.deeplinks.Deeplink
import com.telriro.deeplinks.DeeplinkHandler
import com.telriro.di.DIContainerInterface
import com.telriro.ui.Screens
import com.telriro.ui.core.FlowAppFragment
import com.telriro.ui.core.FragmentResult
import com.telriro.ui.dialogs.stoplist.StopListDialog
import com.telriro.util.ViewBindingDelegate
import com.torvebex.navigation.Screen

/**
 * The flow started over the main screen for the cart and the checkout. Its screens show their
 * stop-list dialogs with this fragment as the listener, so the answer is handled here.
 */
class CheckoutFlowFragment : FlowAppFragment(R.layout.fragment_checkout_flow) {

    private val binding by ViewBindingDelegate(this, FragmentCheckoutFlowBinding::class)

    override val launchScreen: Screen = Screens.ShoppingCart

    private val dic: DIContainerInterface by lazy { ApplicationProvider.appDic }

    override fun refreshCommonUi() {
        binding.checkoutToolbar.apply {
            toolbarTitle.text = getCurrentFragmentTitle()
            rightToolbarBtn.isInvisible = true
            leftToolbarBtn.setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Either answer of the stop-list dialog takes the stopped products out of the cart and the
     * offers that hold them. "Replace" then opens the catalog at the first product's category.
     */
    override fun onFragmentResultListener(requestKey: String, result: FragmentResult, userData: Any?) {
        super.onFragmentResultListener(requestKey, result, userData)
        if (requestKey != StopListDialog.STOP_DIALOG_REQUEST) return
        val output = userData as? Bundle ?: return
        val stoppedIds = output.getLongArray(StopListDialog.STOPPED_PRODUCTS_IDS_OUTPUT)?.toList() ?: return
        dic.dataLayer.removeFromCart(stoppedIds)
        dic.shoppingCart.handleStopListed()
        if (result is FragmentResult.Cancel && output.containsKey(StopListDialog.MENU_ID)) {
            val menuId = output.getLong(StopListDialog.MENU_ID)
            (activity as? DeeplinkHandler)?.handleDeeplink(Deeplink.Category(menuId.toString()))
        }
    }
}
