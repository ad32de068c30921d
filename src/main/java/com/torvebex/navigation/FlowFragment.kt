/*
 * Hosts a nested navigation flow in a child container. On first creation, a navigator over the
 * child fragment manager shows either the stack given to setInitialStack or launchScreen. The
 * router is built from the parent router and is bound to that navigator only while the view
 * exists, from onViewCreated until onDestroyView. Back presses go to the current child fragment
 * when it handles them, and otherwise to BaseFragment's router pop.
 */
package com.torvebex.navigation

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.torvebex.navigation.navigator.AppNavigator
import com.torvebex.navigation.navigator.Navigator
import com.torvebex.navigation.router.FlowRouterFactory
import com.torvebex.navigation.router.Router
import com.torvebex.navigation.router.RouterStore
import com.torvebex.navigation.router.RouterStoreOwner
import com.torvebex.navigation.router.routers

/**
 * Container fragment for implementing a flow inside navigator.
 */
abstract class FlowFragment(@LayoutRes layoutId: Int = R.layout.flow_container) : BaseFragment(layoutId),
    RouterStoreOwner {

    open val containerId: Int = R.id.container

    /**
     * Used only if it is set before onCreate, and only when the child fragment manager holds no
     * fragments, for example not after state restoration.
     */
    private var embeddedStack: List<Screen> = emptyList()

    abstract val launchScreen: Screen

    /**
     * Reads ApplicationProvider.appContext at construction, so that lateinit property must be set
     * first or this throws.
     */
    override val routerStore: RouterStore = RouterStore.instance(ApplicationProvider.appContext)

    override val router: Router by routers { FlowRouterFactory(this@FlowFragment.findRouter()) }

    // Going back past the first screen pops the flow instead of finishing the activity
    open val navigator: Navigator by lazy {
        object : AppNavigator(requireActivity(), containerId, childFragmentManager) {
            override fun activityBack() {
                popTo(null)
            }
        }
    }

    val currentFragment: OnBackPressedCallback? get() =
        childFragmentManager.findFragmentById(containerId) as? OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (childFragmentManager.fragments.isEmpty()) {
            if (embeddedStack.isNotEmpty()) {
                navigator.setLaunchScreen(*embeddedStack.toTypedArray())
            } else {
                navigator.setLaunchScreen(launchScreen)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d(context, "BaseRouter", "setNavigator")
        router.setNavigator(navigator)
    }

    override fun onDestroyView() {
        router.removeNavigator()
        Logger.d(context, "BaseRouter", "removeNavigator")
        super.onDestroyView()
    }

    fun setInitialStack(stack: List<Screen>) {
        embeddedStack = stack
    }

    override fun onBackPressed() {
        // onBackPressed returns Unit, so the fallback runs only when no child fragment handles
        // back.
        currentFragment?.onBackPressed() ?: super.onBackPressed()
    }
}
