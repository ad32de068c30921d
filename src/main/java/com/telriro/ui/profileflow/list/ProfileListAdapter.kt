/*
 * Renders ProfileItem rows from list_item_profile, and AsyncDifferConfig computes the diffs off
 * the main thread. Each holder keeps the viewId of the row it last bound and passes it to onClick
 * on a tap.
 */
package com.telriro.ui.profileflow.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telriro.R

/**
 * The profile menu. A tap reports the row's viewId.
 */
class ProfileListAdapter(
    private val onClick: (viewId: Int) -> Unit
) : ListAdapter<ProfileItem, ProfileListAdapter.ProfileItemViewHolder>(AsyncDifferConfig.Builder(diffCallback).build()) {

    companion object {
        /**
         * Rows are matched by viewId, then compared by data-class equality, so a new icon or text
         * under the same viewId rebinds the row in place; two items that share a viewId are
         * treated as one row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ProfileItem>() {
            override fun areItemsTheSame(oldItem: ProfileItem, newItem: ProfileItem): Boolean =
                oldItem.viewId == newItem.viewId

            override fun areContentsTheSame(oldItem: ProfileItem, newItem: ProfileItem): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_profile, parent, false)
        return ProfileItemViewHolder(view, onClick)
    }

    override fun onBindViewHolder(holder: ProfileItemViewHolder, position: Int) {
        // A position outside currentList leaves the holder as it was last bound.
        val item = currentList.getOrNull(position) ?: return
        holder.bind(item)
    }

    class ProfileItemViewHolder(
        view: View,
        onClick: (viewId: Int) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        private val text: TextView? = view.findViewById(R.id.profile_item_text)
        private var viewId: Int? = null

        init {
            // Reads viewId at tap time, so a recycled holder reports the row it shows now.
            itemView.setOnClickListener { onClick(viewId ?: return@setOnClickListener) }
        }

        fun bind(item: ProfileItem) {
            viewId = item.viewId
            text?.setText(item.textResource)
            // Mapping -1 to 0 clears the start drawable, so a recycled holder that showed an icon
            // shows none for a row whose icResource is -1.
            text?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (item.icResource != -1) item.icResource else 0, 0, 0, 0
            )
        }
    }
}
