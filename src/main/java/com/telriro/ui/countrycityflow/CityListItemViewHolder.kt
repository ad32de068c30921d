/*
 * Holds one row of the city list, either a regular city row or a title row, depending on the
 * binding it was built with. bind records the city's textId. The click listener, set once in init,
 * forwards that id to the tap delegate. The delegate is held through a WeakReference, so a tap
 * before the first bind, or after the delegate is gone, does nothing.
 */
package com.telriro.ui.countrycityflow

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.telriro.R
import com.telriro.databinding.ListItemCitiesBinding
import com.telriro.databinding.ListItemCitiesTitleBinding
import com.telriro.network.model.City
import java.lang.ref.WeakReference

class CityListItemViewHolder(
    private val binding: ViewBinding,
    tapDelegate: CityListAdapter.TapDelegate
) : RecyclerView.ViewHolder(binding.root) {

    private var weakTapDelegate: WeakReference<CityListAdapter.TapDelegate> = WeakReference(tapDelegate)
    private var cityTextId: String? = null

    init {
        binding.root.setOnClickListener {
            cityTextId?.let { cityTextId -> weakTapDelegate.get()?.selectCity(cityTextId) }
        }
    }

    fun bind(city: City) {
        this.cityTextId = city.textId
        // A binding of any other type only gets its id stored.
        when (binding) {
            is ListItemCitiesBinding -> {
                // Regular rows tint the indicator colorSecondary when the city is selected and
                // colorGray163 otherwise. Title rows only show the name.
                val color = ContextCompat.getColor(
                    binding.root.context,
                    if (city.isSelected) R.color.colorSecondary else R.color.colorGray163
                )
                binding.indicator.imageTintList = ColorStateList.valueOf(color)
                binding.cityName.text = city.cityName
            }
            is ListItemCitiesTitleBinding -> {
                binding.cityName.text = city.cityName
            }
        }
    }
}
