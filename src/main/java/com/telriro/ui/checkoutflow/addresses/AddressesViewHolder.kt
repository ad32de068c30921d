/*
 * Binds one delivery-address row: the full address text plus, unless the caller is ORDER_ACTIVITY,
 * an edit icon on the right side. A row tap passes the last bound address to the tap delegate.
 */
package com.telriro.ui.checkoutflow.addresses

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telriro.R
import com.telriro.databinding.ListItemDeliveryAddressBinding
import com.telriro.network.model.Address
import java.lang.ref.WeakReference

class AddressesViewHolder(
    private val binding: ListItemDeliveryAddressBinding,
    tapDelegate: AddressListAdapter.TapDelegate
):
    RecyclerView.ViewHolder(binding.root) {

    private var address: Address? = null
    private val imgSize: Int = binding.root.context.resources.getDimensionPixelSize(R.dimen.dp_24)
    private val drawable: Drawable? = ContextCompat.getDrawable(
        binding.customerAddresses.context,
        android.R.drawable.ic_menu_edit
    )?.also {
        // setCompoundDrawables draws with the drawable's own bounds, so without these 24dp bounds
        // the icon would not show at the intended size.
        it.setBounds(0, 0, imgSize, imgSize)
    }

    /**
     * The weak reference keeps the holder from holding the delegate alive; once it is collected,
     * taps do nothing.
     */
    private val weakTapDelegate = WeakReference(tapDelegate)

    // Установить обработчик клика
    init {
        binding.root.setOnClickListener {
            // Taps before the first bind find no address and are ignored.
            address?.let {
                weakTapDelegate.get()?.onAddressSelected(it)
            }
        }
    }

    fun bind(address: Address, caller: AddressesListCaller) {
        this.address = address

        binding.customerAddresses.setCompoundDrawables(
            null, null,
            if (caller == AddressesListCaller.ORDER_ACTIVITY)
                null else drawable,
            null)
        binding.customerAddresses.text = address.getFullAddress(binding.root.context.resources)
    }
}
