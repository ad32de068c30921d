/*
 * Builds DialogFragment subclasses reflectively from their first listed constructor. newInstance
 * also fills an arguments Bundle with the request key, title, message, an optional view id and a
 * Parcelable.
 */
package com.telriro.ui.core.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment

inline fun <reified T : DialogFragment> init(): T? {
    // Yields null when no constructor is found; call() with no arguments throws if that
    // constructor needs parameters.
    return T::class.constructors.firstOrNull()?.call()
}

inline fun <reified T : DialogFragment> newInstance(
    requestKey: String,
    viewId: Int?,
    title: String?,
    message: String?,
    data: Parcelable? = null
): T? {
    val fragment = T::class.constructors.firstOrNull()?.call()
    fragment?.apply {
        val args = Bundle()
        with(args) {
            putParcelable("input_data", data)
            putString("request_key", requestKey)
            // The view_id key is written only when an id is given, so readers can detect its
            // absence.
            viewId?.let { putInt("view_id", it) }
            putString("title", title)
            putString("message", message)
        }
        this.arguments = args
    }
    return fragment
}
