/*
 * Defines the contract for receiving a FragmentResult from child fragments and adds a helper that
 * registers a one-shot FragmentManager listener, unpacks the Bundle and forwards it to
 * onFragmentResultListener and then to completion.
 */
package com.telriro.ui.core

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

interface OnFragmentResultListener {
    /**
     * Обработка результата [result] с ключом [requestKey] от дочерних фрагментов.
     */
    fun onFragmentResultListener(requestKey: String, result: FragmentResult, userData: Any?)

    /**
     * Регистрация слушателя результатов фрагментов.
     */
    fun setupFragmentResultListener()
}

fun OnFragmentResultListener.setUpFragmentResultListener(requestKey: String, completion: ((FragmentResult, Bundle?) -> Unit)? = null) {
    var fm: FragmentManager? = null
    var ctx: LifecycleOwner? = null
    // Only BaseCompatActivity (support manager) and BaseAppFragment (child manager) are handled;
    // for any other implementer nothing is registered.
    if (this is BaseCompatActivity) {
        fm = this.supportFragmentManager
        ctx = this
    } else if (this is BaseAppFragment) {
        fm = this.childFragmentManager
        ctx = this
    }
    if (fm == null || ctx == null) return

    fm.setFragmentResultListener(requestKey, ctx) { _, bundle ->
        val result = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("result_key", FragmentResult::class.java) else bundle.getParcelable("result_key") as FragmentResult?) ?: return@setFragmentResultListener
        // On API 33 and up, the typed getParcelable is used; "user_data" is optional and is null
        // when absent.
        val userData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable("user_data", Bundle::class.java) else  bundle.getParcelable("user_data") as Bundle?
        this@setUpFragmentResultListener.onFragmentResultListener(requestKey, result, userData)
        completion?.invoke(result, userData)
        // Clearing the listener and the stored result makes delivery one-shot; later results with
        // the same key need another registration.
        fm.clearFragmentResultListener(requestKey)
        fm.clearFragmentResult(requestKey)
    }
}
