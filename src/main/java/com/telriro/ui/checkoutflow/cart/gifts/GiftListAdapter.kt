/*
 * Shows gift-and-product pairs in a RecyclerView, diffing list updates by gift id. Each view
 * holder gets the shared tap delegate plus a callback that drops its gift by submitting a copy of
 * the list without it.
 */
package com.telriro.ui.checkoutflow.cart.gifts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.telriro.R
import com.telriro.db.domain.GiftAndProduct

class GiftListAdapter (private val tapDelegate: TapDelegate): ListAdapter<GiftAndProduct, CartPersonalGiftViewHolder>(
    AsyncDifferConfig.Builder(diffUtil)
        .build()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartPersonalGiftViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_personal_gift, parent, false)
        return CartPersonalGiftViewHolder(view, tapDelegate){
            id -> removeItem(id)
        }
    }
    /**
     * currentList is read-only, so a copy is edited and resubmitted for diffing; only the first
     * match goes, and an unknown id changes nothing.
     */
    private fun removeItem(id:Long){
        val index= this.currentList.indexOfFirst { it.gift?.id == id }
        if (index != -1){
            val newList = this.currentList.toMutableList()
            newList.removeAt(index)
            this.submitList(newList)
        }
    }

    override fun onBindViewHolder(holder: CartPersonalGiftViewHolder, position: Int) {
        // getOrNull guards against a position outside the current list, leaving the holder
        // unbound.
        this.currentList.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    interface TapDelegate{
        fun showGiftInfoCard(prId : Long)
        fun setGiftInCart(prId : Long, increment : Int)
        fun checkProduct(productId:Long, prepareGift:(Long) -> Unit)
    }
    companion object {
        val diffUtil: DiffUtil.ItemCallback<GiftAndProduct> = object : DiffUtil.ItemCallback<GiftAndProduct>(){
            override fun areItemsTheSame(
                oldItem: GiftAndProduct,
                newItem: GiftAndProduct
            ): Boolean {
                // Two entries whose gift is null count as the same item, since null equals null.
                return oldItem.gift?.id == newItem.gift?.id
            }

            override fun areContentsTheSame(
                oldItem: GiftAndProduct,
                newItem: GiftAndProduct
            ): Boolean {
                // Uses GiftAndProduct's equals to decide whether a row must be rebound.
                return oldItem == newItem
            }

        }
    }
}
