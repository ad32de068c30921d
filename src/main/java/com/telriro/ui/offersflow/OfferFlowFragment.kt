/*
 * Hosts the offers flow in a child fragment container, using its own navigator that animates
 * screen changes and sends activity-level back presses into the flow's router. It keeps the shared
 * toolbar in step with the flow. While the fragment is started, the cart's ordered count is
 * collected into the toolbar. Each refreshCommonUi call rebuilds the toolbar's title and buttons
 * and shows the parent's bottom navigation only on the root list screen.
 */
package com.telriro.ui.offersflow

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telriro.ApplicationProvider
import com.telriro.R
import com.telriro.databinding.FragmentMainFlowBinding
import com.telriro.di.DIContainerInterface
import com.telriro.ui.Screens
import com.telriro.ui.core.FlowAppFragment
import com.telriro.ui.mainflow.MainFlowFragment
import com.telriro.util.ViewBindingDelegate
import com.torvebex.navigation.FragmentScreen
import com.torvebex.navigation.Screen
import com.torvebex.navigation.navigator.AppNavigator
import com.torvebex.navigation.navigator.Navigator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OfferFlowFragment : FlowAppFragment(R.layout.fragment_main_flow) {

    private val binding by ViewBindingDelegate(this, FragmentMainFlowBinding::class)

    override val launchScreen: Screen = Screens.Offers(null)

    private val dic: DIContainerInterface by lazy { ApplicationProvider.appDic }

    /**
     * Lazy, so requireActivity is not called before the fragment is attached, where it would
     * throw.
     */
    override val navigator: Navigator by lazy {
        object : AppNavigator(requireActivity(), R.id.container, childFragmentManager) {

            /**
             * Popping the router keeps back presses inside this flow instead of letting the host
             * activity handle them.
             */
            override fun activityBack() {
                router.pop()
            }

            override fun setupFragmentTransaction(screen: FragmentScreen,
                                                  fragmentTransaction: FragmentTransaction,
                                                  currentFragment: Fragment?,
                                                  nextFragment: Fragment) {
                if (screen is Screens.OfferDetails) {
                    // The arguments are enter, exit, popEnter, popExit. Details enters with no
                    // animation while the old screen scale-fades out, and going back reverses
                    // this.
                    fragmentTransaction.setCustomAnimations(0,
                        R.anim.fade_out_scale,
                        R.anim.fade_in_scale,
                        R.anim.stay_strong
                    )
                } else {
                    fragmentTransaction.setCustomAnimations(R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // updating cart count
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each start, so the binding is not
            // touched while stopped. collectLatest drops an unfinished update when a newer count
            // arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dic.shoppingCart.orderedCount.collectLatest {
                    binding.toolbar.updateCartCount(it)
                }
            }
        }
    }

    override fun refreshCommonUi() {
        // Nothing is refreshed while there is no current fragment.
        currentFragment?.let { onBackPressedCb ->
            val isRootScreen = onBackPressedCb is OfferListFragment

            // At the root list, the left button opens the parent's menu drawer. On deeper screens,
            // it goes back.
            val leftBtnAction: () -> Unit = if (isRootScreen) {
                { (parentFragment as? MainFlowFragment)?.openMenuDrawer() }
            } else {
                { onBackPressed() }
            }

            binding.toolbar.refreshState(isRootScreen,
                                         getCurrentFragmentTitle(),
                                         onLeftBtn = leftBtnAction) {
                (parentFragment as? MainFlowFragment)?.openShoppingCart()
            }
            // handling Bottom Navigation View
            (parentFragment as? MainFlowFragment)?.let { mainFlowFragment ->
                mainFlowFragment.view?.let { view ->
                    view.findViewById<View>(mainFlowFragment.navViewId)?.isVisible = isRootScreen
                }
            }
        }
    }

}
