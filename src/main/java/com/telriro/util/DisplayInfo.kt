/*
 * Reads screen size from the context's display metrics, either in raw pixels or in dp by dividing
 * pixels by density and rounding.
 */
package com.telriro.util

import android.content.Context
import android.util.DisplayMetrics
import kotlin.math.roundToInt

object DisplayInfo {

	fun metrics(context: Context): DisplayMetrics = context.resources.displayMetrics

	fun density(context: Context) = metrics(context)?.density

	/**
	 * For example, 2400 pixels at density 3.0 give 800 dp; if the metrics are null, the result is
	 * 0.
	 */
	fun heightDp(context: Context) = context.resources.displayMetrics?.run {
		(heightPixels / density).roundToInt()
	} ?: 0

	fun widthDp(context: Context) = context.resources.displayMetrics?.run {
		(widthPixels / density).roundToInt()
	} ?: 0

	fun heightPx(context: Context) = context.resources.displayMetrics?.heightPixels ?: 0

	fun widthPx(context: Context) = context.resources.displayMetrics?.widthPixels ?: 0
}
