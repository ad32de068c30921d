/*
 * Fills one free personal gift row in the cart with the image, title, a zero price label and a
 * counter. The main, plus and minus buttons call setGiftInCart with 1, 1 and -1. The listeners are
 * set once in init and read productId, which bind sets to the gift's id. Each bind also passes
 * that id and the prepareGift callback to the delegate's checkProduct.
 */
package com.telriro.ui.checkoutflow.cart.gifts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telriro.R
import com.telriro.db.domain.GiftAndProduct
import com.telriro.extensions.toPx
import com.telriro.network.model.Image
import com.telriro.ui.views.AddCounterButton
import com.telriro.util.AppUtils
import java.lang.ref.WeakReference

class CartPersonalGiftViewHolder(
    private val root: View,
    tapDelegate: GiftListAdapter.TapDelegate,
	private val prepareGift: (Long) -> Unit
): RecyclerView.ViewHolder(root) {

	private var productId: Long? = null

	private var weakTapDelegate = WeakReference(tapDelegate)

	/**
	 * With !!, building the holder throws if the layout lacks any of these ids.
	 */
	private val productIv: ImageView = root.findViewById(R.id.image_tv)!!
	private val productTitleTv: TextView = root.findViewById(R.id.title_tv)!!
	private val freePriceLabel: TextView = root.findViewById(R.id.free_price_label)!!
	private val addCounterBtn: AddCounterButton = root.findViewById(R.id.add_counter_btn)!!



	init {
		root.setOnClickListener {
			productId?.also { id ->
				weakTapDelegate.get()?.showGiftInfoCard(id)
			}
		}
		addCounterBtn.setMainOnClickListener {
			productId?.also { id ->
				weakTapDelegate.get()?.setGiftInCart(id, 1)
			}
		}
		addCounterBtn.setPlusBtnOnClickListener {
			productId?.also { id ->
				weakTapDelegate.get()?.setGiftInCart(id, 1)
			}
		}
		addCounterBtn.setMinusBtnOnClickListener {
			productId?.also { id ->
				weakTapDelegate.get()?.setGiftInCart(id, -1)
			}
		}
		// A radius of 2 is converted to pixels with the button's context.
		addCounterBtn.mainBtn?.cornerRadius = 2f.toPx(addCounterBtn.context)
	}



	fun bind(giftAndProduct: GiftAndProduct) {
		// If the product, its conversion or the gift is null, nothing is bound and productId keeps
		// its earlier value.
		giftAndProduct.product?.convertToProduct()?.also { product ->
			giftAndProduct.gift?.also { gift ->
				val context = root.context
				productId = gift.id
				productId?.also { id ->
					weakTapDelegate.get()?.checkProduct(id, prepareGift)
				}
				Image.processSmallImage(product, productIv, true)
				productTitleTv.text = product.title
				addCounterBtn.setCount(gift.countInCart)
				addCounterBtn.setMainText(R.string.common_choose)
				// The price label shows 0 formatted as a price.
				freePriceLabel.text = AppUtils.formatPrice(0f, context)
			}
		}
	}
}
