/*
 * Shows a list of products in a RecyclerView for the stop-list dialog. The adapter receives whole
 * lists through submitList, and ListAdapter works out item changes with the diff callback it
 * shares with ProductsPageAdapter. Each row is inflated into a StopListViewHolder, which binds one
 * Product.
 */
package com.telriro.ui.dialogs.stoplist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import com.telriro.databinding.ListItemStopListBinding
import com.telriro.network.model.Product
import com.telriro.ui.catalogflow.productlist.ProductsPageAdapter

class StopListAdapter : ListAdapter<Product, StopListViewHolder>(
        AsyncDifferConfig.Builder(ProductsPageAdapter.diffCallback).build()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListItemStopListBinding.inflate(inflater, parent, false)
        return StopListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StopListViewHolder, position: Int) {
        // getOrNull skips binding when the position is outside currentList, so no exception is
        // thrown.
        val product = currentList.getOrNull(position) ?: return
        holder.bind(product)
    }
}
