/*
 * Feeds a list of CartOffer into CartOfferItemViewHolder rows, diffing list changes on a
 * background thread. When a matched offer only flips isActive, the diff emits a Bundle payload, so
 * the row animates through updateIsActive instead of being rebuilt. Any other change leads to a
 * full bind. The same TapDelegate is passed to every holder.
 */
package com.telriro.ui.checkoutflow.cart.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.telriro.R
import com.telriro.di.shoppingcart.model.CartOffer

class CartOfferListAdapter(
    private val listener: TapDelegate
) : ListAdapter<CartOffer, CartOfferItemViewHolder>(AsyncDifferConfig.Builder(diffUtil).build()) {

    companion object {
        private const val ARG_IS_ACTIVE_CHANGED = "arg.is_active_changed"

        private val diffUtil = object : DiffUtil.ItemCallback<CartOffer>() {
            // Rows are matched by hashCode alone, so an offer counts as the same row only while
            // its hash stays unchanged.
            override fun areItemsTheSame(
                oldItem: CartOffer,
                newItem: CartOffer
            ): Boolean = oldItem.hashCode() == newItem.hashCode()

            override fun areContentsTheSame(
                oldItem: CartOffer,
                newItem: CartOffer
            ): Boolean = oldItem == newItem

            // For example, isActive going from false to true gives a Bundle holding true. Other
            // differences fall back to the base ItemCallback, which returns null and causes a full
            // rebind.
            override fun getChangePayload(oldItem: CartOffer, newItem: CartOffer): Any? =
                if (oldItem.hashCode() == newItem.hashCode()) {
                    when {
                        oldItem.isActive != newItem.isActive -> {
                            bundleOf(ARG_IS_ACTIVE_CHANGED to newItem.isActive)
                        }
                        else -> {
                            super.getChangePayload(oldItem, newItem)
                        }
                    }
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CartOfferItemViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_promo, parent, false)
        return CartOfferItemViewHolder(view, listener)
    }

    override fun onBindViewHolder(
        holder: CartOfferItemViewHolder,
        position: Int
    ) {
        // A position outside currentList skips binding.
        val offer = currentList.getOrNull(position) ?: return
        // Position 0 hides the divider.
        holder.bind(offer, position == 0)

    }

    override fun onBindViewHolder(
        holder: CartOfferItemViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        val offer = currentList.getOrNull(position) ?: return
        if (payloads.isEmpty()) {
            holder.bind(offer, position == 0)
        } else {
            // Only the first payload is read; a missing key or a payload that is not a Bundle is
            // treated as inactive.
            holder.updateIsActive(offer, (payloads.firstOrNull() as? Bundle)?.getBoolean(ARG_IS_ACTIVE_CHANGED, false) ?: false)
        }
    }

    /**
     * toggleCartOffer receives the id of the tapped offer. toggleProductSelectionInCartOffer takes
     * no arguments and is called after a cell has already changed the offer's selection in place.
     */
    interface TapDelegate {
        fun toggleCartOffer(cartOfferId: Long)
        fun toggleProductSelectionInCartOffer()
    }
}
