/*
 * Renders one topping row in a RecyclerView: bind copies the product's image, title, formatted
 * price and cart count into the views and stores its id, which the counter's plus and minus
 * buttons then pass to the tap delegate. The delegate is held through a WeakReference, so taps do
 * nothing once it has been collected.
 */
package com.telriro.ui.catalogflow.constructor

import androidx.recyclerview.widget.RecyclerView
import com.telriro.databinding.ListItemToppingsBinding
import com.telriro.extensions.toPx
import com.telriro.network.model.Image
import com.telriro.network.model.Product
import com.telriro.util.AppUtils
import java.lang.ref.WeakReference

class ToppingsViewHolder(
    private val binding: ListItemToppingsBinding,
    tapDelegate: ToppingsAdapter.TapDelegate,
) : RecyclerView.ViewHolder(binding.root) {
    private val weakClickListener = WeakReference(tapDelegate)
    /**
     * Stays -1 until bind runs, so a tap before that reports -1.
     */
    private var productId = -1L

    init {
        binding.counterBtn.setPlusBtnOnClickListener {
            weakClickListener.get()?.plusClicked(productId)
        }
        binding.counterBtn.setMinusBtnOnClickListener {
            weakClickListener.get()?.minusClicked(productId)
        }
        binding.image.shapeAppearanceModel =
            binding.image.shapeAppearanceModel.toBuilder()
                .setAllCornerSizes(20f.toPx(binding.root.context).toFloat())
                .build()

    }

    fun bind(product: Product) {
        productId = product.id
        Image.processSmallImage(product, binding.image, false)
        binding.title.text = product.title
        binding.price.text = AppUtils.formatPrice(product.price, binding.root.context)
        binding.counterBtn.setCount(product.countInCart)
    }
}
