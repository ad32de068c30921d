package com.telriro.extensions

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Округляет число
 * @param zeros кол-во нулей
 * @return округлённое число с нужным кол-ом нулей
 */
fun Float.truncateTo(zeros: Int): Float {
    var ceil = 10.0
    // Zero digits rounds to a whole number; otherwise 3.14159 with 2 gives 314 / 100 = 3.14.
    if (zeros == 0) return this.roundToInt().toFloat()
    for (i in 1 until zeros) ceil *= 10.0
    return ((this * ceil).roundToInt() / ceil).toFloat()
}

fun Float.toPx(context: Context): Int {
    val metrics = context.resources.displayMetrics
    // Converts dp to rounded pixels, e.g. 8dp at density 2.5 gives 20 px.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, metrics).roundToInt()
}
