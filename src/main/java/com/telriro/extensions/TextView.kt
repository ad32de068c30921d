/*
 * Sets text size in sp units, so it follows the user's font scale.
 */
package com.telriro.extensions

import android.util.TypedValue
import android.widget.TextView

fun TextView.setTextSizeInSp(value: Float){
    setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
}
