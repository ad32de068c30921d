/*
 * Shows delivery addresses in a RecyclerView and computes list diffs on a background thread by
 * address id and equality. Taps from each row go through one adapter-owned delegate to the
 * onSelected callback.
 */
package com.telriro.ui.checkoutflow.addresses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.telriro.databinding.ListItemDeliveryAddressBinding
import com.telriro.network.model.Address

class AddressListAdapter(
    onSelected: (Address) -> Unit,
    private val caller: AddressesListCaller
) : ListAdapter<Address, AddressesViewHolder>(
    AsyncDifferConfig.Builder(diffCallback).build()
) {

    /**
     * Held here, because each view holder keeps only a weak reference to it.
     */
    private val tapDelegate = object : TapDelegate {
        override fun onAddressSelected(address: Address) = onSelected(address)
    }

    companion object {
        /**
         * Rows with the same id count as the same item and update in place. Any other field change
         * makes areContentsTheSame false and rebinds the row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Address>() {
            override fun areItemsTheSame(oldItem: Address, newItem: Address): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Address, newItem: Address): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressesViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ListItemDeliveryAddressBinding.inflate(inflater, parent, false)

        // Every holder shares the same tapDelegate.
        return AddressesViewHolder(binding, tapDelegate)
    }

    override fun onBindViewHolder(holder: AddressesViewHolder, position: Int) {
        // getOrNull skips binding when the position is outside the current list instead of
        // throwing.
        val address = currentList.getOrNull(position) ?: return
        holder.bind(address, caller)
    }

    interface TapDelegate {
        fun onAddressSelected(address: Address)
    }
}
