/*
 * Runs a nested navigation stack in childFragmentManager that starts at Screens.ProfileMain and
 * keeps the shared toolbar in step with whichever child is on top. While the fragment is started,
 * the shopping cart's ordered count is fed into the toolbar. refreshCommonUi sets the toolbar's
 * title, left button and cart action, and shows the parent's bottom navigation only on the profile
 * list. Actions aimed at the parent go through MainFlowFragment and do nothing when this fragment
 * is nested elsewhere.
 */
package com.telriro.ui.profileflow

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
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
import com.telriro.ui.profileflow.list.ProfileListFragment
import com.telriro.util.ViewBindingDelegate
import com.torvebex.navigation.Screen
import com.torvebex.navigation.navigator.AppNavigator
import com.torvebex.navigation.navigator.Navigator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The profile tab: the profile menu and the screens it opens (orders, order details, personal
 * data).
 */
class ProfileFlowFragment : FlowAppFragment(R.layout.fragment_main_flow) {

    private val binding by ViewBindingDelegate(this, FragmentMainFlowBinding::class)

    override val launchScreen: Screen = Screens.ProfileMain

    /**
     * Resolved on first use, which is the cart count collector started in onCreate.
     */
    private val dic: DIContainerInterface by lazy { ApplicationProvider.appDic }

    /**
     * Lazy, so requireActivity() is called only when the navigator is first read; that call throws
     * if the fragment is not attached yet.
     */
    override val navigator: Navigator by lazy {
        object : AppNavigator(requireActivity(), R.id.container, childFragmentManager) {
            // Back at the bottom of this tab's stack pops through the router.
            override fun activityBack() {
                router.pop()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // updating cart count
        lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, and collectLatest drops a
            // count still being applied once a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                dic.shoppingCart.orderedCount.collectLatest {
                    binding.toolbar.updateCartCount(it)
                }
            }
        }
    }

    /**
     * Shows or hides the toolbar's cart button (hidden while the personal data screen is started).
     */
    fun setCartButton(visibility: Boolean) {
        binding.toolbar.setCartButton(visibility)
    }

    override fun refreshCommonUi() {
        // With no child on top nothing is refreshed; the lambda parameter is that top child.
        currentFragment?.let { onBackPressedCb ->
            val isRootScreen = onBackPressedCb is ProfileListFragment

            // On the profile list the left button opens the parent's drawer; deeper screens use it
            // as back within this stack.
            val leftBtnAction: () -> Unit = if (isRootScreen) {
                { (parentFragment as? MainFlowFragment)?.openMenuDrawer() }
            } else {
                { onBackPressed() }
            }

            // The trailing lambda is the cart button's action.
            binding.toolbar.refreshState(isRootScreen,
                                         getCurrentFragmentTitle(),
                                         onLeftBtn = leftBtnAction) {
                (parentFragment as? MainFlowFragment)?.openShoppingCart()
            }
            // The bottom navigation is shown on the profile menu only.
            (parentFragment as? MainFlowFragment)?.let { mainFlowFragment ->
                mainFlowFragment.view?.let { view ->
                    view.findViewById<View>(mainFlowFragment.navViewId)?.isVisible = isRootScreen
                }
            }
        }
    }
}
