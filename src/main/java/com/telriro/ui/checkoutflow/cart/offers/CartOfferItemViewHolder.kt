/*
 * Renders one cart offer row: a title, a checkbox and a placeholder that holds either a RadioGroup
 * (single-action) or a vertical LinearLayout (multiple-action) of PromoProductGroupView cells.
 * Taps on the title or the checkbox send the offer id to the tap delegate. Cell selections change
 * the CartOffer through selectPromoProductGroup and then notify the delegate. bind rebuilds the
 * placeholder from scratch, while updateIsActive later reacts to activation changes in place by
 * checking or clearing selections and animating the placeholder open or shut.
 */
package com.telriro.ui.checkoutflow.cart.offers

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.telriro.R
import com.telriro.di.shoppingcart.model.CartOffer
import com.telriro.di.shoppingcart.model.CartOffer.PromoType.MULTIPLE_ACTION
import com.telriro.di.shoppingcart.model.CartOffer.PromoType.SINGLE_ACTION
import com.telriro.di.shoppingcart.model.PromoProductGroupView

import java.lang.ref.WeakReference

class CartOfferItemViewHolder(
    val root: View,
    tapDelegate: CartOfferListAdapter.TapDelegate
) : RecyclerView.ViewHolder(root) {

    /**
     * Read through root on each access, so it always reflects the context of the inflated view.
     */
    private val context: Context get() = root.context

    /**
     * Null until bind runs, so taps before the first bind are ignored by the listener set up in
     * init.
     */
    private var offerId: Long? = null

    /**
     * Held weakly so the holder does not keep the delegate alive; once it is collected, taps and
     * selections are silently dropped.
     */
    internal val weakTapDelegate = WeakReference(tapDelegate)

    /**
     * Each lookup throws during construction if the inflated layout lacks the id.
     */
    private val placeholderForGroupsLL: LinearLayout =
        root.findViewById(R.id.promo_product_groups_placeholder)!!
    private val offerCheckBox: CheckBox = root.findViewById(R.id.check_button)!!
    private val titleTextView: TextView = root.findViewById(R.id.title_text_view)!!
    private val divider: View = root.findViewById(R.id.sc_promo_divider)!!

    init {
        // One listener is shared by the title and the checkbox, so either tap toggles the same
        // offer. The checkbox's own checked state is not read here; updateIsActive sets it later.
        val onClickListener = View.OnClickListener {
            offerId?.let { offerId ->
                weakTapDelegate.get()?.toggleCartOffer(offerId)
            }
        }

        titleTextView.setOnClickListener(onClickListener)
        offerCheckBox.setOnClickListener(onClickListener)
    }

    /**
     * Reached through the adapter's payload path. A newly active single-action offer picks the
     * radio to check by the fallback below; for example, groups whose promo prices sum to 3.5, 0
     * and 0 select the second one, with a null price counting as 0. Deactivation clears the radio,
     * or unchecks every multi-action checkbox.
     */
    fun updateIsActive(offer: CartOffer, isActive: Boolean) {
        offerCheckBox.isChecked = isActive
        if (isActive) {
            if (offer.type == SINGLE_ACTION) {
                placeholderForGroupsLL.children.firstOrNull { it is RadioGroup }
                    .let { it as? RadioGroup }
                    ?.apply {
                        // Falls back to the first free group, then to the first group
                        val selectedGroup = offer.selectedGroups.firstOrNull()
                            ?: offer.promoProductsGroups
                                .firstOrNull { promoGroup ->
                                    promoGroup.productsGroup.fold(0f) { sum, product -> sum + (product.promoPrice ?: 0f) } == 0f
                                }
                            ?: offer.promoProductsGroups.firstOrNull()
                        // -1 covers an offer with no groups; RadioGroup.check(-1) clears the
                        // selection.
                        val caseId =  selectedGroup?.caseId ?: -1
                        check(caseId)
                    }
            }
            // Runs for both offer types once the selection is set, so the cells are already in
            // their final state while they grow into view.
            expandAction(placeholderForGroupsLL)
        } else {
            when (offer.type) {
                SINGLE_ACTION -> placeholderForGroupsLL.children
                    .firstOrNull { itemView ->
                        itemView is RadioGroup
                    }
                    .let { it as? RadioGroup }
                    ?.run {
                        check(-1)
                    }
                MULTIPLE_ACTION -> placeholderForGroupsLL.children
                    .firstOrNull { itemView ->
                        itemView is LinearLayout
                    }
                    .let { it as? LinearLayout }
                    ?.run {
                        // Each group's caseId is used as a view id to find its CheckBox under this
                        // container; views that are missing or are not a CheckBox are skipped.
                        offer.promoProductsGroups.forEach { promo ->
                            (findViewById<View>(promo.caseId) as? CheckBox)?.isChecked = false
                        }
                    }
                else -> Unit
            }
            // Starts from the placeholder's current measured height, so it assumes the row has
            // been laid out.
            collapse(placeholderForGroupsLL)
        }
    }

    /**
     * Full rebind: removing the old group views keeps a recycled holder from showing another
     * offer's cells. Visibility is set directly here, without animation, and the divider is hidden
     * only for the first row.
     */
    fun bind(offer: CartOffer, isFirst: Boolean = false) {
        offerId = offer.id

        titleTextView.text = offer.title
        placeholderForGroupsLL.removeAllViews()

        offerCheckBox.isChecked = offer.isActive
        placeholderForGroupsLL.visibility = if (offer.isActive) View.VISIBLE else View.GONE
        divider.visibility = if (isFirst) View.GONE else View.VISIBLE

        when (offer.type) {
            SINGLE_ACTION -> initSingleSelectionOffer(offer)
            MULTIPLE_ACTION -> initMultipleSelectionPromotion(offer)
            else -> Unit
        }
    }

    /**
     * The cell listener drives the check state of each cell's CheckBox through findViewById.
     */
    private fun initMultipleSelectionPromotion(promo: CartOffer) {
        val parent = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.VERTICAL
        }
        putProductGroupCell(promo, parent)
        placeholderForGroupsLL.addView(parent)
    }

    /**
     * The radio is checked only after the cells are added, because RadioGroup.check works through
     * the child ids that the cells supply.
     */
    private fun initSingleSelectionOffer(promo: CartOffer) {
        val parent = RadioGroup(context).apply {
            layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.MATCH_PARENT
            )
        }
        putProductGroupCell(promo, parent)
        placeholderForGroupsLL.addView(parent)

        // Falls back to the first free group, then to the first group
        val selectedGroup = promo.selectedGroups.firstOrNull()
            ?: promo.promoProductsGroups
                .firstOrNull { promoGroup ->
                    promoGroup.productsGroup.fold(0f) { sum, product -> sum + (product.promoPrice ?: 0f) } == 0f
                }
            ?: promo.promoProductsGroups.firstOrNull()
        parent.check(selectedGroup?.caseId ?: -1)
    }

    /**
     * Builds one cell per group in list order. The last flag is true only for the final index;
     * with three groups, only index 2 receives true.
     */
    private fun putProductGroupCell(promo: CartOffer, parentLL: LinearLayout) {
        promo.promoProductsGroups.withIndex()
            .forEach { (index, selectedPromoProductGroup) ->
                val caseId = selectedPromoProductGroup.caseId
                PromoProductGroupView(
                    context,
                    object : PromoProductGroupView.Listener {
                        override fun onPromoGroupSelected(
                            promoProductGroupId: Int,
                            caseId: Int
                        ) {
                            // Changes the offer's group selection in place; the returned Boolean
                            // decides whether the delegate is notified.
                            val newSelection = promo.selectPromoProductGroup(caseId)
                            when (promo.type) {
                                SINGLE_ACTION -> {
                                    if (newSelection) {
                                        (parentLL as? RadioGroup)?.check(caseId)
                                        weakTapDelegate.get()?.toggleProductSelectionInCartOffer()
                                    }
                                }
                                MULTIPLE_ACTION -> {
                                    (parentLL.findViewById<View>(caseId) as? CheckBox)?.isChecked =
                                        selectedPromoProductGroup.isSelected
                                    if (newSelection) {
                                        weakTapDelegate.get()?.toggleProductSelectionInCartOffer()
                                    }
                                }
                                else -> Unit
                            }
                        }
                    }
                )
                    .also { view ->
                        view.setupCell(
                            promo,
                            caseId,
                            selectedPromoProductGroup,
                            index == promo.promoProductsGroups.size - 1
                        )
                        parentLL.addView(view)
                    }
            }
    }

    /**
     * Shrinks the height to 0 and then hides the view, restoring layoutParams.height to the
     * starting value so a later layout does not inherit 0. The duration in ms equals the height in
     * dp; for example, 300 px at density 2 gives 150 ms. A view that was never measured collapses
     * instantly.
     */
    private fun collapse(v: View) {
        val measureHeight = v.measuredHeight

        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                    // No requestLayout on this frame; the change to GONE drives the final layout.
                    v.layoutParams.height = measureHeight
                } else {
                    v.layoutParams.height = measureHeight - (measureHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }
        }

        animation.duration = (measureHeight / context.resources.displayMetrics.density).toLong()
        v.startAnimation(animation)
    }

    /**
     * Grows the view from 0 to its natural height. The final height is left as a fixed pixel
     * value.
     */
    private fun expandAction(v: View) {
        // Width is fixed to the parent's width and height is UNSPECIFIED, so targetHeight is the
        // content's natural height at that width.
        val matchParentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY)
        val wrapContentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
        val targetHeight: Int = v.measuredHeight
        // The height is zeroed before the view is made visible, so the first frame does not flash
        // at full size.
        v.layoutParams.height = 0
        v.visibility = View.VISIBLE
        val animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    v.layoutParams.height = targetHeight
                } else {
                    v.layoutParams.height = (targetHeight * interpolatedTime).toInt()
                }
                v.requestLayout()
            }
        }
        // Uses the same rule as collapse: the duration in ms equals the target height in dp.
        animation.duration = (targetHeight / context.resources.displayMetrics.density).toLong()
        v.startAnimation(animation)
    }
}
