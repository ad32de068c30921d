/*
 * Context and Activity helpers that resolve theme attributes into pixel sizes or colors, hide the
 * soft keyboard for a given view, and read this app's PackageInfo across API levels, returning
 * null on failure.
 */
package com.telriro.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Context.getDimenFromAttr(attrRef: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    theme.resolveAttribute(attrRef, typedValue, resolveRefs)
    // data is read as a complex dimension, for example 16dp, and scaled to whole pixels with the
    // display metrics.
    return TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
}

fun Context.getColorFromAttr(attrColor: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

fun Activity.hideSoftInput() {
    hideSoftInput(currentFocus)
}

fun Context.hideSoftInput(v: View?) {
    // A null view has no window token to hide from, so nothing is done.
    if (v == null) return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(v.windowToken, 0)
}

fun Context.hideSoftInputAndClearFocus(v: View?) {
    hideSoftInput(v)
    v?.clearFocus()
}

@Suppress("DEPRECATION")
fun Context.getPackageInfo(flags: Long): PackageInfo? = try {
    // API 33 and above take a PackageInfoFlags wrapper, while older levels take an Int, so flags
    // are narrowed with toInt.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags))
    } else {
        packageManager.getPackageInfo(packageName, flags.toInt())
    }
} catch (e: Exception) {
    null
}
