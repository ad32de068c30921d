/*
 * RecyclerView adapter that shows City items, with list diffing handled by ListAdapter, and
 * forwards taps to a TapDelegate through each view holder. The AdapterType fixed at construction
 * picks one layout for every row: the title layout for INIT and the plain layout for CHANGE.
 */
package com.telriro.ui.countrycityflow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.telriro.databinding.ListItemCitiesBinding
import com.telriro.databinding.ListItemCitiesTitleBinding
import com.telriro.network.model.City

class CityListAdapter(
    private var type: AdapterType,
    private val tapDelegate: TapDelegate
) : ListAdapter<City, CityListItemViewHolder>(AsyncDifferConfig.Builder(diffCallback).build()) {
    enum class AdapterType {
        INIT,
        CHANGE
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<City>() {
            // Rows are matched by id, and areContentsTheSame uses City's equals, so a city with
            // the same id but changed contents is updated in place instead of being removed and
            // reinserted.
            override fun areItemsTheSame(oldItem: City, newItem: City): Boolean =
                (oldItem.id == newItem.id)

            override fun areContentsTheSame(oldItem: City, newItem: City): Boolean =
                oldItem == newItem
        }
    }

    /**
     * A fun interface, so a lambda taking a city's textId can be passed directly as the delegate.
     */
    fun interface TapDelegate {
        fun selectCity(textId: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityListItemViewHolder {
        // type does not vary by position, so all rows share the default view type and one layout.
        val binding = when (type) {
            AdapterType.INIT -> {
                ListItemCitiesTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            AdapterType.CHANGE -> {
                ListItemCitiesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
        return CityListItemViewHolder(binding, tapDelegate)
    }

    override fun onBindViewHolder(holder: CityListItemViewHolder, position: Int) {
        // An out-of-range position binds nothing, leaving the holder with whatever it showed
        // before.
        val city = currentList.getOrNull(position) ?: return
        holder.bind(city = city)
    }
}
