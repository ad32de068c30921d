/*
 * Runs the catalog tab as a nested flow whose navigator swaps screens in the container through the
 * child fragment manager, starting from Screens.Catalog and fading between them. While the
 * fragment is started, the shopping cart's ordered count feeds the toolbar badge. On each refresh
 * of the shared UI, the current child decides the toolbar and bottom navigation, and the toolbar's
 * cart button calls the parent MainFlowFragment's openShoppingCart.
 */
package com.telriro.ui.catalogflow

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

/**
 * The catalog tab: the pager of menu categories at its root, product cards and constructors
 * pushed on top of it.
 */
class CatalogFlowFragment : FlowAppFragment(R.layout.fragment_main_flow) {

    private val binding by ViewBindingDelegate(this, FragmentMainFlowBinding::class)

    override val launchScreen: Screen = Screens.Catalog

    private val dic: DIContainerInterface by lazy { ApplicationProvider.appDic }

    /**
     * Built lazily because requireActivity() throws until the fragment is attached.
     */
    override val navigator: Navigator by lazy {
        object : AppNavigator(requireActivity(), R.id.container, childFragmentManager) {

            /**
             * Back past this flow's first screen pops this flow's router instead of acting on the
             * activity directly.
             */
            override fun activityBack() {
                router.pop()
            }

            override fun setupFragmentTransaction(screen: FragmentScreen,
                                                  fragmentTransaction: FragmentTransaction,
                                                  currentFragment: Fragment?,
                                                  nextFragment: Fragment) {
                // The four arguments are enter, exit, pop enter and pop exit, so pushes and pops
                // both fade.
                fragmentTransaction.setCustomAnimations(R.anim.fade_in,
                    R.anim.fade_out,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar's cart badge follows the number of products in the cart while started.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest abandons a badge update still in progress once a newer count
                // arrives.
                dic.shoppingCart.orderedCount.collectLatest {
                    binding.toolbar.updateCartCount(it)
                }
            }
        }
    }

    override fun refreshCommonUi() {
        // With no current child fragment, the toolbar and bottom navigation keep their state.
        currentFragment?.let { current ->
            val isRootScreen = current is CatalogPagerFragment

            // The action is picked once per refresh: on the pager it opens the parent's drawer,
            // elsewhere it goes back.
            val leftBtnAction: () -> Unit = if (isRootScreen) {
                { (parentFragment as? MainFlowFragment)?.openMenuDrawer() }
            } else {
                { onBackPressed() }
            }

            // If the parent is not a MainFlowFragment, the drawer and cart actions do nothing and
            // the bottom navigation is left as it was.
            binding.toolbar.refreshState(isRootScreen,
                                         getCurrentFragmentTitle(),
                                         onLeftBtn = leftBtnAction) {
                (parentFragment as? MainFlowFragment)?.openShoppingCart()
            }
            // The bottom navigation shows only over the category pager.
            (parentFragment as? MainFlowFragment)?.let { mainFlowFragment ->
                mainFlowFragment.view?.findViewById<View>(mainFlowFragment.navViewId)?.isVisible = isRootScreen
            }
        }
    }
}
