/*
 * Shows a list of SpecialOffer items as OfferItemViewHolder rows, with list differences worked out
 * by AsyncDifferConfig on a background executor. Every holder is given the same TapDelegate. A
 * bind that carries payloads only makes the image visible again, while a bind without payloads
 * rebinds the whole row.
 */
package com.telriro.ui.offersflow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.telriro.databinding.ListItemOfferBinding
import com.telriro.network.model.SpecialOffer

class OfferListAdapter(
    private val listener: TapDelegate
): ListAdapter<SpecialOffer, OfferItemViewHolder>(AsyncDifferConfig.Builder(diffCallback).build()) {
    /**
     * As a fun interface, callers can pass a lambda; iv is the image view of the tapped row.
     */
    fun interface TapDelegate {
        fun onOfferClick(offer: SpecialOffer, iv: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferItemViewHolder {
        return OfferItemViewHolder(ListItemOfferBinding.inflate(
            LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

    override fun onBindViewHolder(holder: OfferItemViewHolder, position: Int) {
        // Positions outside currentList leave the holder as it was instead of throwing.
        val offer = currentList.getOrNull(position) ?: return
        holder.bind(offer)
    }

    override fun onBindViewHolder(holder: OfferItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // Any payload only needs the image made visible again; otherwise do a full bind
        if (payloads.isNotEmpty()) {
            holder.setImageViewVisible()
        } else {
            onBindViewHolder(holder, position)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SpecialOffer>() {
            // Offers are matched by id, so an offer that keeps its id but has changed fields
            // counts as an update in place, not a remove plus an insert.
            override fun areItemsTheSame(oldItem: SpecialOffer, newItem: SpecialOffer): Boolean = oldItem.id == newItem.id
            // Content equality rests on SpecialOffer's equals; when it returns false, the row is
            // rebound.
            override fun areContentsTheSame(oldItem: SpecialOffer, newItem: SpecialOffer): Boolean = oldItem == newItem
        }
    }
}
