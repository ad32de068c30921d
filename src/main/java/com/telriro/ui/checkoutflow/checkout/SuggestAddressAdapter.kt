/*
 * Adapter for address suggestions backed by a mutable list that it shares with ArrayAdapter.
 * Filtering runs on a snapshot taken under a lock. Publishing replaces the backing list with the
 * matches, so each later filter searches only what the previous one kept. setData refills the list
 * but does not notify the view.
 */
package com.telriro.ui.checkoutflow.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.telriro.R
import com.telriro.network.model.AddressSuggestion
import java.util.ArrayList

class SuggestAddressAdapter(context: Context, private val resourceId: Int, private val suggestionList: ArrayList<AddressSuggestion>):
        ArrayAdapter<AddressSuggestion>(context, resourceId, suggestionList) {

    /**
     * Inflates a new row on every call and shows only the suggestion's address.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(resourceId, parent,false)
        val rowItem = getItem(position)
        val tvSuggAddress = view.findViewById<TextView>(R.id.tvSuggAddress)
        tvSuggAddress?.text = rowItem.address
        return view
    }


    override fun getItem(position: Int): AddressSuggestion = suggestionList[position]

    override fun getCount() = suggestionList.size

    override fun getItemId(position: Int) = position.toLong()

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val filteredResults = FilterResults()
                // A null query returns a result with count 0, which publishResults treats as no
                // match.
                if (charSequence == null) return filteredResults

                val tempList = ArrayList<AddressSuggestion>()

                // Iterates over a locked copy so that setData or publishResults can change the
                // list while this runs on the filter's worker thread.
                for (suggestion in synchronized(suggestionList) { ArrayList(suggestionList) }) {
                    // The match is a case-insensitive substring test; for example, "main" matches
                    // "12 Main St". Suggestions with a null address never match.
                    if (suggestion.address?.uppercase()?.contains(charSequence.toString().uppercase()) == true) {
                        tempList.add(suggestion)
                    }
                }

                filteredResults.values = tempList
                filteredResults.count = tempList.size
                return filteredResults
            }

            override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
                results ?: return
                // With no matches, the list is left as it was and the view is only invalidated.
                if (results.count > 0) {
                    synchronized(suggestionList) {
                        suggestionList.clear()
                        suggestionList.addAll(results.values as? ArrayList<AddressSuggestion> ?: arrayListOf())
                    }
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    fun setData(list: ArrayList<AddressSuggestion>?) {
        synchronized(suggestionList) {
            suggestionList.clear()
            // A null list leaves the suggestions empty, because the list is cleared before this
            // check.
            list ?: return
            suggestionList.addAll(list)
        }
    }
}
