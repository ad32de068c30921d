/*
 * Binds one regular product row: image, title with weight, feature marks, tag icons, price,
 * availability and the counter button. Taps go to the TapDelegate through a WeakReference, so the
 * row does not keep the delegate alive. A collected delegate means taps are ignored. The listeners
 * read the `product` field when a tap arrives, so they act on whatever product was bound last. The
 * counter shows the product's count from the shared cart, but is forced to 0 for products that
 * need a choice first.
 */
package com.telriro.ui.catalogflow.productlist

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.telriro.ApplicationProvider
import com.telriro.Configuration
import com.telriro.R
import com.telriro.databinding.ListItemProductRegularBinding
import com.telriro.extensions.children
import com.telriro.network.model.Image
import com.telriro.network.model.Product
import com.telriro.util.AppUtils

import java.lang.ref.WeakReference

class ProductsViewHolder(
    private val binding: ListItemProductRegularBinding,
    clickListener: ProductsPageAdapter.TapDelegate) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The lambdas use `product` and `weakClickRef`, which are declared below and set after this
     * block runs; that works because they are read only on a click, after construction.
     */
    init {
        binding.root.setOnClickListener {
            product?.also {
                weakClickRef.get()?.showProductDetails(it)
            }
        }
        binding.addCounterBtn.setPlusBtnOnClickListener {
            product?.also {
                weakClickRef.get()?.onPlusBtnClicked(pr = it)
            }
        }
        binding.addCounterBtn.setMinusBtnOnClickListener {
            product?.also {
                weakClickRef.get()?.onMinusBtnClicked(pr = it)
            }
        }
    }

    private var product: Product? = null
    private val weakClickRef = WeakReference(clickListener)
    val context: Context get() = binding.root.context
    /**
     * A product needs a choice when it is a super card or has at least one topping; null toppings
     * count as none.
     */
    private fun isCardRequired(product: Product) = product.isSuperCard || (product.toppings?.size ?: 0) > 0

    fun updateCount(productId: Long, direct: Boolean = false) {
        // The count comes from the shared cart by id, not from the bound product; an id not in the
        // cart gives 0.
        val product = ApplicationProvider.appDic.shoppingCart.currentCartContent.value.firstOrNull { it.id == productId }
        val countInCart = product?.countInCart ?: 0
        // The check uses the bound product, so a topping product with 3 in the cart still shows 0.
        binding.addCounterBtn.setCount(if (this.product?.let { isCardRequired(it) } == true) 0 else countInCart)
    }

    fun bind(product: Product) {
        // This is stored first because the click listeners and updateCount both read it.
        this.product = product

        with(binding) {
            productId.text = "id=${product.id}"
            productId.isVisible = Configuration.isDebug

            with(features) {
                // Every tag slot is hidden first so a recycled row does not keep the previous
                // product's tags.
                container.children.forEach {
                    it.visibility = View.GONE
                }
            }

            Image.processSmallImage(product, image, true)
            // A null or zero weight gives the plain title with no weight suffix.
            title.text = if (product.weight != null && product.weight != 0.0f) {
                val weightText = AppUtils.formatWeight(
                    product.weight, null, product.weightType, product.pieces, context
                )
                context.getString(R.string.common_title_with_weight_formatter).format(product.title, weightText)
            } else {
                product.title
            }

            featureAction.isVisible = product.isAction
            featureNewMark.isVisible = product.isNew

            with(features) {
                product.tags?.also { tagList ->
                    val limit = tagList.size.coerceAtMost(this@with.container.childCount)
                    for (i in 0 until limit) {
                        val tag = tagList[i]
                        val tagView = this@with.container[i]
                        // A null visible flag hides the slot the same way false does.
                        tagView.isVisible = tag.visible == true
                        // Each slot is cast to ImageView, so the features container must hold only
                        // image views.
                        Image.processSmallImage(filename = tag.images, tagView as ImageView, true)
                    }
                }
            }

            price.text = AppUtils.formatPrice(product.price, context)

            val mainText = if (isCardRequired(product)) {
                R.string.common_choose
            } else {
                R.string.buy
            }

            addCounterBtn.setMainText(mainText)
            // The main button may be absent; when present, it is enabled only while the product is
            // available now.
            addCounterBtn.mainBtn?.also {
                it.isEnabled = product.isAvailableNow()
            }

            // The listener is replaced on every bind. Products that need no choice add one through
            // the plus callback, and the others open their details.
            addCounterBtn.setMainOnClickListener {

                this@ProductsViewHolder.product?.also { current ->
                    if (!isCardRequired(product)) {
                        weakClickRef.get()?.onPlusBtnClicked(current)
                        return@setMainOnClickListener
                    }

                    weakClickRef.get()?.showProductDetails(current)
                }
            }

            // This runs after the `product` field is set, because updateCount uses it to decide
            // whether to force 0.
            updateCount(product.id)

            // The separate weight view is always hidden.
            weight.isVisible = false
            AppUtils.processAvailability(product, available)
            // The non-deliverable mark shows exactly when the product's delivery flag is false.
            nonDeliverable.isVisible = !product.isDelivery
        }
    }
}
