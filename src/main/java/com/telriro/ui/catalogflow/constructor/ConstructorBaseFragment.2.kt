package com.telriro.ui.catalogflow.constructor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import com.telriro.network.model.Product

class ConstructorBaseFragment : Fragment() {

    /**
     * Items match by positionInList. Two items that are not ConstructorProduct both give null, so
     * they count as the same item.
     */
    object ToppingDiff : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product) =
            (newItem as? ConstructorProduct)?.positionInList == (oldItem as? ConstructorProduct)?.positionInList

        override fun areContentsTheSame(oldItem: Product, newItem: Product) =
            oldItem == newItem
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return null
    }
}
