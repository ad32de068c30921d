/*
 * Shows a tappable header image that opens the soup or wok constructor. bind sets isSoup and picks
 * the image, and the click handler set once in init reads that flag at tap time, so each rebind
 * changes what a tap reports. The delegate is held weakly, so taps do nothing once it is gone.
 */
package com.telriro.ui.catalogflow.productlist

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telriro.R
import com.telriro.databinding.ListItemProductHeaderBinding
import com.telriro.ui.catalogflow.constructor.ConstructorType
import java.lang.ref.WeakReference

class ConstructorViewHolder(
	private val binding: ListItemProductHeaderBinding,
	clickListener: ProductsPageAdapter.TapDelegate
) :
	RecyclerView.ViewHolder(binding.root) {

	private val weakClickRef = WeakReference(clickListener)
	/**
	 * Starts false, so a tap before any bind reports WOK.
	 */
	private var isSoup = false

	init {
		binding.root.setOnClickListener {

			val constructorType =
				if (isSoup) ConstructorType.SOUP
				else ConstructorType.WOK

			weakClickRef.get()?.constructorClicked(constructorType)
		}
	}

	fun getContext(): Context = binding.root.context

	fun bind(menuCategoryId: Long?) {
		// Menu category 12 shows the soup constructor, every other one the wok constructor
		isSoup = menuCategoryId == 12L
		// A null menuCategoryId fails the comparison and gets the wok image.
		val drawable = ContextCompat.getDrawable(
			getContext(),
			if (isSoup) R.drawable.soup_constructor else R.drawable.wok_constructor
		)

		binding.root.setImageDrawable(drawable)
	}
}
