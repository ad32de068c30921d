/*
 * Binds one SpecialOffer into a list row and forwards taps on that row to the adapter's
 * TapDelegate. The offer's image, picked by Image.getMaxIdImage, is passed to
 * Image.processLargeImage along with the row's image view. The delegate is held only through a
 * WeakReference, so the row does not keep it alive.
 */
package com.telriro.ui.offersflow

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telriro.databinding.ListItemOfferBinding
import com.telriro.network.model.Image
import com.telriro.network.model.SpecialOffer
import java.lang.ref.WeakReference

class OfferItemViewHolder(
    private val binding: ListItemOfferBinding,
    listener: OfferListAdapter.TapDelegate
) : RecyclerView.ViewHolder(binding.root) {
    private var listenerRef: WeakReference<OfferListAdapter.TapDelegate> = WeakReference(listener)

    fun bind(offer: SpecialOffer?) {
        if (offer == null) return

        Image.processLargeImage(Image.getMaxIdImage(offer.images), binding.offerImageView, true)

        binding.root.setOnClickListener {
            // The tapped offer and its image view are both handed on; if the delegate has already
            // been collected, the tap does nothing.
            listenerRef.get()?.onOfferClick(offer, binding.offerImageView)
        }
    }

    fun setImageViewVisible() {
        binding.offerImageView.visibility = View.VISIBLE
    }
}
