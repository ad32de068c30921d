/*
 * A custom toolbar view that inflates its own layout and switches between two looks: root screens
 * get a menu icon and a logo, other screens get a back arrow and a text title. The right side
 * shows either a caller-supplied action button or a cart button with a count badge. refreshState
 * is the main entry point: it sets the left side and title by screen type, then hands the right
 * side to swapRightBtnAndCartBtn. No separate mode flag is kept, so the current state is read back
 * from the views, by comparing drawable constantState values and title visibility.
 */
package com.telriro.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.telriro.Configuration
import com.telriro.R
import com.telriro.ui.core.OnFragmentResultListener
import com.telriro.ui.debugview.DebugSheetDialogFragment
import com.telriro.util.AnimatorHelper

class UIToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    Toolbar(context, attrs, defStyleAttr) {

    /**
     * The icons load on first use and serve as reference values; the left button's current icon is
     * compared against them to tell which mode it is in.
     */
    private val backDrawable by lazy {
        ContextCompat.getDrawable(
            context, R.drawable.ic_common_arrow_left
        )
    }
    private val menuDrawable by lazy {
        ContextCompat.getDrawable(
            context, com.telriro.R.drawable.ic_common_burger_menu
        )
    }
    private val cartDrawable by lazy {
        ContextCompat.getDrawable(
            context, R.drawable.ic_basket
        )
    }

    private var leftToolbarBtn: MaterialButton? = null
    private var toolbarTitleTv: TextView? = null
    private var toolbarTitleLogoIv: ImageView? = null
    private var cartBtn: MaterialButton? = null
    private var cartBtnContainer: View? = null
    private var cartCountContainer: View? = null
    private var toolbarShoppingCartCountTv: MaterialTextView? = null
    private var rightToolbarBtn: MaterialButton? = null

    /**
     * Child views are looked up once and cached. An ID that is absent from the layout leaves its
     * field null, and the safe calls below then make that view's updates do nothing.
     */
    init {
        inflate(context, R.layout.toolbar_main, this)
        leftToolbarBtn = findViewById(R.id.left_toolbar_btn)
        toolbarTitleTv = findViewById(R.id.toolbarTitle)
        toolbarTitleLogoIv = findViewById(R.id.toolbarTitleLogo)
        cartBtn = findViewById(R.id.cart)
        cartBtnContainer = findViewById(R.id.cart_btn_container)
        cartCountContainer = findViewById(R.id.cart_count_container)
        toolbarShoppingCartCountTv =
            cartCountContainer?.findViewById<MaterialTextView>(R.id.cartCount)
        rightToolbarBtn = findViewById(R.id.right_toolbar_btn)

        // Debug builds show a button that opens the debug sheet
        if (Configuration.isDebug) {
            // If the hosting context is not an OnFragmentResultListener, the cast yields null and
            // the sheet opens without a result listener.
            findViewById<View>(R.id.debug_button)?.let { debugButton ->
                debugButton.visibility = View.VISIBLE
                debugButton.setOnClickListener {
                    DebugSheetDialogFragment.showDialogForResult(
                        resultListener = context as? OnFragmentResultListener
                    )
                }
            }
        }
    }

    /**
     * Both the button and its badge toggle together. GONE removes them from layout, unlike the
     * INVISIBLE that updateCartCount uses.
     */
    fun setCartButton(visibility: Boolean) {
        val visible = if (visibility) View.VISIBLE else View.GONE
        cartBtn?.setVisibility(visible)
        cartCountContainer?.setVisibility(visible)
    }

    /**
     * For example, a count of 3 gives a colorSecondary tint and a visible badge showing "3". A
     * count of 0 gives a colorGray110 tint and an INVISIBLE badge, which still keeps its space.
     */
    fun updateCartCount(newCartCount: Int) {
        cartBtn?.iconTint = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                when (newCartCount != 0) {
                    true -> R.color.colorSecondary
                    else -> R.color.colorGray110
                }
            )
        )

        cartCountContainer?.setVisibility(if (newCartCount == 0) View.INVISIBLE else View.VISIBLE)
        toolbarShoppingCartCountTv?.setText(newCartCount.toString())
    }

    /**
     * Only the non-root branch applies the title; root screens show the logo instead. Every call
     * replaces the left click listener, and the right side is refreshed whether or not root is
     * set.
     */
    fun refreshState(
        root: Boolean,
        title: String,
        rightBtn: Drawable? = null,
        onLeftBtn: () -> Unit,
        onRightBtn: () -> Unit
    ) {

        if (root) {
            // Swap back -> home button
            if (leftToolbarBtn?.icon?.constantState == backDrawable?.constantState) {
                AnimatorHelper.toggleViewImage(leftToolbarBtn, menuDrawable)
            }

            // Swap title text -> logo
            if (toolbarTitleTv?.visibility == View.VISIBLE) {
                AnimatorHelper.toggleViews(toolbarTitleTv, toolbarTitleLogoIv)
            } else if (toolbarTitleTv?.isShown == true) {
                AnimatorHelper.toggleViews(toolbarTitleTv, toolbarTitleLogoIv)
            }

            leftToolbarBtn?.setOnClickListener { onLeftBtn() }
        } else {

            toolbarTitleTv?.text = title

            if (toolbarTitleLogoIv?.visibility == View.VISIBLE) {
                AnimatorHelper.toggleViews(toolbarTitleLogoIv, toolbarTitleTv)
            }
            changeHomeToBackButton(onLeftBtn)
        }

        // A null rightBtn falls back to the cart icon, which selects the cart branch below.
        val drawable = rightBtn ?: cartDrawable
        swapRightBtnAndCartBtn(drawable, onRightBtn)
    }

    private fun swapRightBtnAndCartBtn(
        drawable: Drawable?,
        onRightBtn: () -> Unit,
    ) {
        // Drawables are matched by constantState rather than by instance, so a separately loaded
        // cart drawable can still select the cart branch.
        if (drawable?.constantState != cartDrawable?.constantState) {
            cartBtnContainer?.setVisibility(View.GONE)
            rightToolbarBtn?.icon = drawable
            rightToolbarBtn?.setVisibility(View.VISIBLE)
            // Clearing the hidden button's listener means onRightBtn is only reachable through the
            // visible button.
            cartBtn?.setOnClickListener(null)
            rightToolbarBtn?.setOnClickListener { onRightBtn() }
        } else {
            cartBtnContainer?.setVisibility(View.VISIBLE)
            rightToolbarBtn?.setVisibility(View.GONE)
            rightToolbarBtn?.setOnClickListener(null)
            cartBtn?.setOnClickListener { onRightBtn() }
        }
    }

    private fun changeHomeToBackButton(onLeftBtn: () -> Unit) {
        // The animation runs only when the back arrow isn't already showing, but the listener is
        // reset on every call so the latest onLeftBtn wins.
        if (leftToolbarBtn?.icon?.constantState != backDrawable?.constantState) {
            AnimatorHelper.toggleViewImage(leftToolbarBtn, backDrawable)
        }
        leftToolbarBtn?.setOnClickListener { onLeftBtn() }
    }
}
