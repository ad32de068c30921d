/*
 * RecyclerView decoration that draws a divider drawable below each attached child, over the item
 * content. Each divider starts dividerLeftPadding pixels past the list's left padding and ends at
 * its right padding. Unless forLast is true, the last child gets no divider: with 5 children and
 * forLast false, dividers go under children 0 to 3.
 */
package com.telriro.ui.core

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telriro.R

class CustomDivider(context: Context?, private val dividerLeftPadding: Int, private val forLast: Boolean = false) : RecyclerView.ItemDecoration() {

    private val divider = context?.let {
        ContextCompat.getDrawable(it, R.drawable.products_divider)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {


        val dividerLeft = parent.paddingLeft + dividerLeftPadding
        val dividerRight = parent.width - parent.paddingRight
        val childCount = if(forLast) parent.childCount else parent.childCount - 1

        for (i in 0..< childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Placed just below the child's bottom margin and as tall as the drawable's intrinsic
            // height.
            val dividerTop = child.bottom + params.bottomMargin
            val dividerBottom = dividerTop + divider!!.intrinsicHeight
            this.divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
            this.divider.draw(canvas)
        }
    }
}
