package com.telriro.di.shoppingcart.model

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import com.telriro.R
import com.telriro.databinding.ScItemPromoProductBinding
import com.telriro.network.model.Image
import com.telriro.util.AppUtils

/**
 * One group of a cart offer: a radio button (single choice) or a check box (several choices)
 * whose view id is the group's caseId, beside the rows of the group's products. A tap on the
 * button or on the rows goes to the listener, which decides the selection.
 */
@SuppressLint("ViewConstructor")
class PromoProductGroupView(
    context: Context,
    private val listener: Listener
) : LinearLayout(context) {

    interface Listener {
        fun onPromoGroupSelected(promoProductGroupId: Int, caseId: Int)
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setupCell(promo: CartOffer, caseId: Int, group: PromoProductGroup, isLast: Boolean) {
        removeAllViews()
        val button: CompoundButton = if (promo.type == CartOffer.PromoType.SINGLE_ACTION) {
            RadioButton(context)
        } else {
            CheckBox(context)
        }
        button.id = caseId
        button.isChecked = group.isSelected
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        val products = LinearLayout(context).apply { orientation = VERTICAL }
        val inflater = LayoutInflater.from(context)
        group.productsGroup.forEach { promoProduct ->
            val row = ScItemPromoProductBinding.inflate(inflater, products, true)
            promoProduct.productObject?.let { Image.processSmallImage(it, row.promoProductImage, true) }
            row.promoProductTitle.text = promoProduct.productObject?.title
            row.promoProductQty.text = String.format(context.getString(R.string.number_formatter), promoProduct.count)
            row.promoProductPrice.text = AppUtils.formatPrice(promoProduct.promoPrice ?: 0f, context)
        }
        addView(products, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        // The last group of an offer has no gap below it.
        setPadding(0, 0, 0, if (isLast) 0 else resources.getDimensionPixelSize(R.dimen.dp_8))

        val onClick = OnClickListener { listener.onPromoGroupSelected(promo.id.toInt(), caseId) }
        button.setOnClickListener(onClick)
        products.setOnClickListener(onClick)
    }
}
