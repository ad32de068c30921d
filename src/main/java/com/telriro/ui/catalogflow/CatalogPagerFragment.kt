/*
 * Shows the menu categories as swipeable product pages under a TabLayout. onAttach takes the
 * categories from the host, which must implement Listener. initUi builds the pager adapter,
 * registers the page and tab callbacks and attaches a TabLayoutMediator, which inflates a custom
 * tab view with an image and title for each category. Each menuCategoriesUpdate notification
 * during the view's lifecycle resubmits the host's current list. onDestroyView unregisters the
 * page callback and detaches the mediator.
 */
package com.telriro.ui.catalogflow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telriro.R
import com.telriro.network.model.Image
import com.telriro.network.model.MenuCategory
import com.telriro.statistics.StatisticService
import com.telriro.ui.core.LifecycleAwareNotificationHandler
import com.telriro.util.Logger
import com.telriro.util.NotificationCenter
import com.torvebex.navigation.BaseFragment

class CatalogPagerFragment : BaseFragment(R.layout.fragment_catalog_pager) {
    companion object {
        /**
         * Returns the index of the last category whose id matches, or 0 when there is no match or
         * either argument is null. For example, id 7 in categories with ids [3, 7, 9] gives 1.
         */
        fun getCategoryIndex(
            selectedCategoryId: Long?,
            categories: List<MenuCategory>?,
        ): Int {
            var selectedCategoryIndex = 0
            if (selectedCategoryId != null && categories != null) {
                for ((index, menuCategory) in categories.withIndex()) {
                    if (selectedCategoryId != null && menuCategory.id == selectedCategoryId) {
                        selectedCategoryIndex = index
                    }
                }
            }
            return selectedCategoryIndex
        }
    }

    interface Listener {
        fun provideMenuCategories(): List<MenuCategory>?
    }

    var tabs: TabLayout? = null
    var productsPager: ViewPager2? = null
    private var listener: Listener? = null

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Added to the view lifecycle in initUi, so refreshMenu runs only while a view exists.
     */
    private val notificationHandler =
        LifecycleAwareNotificationHandler(NotificationCenter.menuCategoriesUpdate) {
            refreshMenu()
        }

    override fun bindViews(root: View) {
        super.bindViews(root)
        tabs = root.findViewById(R.id.tabs)
        productsPager = root.findViewById(R.id.productsPager)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Listener) {
            this.listener = context
        } else {
            // Failing at attach time means listener can only be null after onDetach or before
            // onAttach.
            throw RuntimeException("$context must implement ProductsFragment Listener")
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun initUi() {
        viewLifecycleOwner.lifecycle.addObserver(notificationHandler)
        // If no categories are provided, the pager starts empty.
        val categories = listener?.provideMenuCategories().orEmpty().toMutableList()
        productsPager?.adapter =
            CatalogPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle).apply {
                submitList(categories)
            }
        productsPager?.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        productsPager?.registerOnPageChangeCallback(viewPagerChangeListener)
        tabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                    // The pager scrolls smoothly only while smoothScroll is true, which happens
                    // during a user drag. A tap on a tab in any other state jumps there directly.
                    productsPager?.setCurrentItem(it, viewPagerChangeListener.smoothScroll)
                    tabs?.selectTab(tab, false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
        // Must run after the adapter is set, because TabLayoutMediator requires the pager to have
        // an adapter when it attaches.
        initAndAttachTabMediator(tabs, productsPager)
    }

    override fun onDestroyView() {
        view?.findViewById<ViewPager2>(R.id.productsPager)?.unregisterOnPageChangeCallback(viewPagerChangeListener)
        // Detaching frees the mediator's adapter and pager listeners. A new mediator is made in
        // the next initUi.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }

    fun showMenuCategory(selectedCategoryIndex: Int) {
        Logger.d(message = "selected = $selectedCategoryIndex")
        productsPager?.setCurrentItem(selectedCategoryIndex, false)
    }

    /**
     * The adapter diffs the new list, and the attached mediator rebuilds the tabs when the adapter
     * reports changes.
     */
    private fun refreshMenu() {
        (productsPager?.adapter as? CatalogPagerAdapter)?.submitList(
            listener?.provideMenuCategories().orEmpty()
        )
    }

    private val viewPagerChangeListener = object : ViewPager2.OnPageChangeCallback() {
        var smoothScroll = false
        override fun onPageSelected(position: Int) {
            StatisticService.safeReport(
                StatisticService.ViewList(tabs?.getTabAt(position)?.customView?.tag.toString())
            )
            super.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // smoothScroll is true from the start of a drag until the pager is idle again.
            if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                smoothScroll = true
            }
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                smoothScroll = false
            }
        }
    }

    private fun initAndAttachTabMediator(tl: TabLayout?, vp: ViewPager2?) {
        if (tl == null || vp == null) return
        // Called for each position when tabs are (re)built. It reads the image and title from the
        // adapter at that position, so the adapter must already hold the list.
        tabLayoutMediator = TabLayoutMediator(tl, vp) { tab, position ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.tab_menu_category, tab.view, false)
            val image = view.findViewById<ImageView>(R.id.image)
            val pagerAdapter = productsPager?.adapter as? CatalogPagerAdapter
            Image.processMiddleImage(
                pagerAdapter?.getItemImage(position),
                image,
                false,
            )
            view.findViewById<TextView>(R.id.title)?.text = pagerAdapter?.getItemTitle(position)
            tab.customView = view
        }.also { it.attach() }
    }
}
