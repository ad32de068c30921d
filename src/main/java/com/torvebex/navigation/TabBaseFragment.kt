/*
 * Hosts a tab bar or navigation drawer and keeps its menu in step with the visible child tab
 * fragment. Each menu item is paired with a screen by position, and selecting an item sends that
 * screen to a TabRouter. Tab screens are committed by a navigator that works on the child fragment
 * manager and tags each fragment with its screen key. That tag lets the back-stack listener find
 * the visible tab and check the matching menu item. bindViews must run before initUi, because
 * initUi reads the view stored there.
 */
package com.torvebex.navigation

import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.torvebex.navigation.navigator.AppNavigator
import com.torvebex.navigation.navigator.Navigator
import com.torvebex.navigation.router.Router
import com.torvebex.navigation.router.TabRouter
import com.torvebex.navigation.router.TabRouterFactory
import com.torvebex.navigation.router.routers

abstract class TabBaseFragment(layoutId: Int) : FlowFragment(layoutId), FragmentManager.OnBackStackChangedListener {
    abstract val navViewId: Int
    abstract val menuAndScreens: Pair<Int, List<Screen>>
    private var navView: View? = null
    /**
     * Yields null when the bound view is neither kind of navigation view, so menu code is skipped.
     */
    private fun getMenu(): Menu? {
        return when (navView) {
            is NavigationBarView -> {
                (navView as NavigationBarView).menu
            }

            is NavigationView -> {
                (navView as NavigationView).menu
            }

            else -> {
                null
            }
        }
    }

    /**
     * Matches the visible tab's fragment tag against screen keys, which works because
     * commitNewFragmentScreen uses the screen key as the tag; -1 means no match.
     */
    private fun getCurrentFragmentMenuId(): Int {
        return menuIdsAndScreens.filter { it.value?.screenKey == (currentTabFragment as? Fragment)?.tag }.keys.firstOrNull() ?: -1
    }

 /**
  * Built once on first access from the menu as it is then. Items are paired with screens by index,
  * so a menu with three items and two screens maps the third item to null.
  */
 private val menuIdsAndScreens: HashMap<Int, Screen?> by lazy {
        val result = hashMapOf<Int, Screen?>()
        getMenu()?.let {
            for (i in 0 until it.size()) {
                result[it.getItem(i).itemId] = menuAndScreens.second.getOrNull(i)
            }
        }
        result
    }

    protected val currentTabFragment: BaseNavigationFragment?
        get() {
            // Picks the first non-hidden child that is a BaseNavigationFragment, which is the tab
            // currently shown.
            return childFragmentManager.fragments.firstOrNull { !it.isHidden && it is BaseNavigationFragment } as? BaseNavigationFragment
        }

    override fun onBackPressed() {
        // A tab with zero or one back-stack entries has nothing left to go back to inside it, so
        // this fragment's own router pops. With no visible tab both checks are false, and the safe
        // call below does nothing.
        if ((currentTabFragment as? Fragment)?.childFragmentManager?.backStackEntryCount == 0 || (currentTabFragment as? Fragment)?.childFragmentManager?.backStackEntryCount == 1) {
            router.pop()
        } else {
            currentTabFragment?.onBackPressed()
        }
    }


    override fun bindViews(root: View) {
        navView = root.findViewById(navViewId)
    }

    /**
     * Returns true whether or not the router is a TabRouter, so the menu item is still shown as
     * selected.
     */
    open fun onTabSelected(tab: Screen): Boolean {
        (router as? TabRouter)?.selectTab(tab)
        return true
    }

    override fun initUi() {
        // The menu is cleared before inflating so that a recreated view does not end up with
        // duplicate items.
        when (navView) {
            is NavigationBarView -> {
                (navView as NavigationBarView).menu.clear()
                (navView as NavigationBarView).inflateMenu(menuAndScreens.first)
                (navView as NavigationBarView).setOnItemSelectedListener {
                    // An item with no paired screen returns false, so the bar leaves that item
                    // unselected.
                    onTabSelected(
                        menuIdsAndScreens.getOrNull(it.itemId) ?: return@setOnItemSelectedListener false
                    )
                }
            }

            is NavigationView -> {
                (navView as NavigationView).menu.clear()
                (navView as NavigationView).inflateMenu(menuAndScreens.first)
                (navView as NavigationView).setNavigationItemSelectedListener {
                    onTabSelected(
                        menuIdsAndScreens.getOrNull(it.itemId) ?: return@setNavigationItemSelectedListener false
                    )
                    // The drawer listener returns true even if onTabSelected returns false.
                    true
                }
            }
        }

        // The launch tab is opened only on an empty back stack, so a restored stack keeps its tab.
        if (childFragmentManager.backStackEntryCount == 0) {
            onTabSelected(launchScreen)
        }
        childFragmentManager.addOnBackStackChangedListener(this)
    }

    /**
     * The listener is removed here because initUi adds it again each time the view is created.
     */
    override fun onDestroyView() {
        navView = null
        childFragmentManager.removeOnBackStackChangedListener(this)
        super.onDestroyView()
    }

    override fun onBackStackChangeStarted(fragment: Fragment, pop: Boolean) {
    }

    /**
     * Clears every check and then checks the item for the visible tab; when the id is -1, findItem
     * finds nothing and all items stay unchecked.
     */
    override fun onBackStackChanged() {
        try {
            val id = getCurrentFragmentMenuId()
            getMenu()?.let {
                for (i in 0 until it.size()) {
                    it.getItem(i).isChecked = false
                }
            }
            getMenu()?.findItem(id)?.isChecked = true

        } catch (e: Exception) {
        }
    }

    override fun onBackStackChangeCommitted(fragment: Fragment, pop: Boolean) {
    }

    private val navigatorLazy = lazy {
        object: AppNavigator(requireActivity(), containerId, childFragmentManager) {
            /**
             * The replace flag is ignored. A screen whose tag is already in the child manager is
             * not committed again, so choosing an open tab adds no second copy.
             */
            override fun commitNewFragmentScreen(screen: FragmentScreen, replace: Boolean) {
                if (fragmentManager.findFragmentByTag(screen.screenKey) == null) { // only one instance have that tag in tab fragment
                    fragmentManager.beginTransaction().apply {
                        setReorderingAllowed(true)
                        replace(containerId, screen.createFragment(fragmentFactory), screen.screenKey)
                        // The back-stack entry is named by the screen key, so getStack and
                        // getFullStack show screen keys.
                        addToBackStack(screen.screenKey)
                    }.commit()
                }
            }

            override fun backToUnexisting(screen: Screen) {
                // do nothing: a screen being returned to was in the stack anyway
            }
        }
    }

    override val navigator: Navigator by navigatorLazy


    /**
     * The router is built from the router of the nearest enclosing holder, as found by findRouter.
     */
    override val router: Router by routers {
        TabRouterFactory(findRouter())
    }
}
