/*
 * Exposes the visible adapter positions of a RecyclerView with a LinearLayoutManager and refreshes
 * just those items; any other layout manager yields no range.
 */
package com.telriro.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@Suppress("NON_EXHAUSTIVE_WHEN")
val RecyclerView.visibleRange
    get() = when (val lm = layoutManager) {
        is LinearLayoutManager -> lm.run {
            val first = findFirstVisibleItemPosition()
            val last = findLastVisibleItemPosition()
            // -1 means no visible item, so there is no range; positions 3 and 7 give 3..7.
            if (first == -1 || last == -1) null else
                if (first == last) {
                    // A single visible position still yields a non-empty range when the list has items
                    if (itemCount > 0) first..last
                    else null
                } else first..last
        }
        else -> null
    }

@Suppress("UNCHECKED_CAST")
fun RecyclerView.updateVisible(payloads: Any? = null) {
    // Range 3..7 notifies start 3 with count 5.
    visibleRange?.let {
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)
                ?.notifyItemRangeChanged(it.first, it.count(), payloads)
    }
}
