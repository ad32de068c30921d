/*
 * Reads typed Parcelable and Serializable extras from an Intent, using the class-checked API on 33
 * and above and the deprecated untyped call below that.
 */
package com.telriro.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.core.os.BundleCompat
import java.io.Serializable

inline fun <reified T : Parcelable> Intent.parcelable(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // With no extras bundle the result is null.
        extras?.let { BundleCompat.getParcelable(it, name, T::class.java) }
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(name)
    }
}

inline fun <reified T : Serializable> Intent.serializable(name: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(name, T::class.java)
    } else {
        // Below API 33 the untyped value is cast to T.
        @Suppress("DEPRECATION")
        getSerializableExtra(name) as T?
    }
}
