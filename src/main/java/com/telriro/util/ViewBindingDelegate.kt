package com.telriro.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view through the binding class's static bind(View). The binding is kept
 * until the view is destroyed, so read it only between onViewCreated and onDestroyView.
 */
class ViewBindingDelegate<VB : ViewBinding>(
    private val fragment: Fragment,
    private val kClass: KClass<VB>
) : ReadOnlyProperty<Fragment, VB> {

    private var binding: VB? = null
    private var boundView: View? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        val view = fragment.requireView()
        // A new view after onDestroyView/onCreateView is bound again.
        binding?.takeIf { boundView === view }?.let { return it }
        @Suppress("UNCHECKED_CAST")
        val newBinding = kClass.java.getMethod("bind", View::class.java).invoke(null, view) as VB
        binding = newBinding
        boundView = view
        return newBinding
    }
}
