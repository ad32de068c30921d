/*
 * Feeds constructor pages to a ViewPager2 through an AsyncListDiffer, so submitList works out the
 * changes in the background and every position lookup reads the differ's current list. Page
 * identity for the pager comes from each page's hash code: getItemId returns it and containsItem
 * checks it against the current list. This lets the state adapter keep or drop fragments as pages
 * change.
 */
package com.telriro.ui.catalogflow.constructor

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

class ConstructorPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fm, lifecycle) {

    companion object {
        /**
         * Pages count as the same item when they share a component type, and their contents are
         * compared by hash code, the same value used as the item id.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<ConstructorPage>() {
            override fun areItemsTheSame(oldItem: ConstructorPage, newItem: ConstructorPage): Boolean {
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: ConstructorPage, newItem: ConstructorPage): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }

    private val differ = AsyncListDiffer(this, diffUtil)

    private fun getPagesIds() = differ.currentList.map { it.hashCode().toLong() }

    /**
     * On an empty list size minus one is -1, so no valid position counts as last.
     */
    fun isLast(position: Int) = (differ.currentList.size - 1) == position

    fun getItemTitleId(position: Int) = differ.currentList.getOrNull(position)?.pageTitleId

    /**
     * A position outside the list gets id 0.
     */
    override fun getItemId(position: Int) = differ.currentList.getOrNull(position)?.hashCode()?.toLong() ?: 0L

    override fun containsItem(itemId: Long) = itemId in getPagesIds()

    override fun getItemCount() = differ.currentList.size

    /**
     * Base pages get a fragment that does not take a position, and topping pages receive their
     * index. A position outside the list yields an empty Fragment.
     */
    override fun createFragment(position: Int): Fragment = when (differ.currentList.getOrNull(position)) {
        is Base -> ConstructorBaseFragment()
        is Toppings -> ConstructorToppingsFragment.newInstance(position)
        else -> {
            Fragment()
        }
    }

    @JvmOverloads
    fun submitList(list: List<ConstructorPage>, commitCallback: Runnable? = null) = differ.submitList(list, commitCallback)
}
