/*
 * Supplies a ViewPager2 with one ProductListFragment page per MenuCategory. The category list
 * lives in an AsyncListDiffer, so a new list is diffed off the main thread and only the changed
 * pages are notified. A page's identity is its category id: getItemId returns it, containsItem
 * searches for it and createFragment passes it to the new fragment. submitList also asks any page
 * fragments that are already showing to refresh themselves.
 */
package com.telriro.ui.catalogflow

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.telriro.network.model.Image
import com.telriro.network.model.MenuCategory
import com.telriro.ui.catalogflow.productlist.ProductListFragment

class CatalogPagerAdapter(
    private val fm: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fm, lifecycle) {
    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<MenuCategory>() {
            override fun areItemsTheSame(oldItem: MenuCategory, newItem: MenuCategory): Boolean = oldItem.id == newItem.id

            // Items whose hash codes match are treated as unchanged and are not rebound.
            override fun areContentsTheSame(oldItem: MenuCategory, newItem: MenuCategory): Boolean = oldItem.hashCode() == newItem.hashCode()
        }
    }

    /**
     * Passing this adapter means the diff results are sent to it as notify calls.
     */
    private val differ = AsyncListDiffer<MenuCategory>(
        this, diffUtil
    )

    override fun getItemCount(): Int = differ.currentList.size

    override fun createFragment(position: Int): ProductListFragment {
        return ProductListFragment.newInstance(getItemId(position))
    }

    fun getItemTitle(atPosition: Int): String = getItem(atPosition).titleSplit.orEmpty()

    fun getItemImage(atPosition: Int): String = Image.getMaxIdImage(getItem(atPosition).drawerImages).orEmpty()

    /**
     * A position outside the current list gives NO_ID instead of throwing.
     */
    override fun getItemId(position: Int): Long = differ.currentList.getOrNull(position)?.id ?: RecyclerView.NO_ID

    /**
     * FragmentStateAdapter calls this to decide which saved fragments to keep once ids change. It
     * is needed because getItemId is overridden. It scans the whole list, so the cost grows with
     * the number of categories.
     */
    override fun containsItem(itemId: Long): Boolean {
        val list = differ.currentList
        if (list.isEmpty())
            return false
        for (category in list) {
            if (category.id == itemId)
                return true
        }
        return false
    }

    /**
     * Throws for a position outside the current list.
     */
    protected fun getItem(position: Int): MenuCategory = differ.currentList[position]

    @JvmOverloads
    fun submitList(list: List<MenuCategory>?, commitCallback: Runnable? = null) {
        // The diff runs asynchronously, so the lookups below use the ids in the new list, even
        // though the adapter may not have committed that list yet. A null list skips the loop.
        differ.submitList(list, commitCallback)
        // refresh pages that already exist; FragmentStateAdapter tags them "f" + item id
        list?.indices?.forEach { index ->
            (fm.findFragmentByTag(
                "f${list.getOrNull(index)?.id}"
            ) as? ProductListFragment)?.refreshContent()
        }
    }

}
